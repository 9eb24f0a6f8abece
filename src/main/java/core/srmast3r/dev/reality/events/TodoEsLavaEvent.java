/*
 * Turns leaf blocks near affected players into creepers. applyEffect records the player's UUID in
 * a static set shared by every instance, plays a sound, shows a title and sends the reality name,
 * and removeEffect drops the UUID. onPlayerTick does nothing for players outside the set.
 * Otherwise it scans a box around the player, removes a random share of the leaves it finds and
 * spawns a creeper in each freed spot.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class TodoEsLavaEvent implements RealityEvent {
    /**
     * Static, so membership is shared by all instances and by isPlayerAffected; applyEffect and
     * removeEffect are the only writers.
     */
    private static final Set<UUID> affectedPlayers = new HashSet<>();
    private static final Random random = new Random();


    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        // Sonido introductorio unificado
        player.method_5783(class_3417.field_15057, 1.0f, 1.0f);
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "¡Cuidado con los árboles!", 6000, false); // 5 minutos
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
    }

    public static class_2561 color(String input) {
        // Every '&' becomes the section sign used for formatting codes, so "&a" turns into the
        // green code and a literal ampersand cannot appear in the text.
        return class_2561.method_43470(input.replace("&", "§"));
    }

    @Override
    public class_2561 getStartMessage() {
        return color("  \n" +
                " &8| &fRealidad Modificada \n" +
                " \n" +
                " &a¡Las hojas ahora te acechan! &fSe convierten en &2Creepers&f si te acercas demasiado.\n" +
                " ");
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Console commands run with the server's command source: 10 40 10 are the fade-in,
            // stay and fade-out ticks, and the empty subtitle clears any earlier one before the
            // title shows.
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"税\"}");
        }
    }

    public static boolean isPlayerAffected(UUID uuid) {
        return affectedPlayers.contains(uuid);
    }

    @Override
    public int getWeight() {
        return 11;
    }

    public void onPlayerTick(class_3222 player) {
        if (!affectedPlayers.contains(player.method_5667())) return;
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        int radius = 5;
        // Recolectar todos los bloques de hojas en el área
        List<class_2338> hojasEncontradas = new ArrayList<>();
        // The box is 11 x 5 x 11 = 605 positions centred on the player's block, reaching two
        // layers above and below it.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    class_2248 block = world.method_8320(pos).method_26204();
                    if (isLeafBlock(block)) {
                        hojasEncontradas.add(pos);
                    }
                }
            }
        }
        int hojasTotales = hojasEncontradas.size();
        // One creeper per 50 leaves, with at least one: 120 leaves give 2 and 30 give 1, while
        // with zero leaves the loop bound below stops before any spawn.
        int creepersMax = Math.max(1, hojasTotales / 50);
        // Elegir posiciones aleatorias para los creepers
        Collections.shuffle(hojasEncontradas);
        // Taking the first creepersMax entries of the shuffled list makes the converted leaves a
        // random pick. Nothing throttles this, so every call converts at least one leaf while any
        // remain in range.
        for (int i = 0; i < creepersMax && i < hojasEncontradas.size(); i++) {
            class_2338 hoja = hojasEncontradas.get(i);
            // Borra la hoja
            world.method_22352(hoja, false);
            // Spawnea un creeper verde
            class_1548 creeper = new class_1548(class_1299.field_6046, world);
            // Centres the creeper on the removed block with +0.5 on x and z, and gives it a random
            // yaw between 0 and 360 degrees.
            creeper.method_5808(hoja.method_10263() + 0.5, hoja.method_10264(), hoja.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
            world.method_8649(creeper);
            // Sonido de alerta
            world.method_8396(null, hoja, class_3417.field_15057, class_3419.field_15251, 1.0f, 1.0f);
        }
    }

    private boolean isLeafBlock(class_2248 block) {
        // Compares by identity against the shared block instances; any block not listed is never
        // converted.
        return block == class_2246.field_10503 || // OAK_LEAVES
               block == class_2246.field_10539 || // BIRCH_LEAVES
               block == class_2246.field_9988 ||   // SPRUCE_LEAVES
               block == class_2246.field_10335 ||  // JUNGLE_LEAVES
               block == class_2246.field_10098 ||  // ACACIA_LEAVES
               block == class_2246.field_10035 ||  // DARK_OAK_LEAVES
               block == class_2246.field_37551 ||  // MANGROVE_LEAVES
               block == class_2246.field_42731;
    }
}
