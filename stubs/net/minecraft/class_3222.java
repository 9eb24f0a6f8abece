// Stand-in for Minecraft's ServerPlayerEntity (class_3222): chat and action-bar lines are printed; death respawns at once.
package net.minecraft;

import host.Log;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974 = new class_3225(this);
    public final class_3244 field_13987 = new class_3244(this);

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
    }

    @Override
    public MinecraftServer method_5682() {
        return server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        Log.line((overlay ? "[action bar -> " : "[chat -> ") + method_5477().getString() + "] " + message.getString());
    }

    @Override
    public class_2168 method_5671() {
        return new class_2168(server, this);
    }

    @Override
    public void method_6078(class_1282 source) {
        Log.line("[death] " + method_5477().getString() + ", respawned");
        // Respawns on the spot here, while in the game a dead player stays dead until its client
        // asks to respawn.
        method_6033(method_6063());
    }
}
