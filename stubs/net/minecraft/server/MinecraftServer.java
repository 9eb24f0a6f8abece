// Stand-in for Minecraft's MinecraftServer: its worlds, players and command manager, and the tick that fires Fabric's
// server tick events around the worlds' tick.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class MinecraftServer {
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();

    public MinecraftServer() {
        // Only the overworld exists here; the game also loads the nether and the end.
        worlds.add(new class_3218(this, "minecraft:overworld"));
    }

    public class_3218 method_30002() {
        return worlds.get(0);
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(this, null);
    }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (class_3218 world : worlds) {
            world.method_18765(shouldKeepTicking);
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
