// Stand-in for Minecraft's ServerCommandSource (class_2168): feedback and errors are printed.
package net.minecraft;

import host.Log;
import net.minecraft.server.MinecraftServer;

import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_44023() {
        return player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public void method_9213(class_2561 message) {
        Log.line("[error -> " + name() + "] " + message.getString());
    }

    /**
     * broadcastToOps is ignored, while the game also sends the message to online operators when it
     * is true.
     */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        Log.line("[feedback -> " + name() + "] " + feedbackSupplier.get().getString());
    }

    private String name() {
        return player == null ? "Server" : player.method_5477().getString();
    }
}
