/*
 * Acts on the whole server rather than one player. applyEffect runs console commands that teleport
 * @a into limbo:limbo_dim at fixed coordinates and set fallDamage false, then sends a title and
 * reality name to every online player. removeEffect sets fallDamage true and teleports @a to the
 * overworld. The isActive flag makes only the first removal in a round act.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;


import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class LimboReality implements RealityEvent {
    /**
     * Set by applyEffect and cleared by the first removeEffect. Later removals in the same
     * clearAllActiveEvents loop then return early and don't repeat the commands.
     */
    private boolean isActive = false;

    @Override
    public void applyEffect(class_3222 player) {
        MinecraftServer server = player.method_5682();
        // A null server skips everything, including setting isActive, so the later removal does
        // nothing either.
        if (server == null) return;
        this.isActive = true;
        // Vanilla tp arguments: x y z, then yaw and pitch.
        String teleportCommand = "execute in limbo:limbo_dim run tp @a 180.35 211.01 881.97 -189.52 86.33";
        String fallDamageCommand = "execute in limbo:limbo_dim run gamerule fallDamage false";
        server.method_3734().method_44252(server.method_3739(), teleportCommand);
        server.method_3734().method_44252(server.method_3739(), fallDamageCommand);
        // The manager calls execute once per online player, so with N players the teleport runs N
        // times and each player receives N titles.
        for (class_3222 p : server.method_3760().method_14571()) {
            sendTitle(p);
            RealitySwapNetwork.sendRealityName(p, "Limbo", 6000, false);
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        if (!this.isActive) return;
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        String teleportCommand = "execute in minecraft:overworld run tp @a 0.5 200 0.5 0 0";
        String fallDamageCommand = "execute in limbo:limbo_dim run gamerule fallDamage true";
        // The gamerule command goes out before the teleport back.
        server.method_3734().method_44252(server.method_3739(), fallDamageCommand);
        server.method_3734().method_44252(server.method_3739(), teleportCommand);
        this.isActive = false;
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"税\"}");
        }
    }

    @Override
    public class_2561 getStartMessage() {
        return class_2561.method_43470(" \n §8| §fRealidad Modificada \n \n §bHas quedado atrapado en el §5Limbo§7...\n ");
    }

    @Override
    public int getWeight() {
        return 6;
    }
}
