// Stand-in for Minecraft's ServerWorld (class_3218): ticks its entities; particles are printed.
package net.minecraft;

import host.Log;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, String name) {
        super(server, name);
    }

    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        Log.line("[particles] " + count + " " + particle + " at " + new class_243(x, y, z));
        // Returns the requested count here, while the game's ServerWorld returns how many players
        // the particles were sent to.
        return count;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
