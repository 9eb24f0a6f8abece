// Stand-in for Minecraft's Util (class_156): the main worker executor.
package net.minecraft;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class class_156 {
    /**
     * Fixed at two threads, while the game sizes its pool by processor count.
     */
    private static final ExecutorService MAIN_WORKER_EXECUTOR = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "Worker-Main");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService method_18349() {
        return MAIN_WORKER_EXECUTOR;
    }
}
