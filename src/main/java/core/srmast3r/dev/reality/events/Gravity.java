/*
 * Tracks players by UUID and, on applyEffect, gives each one two class_1293 effects lasting 6000
 * ticks with amplifiers 5 and 2 and both flags false. removeEffect takes both off and forgets the
 * UUID. isAffected and isNearGravityPlayer are public queries on the tracked set: the second tells
 * whether an item entity lies near any tracked player standing in the same world.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Gravity implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();

    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        player.method_6092(new class_1293(class_1294.field_5913, 6000, 5, false, false));
        player.method_6092(new class_1293(class_1294.field_5906, 6000, 2, false, false));
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "Gravedad Lunar", 6000, false);
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        player.method_6016(class_1294.field_5913);
        player.method_6016(class_1294.field_5906);
    }

    public boolean isAffected(class_3222 player) {
        return affectedPlayers.contains(player.method_5667());
    }

    /**
     * Each UUID is resolved through the server's player list. Players who are offline (null) or in
     * another world are skipped. The first player whose method_5649 result against the item's
     * integer method_24515 coordinates is below 256.0 ends the search with true.
     */
    public boolean isNearGravityPlayer(class_3218 world, class_1542 item) {
        class_2338 pos = item.method_24515();
        for (UUID uuid : affectedPlayers) {
            class_3222 player = world.method_8503().method_3760().method_14602(uuid);
            if (player != null && player.method_37908() == world) {
                // Strictly less than 256.0, so a result of exactly 256.0 counts as not near.
                if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) < 256.0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every '&' is turned into '§' before the text is built.
     */
    public static class_2561 color(String input) {
        return class_2561.method_43470(input.replace("&", "§"));
    }

    @Override
    public class_2561 getStartMessage() {
        return color("  \n &8| &fRealidad Modificada \n \n &f¡Bienvenido a la &aLuna&f! La gravedad &7no funciona &fcomo antes... \n ");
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
        return 9;
    }
}
