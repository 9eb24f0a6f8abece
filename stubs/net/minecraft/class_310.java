// Stand-in for Minecraft's MinecraftClient (class_310): the client of single player; tasks handed to execute run when
// the host calls runTasks on the client's thread.
package net.minecraft;

import host.Log;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;
    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    public class_638 field_1687;
    public class_746 field_1724;
    private final class_320 session;
    private final class_1060 textureManager = new class_1060();
    private final class_3283 resourcePackManager;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310(File runDirectory, String username) {
        instance = this;
        field_1697 = runDirectory;
        session = new class_320(username);
        resourcePackManager = new class_3283(new File(runDirectory, "resourcepacks"));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_320 method_1548() {
        return session;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_3283 method_1520() {
        return resourcePackManager;
    }

    public CompletableFuture<Void> method_1521() {
        CompletableFuture<Void> reload = new CompletableFuture<>();
        execute(() -> {
            Log.line("[resources] reloaded with packs " + resourcePackManager.method_14444().stream().map(class_3288::method_14463).toList());
            reload.complete(null);
        });
        return reload;
    }

    public void execute(Runnable task) {
        // Always queued, even from the client thread, where the game's executor runs a task at
        // once when it is not already running tasks.
        tasks.add(task);
    }

    public void method_5383() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }
}
