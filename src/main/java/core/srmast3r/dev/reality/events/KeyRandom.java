/*
 * Tracks players by UUID and, through RealitySwapNetwork, sends a scramble message when the effect
 * starts and a restore message when it ends. The server keeps only the UUID set and holds no key
 * layout of its own. The title and reality name follow the scramble message on apply.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class KeyRandom implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();

    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        RealitySwapNetwork.sendScrambleKeys(player);
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "¿WASD?", 6000, false);
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        // The restore is sent even for a player who was never in the set, so a player who joined
        // after applyEffect still receives it.
        RealitySwapNetwork.sendRestoreKeys(player);
    }

    @Override
    public class_2561 getStartMessage() {
        // Built with '§' codes directly, without a helper that converts '&'.
        return class_2561.method_43470("\n §8| §fRealidad Modificada \n\n §d¿WASD? No, amigo. ¡Bienvenido al §5Modo Zurdo§f!\n");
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
    public int getWeight() {
        return 1;
    }
}
