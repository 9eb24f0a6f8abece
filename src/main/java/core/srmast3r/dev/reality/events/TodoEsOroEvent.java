/*
 * Applies a gold-themed effect to players held in a static UUID set that applyEffect fills and
 * removeEffect empties. Three hooks read that set: onPlayerTick rewrites the ground under the
 * player to one block type, onMobKilled showers nuggets and sets off an explosion at the victim,
 * and the listener added by registerBlockBreakListener drops extra items for listed ores. Each
 * hook returns at once when the acting player is not in the set, so they only take effect between
 * applyEffect and removeEffect.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class TodoEsOroEvent implements RealityEvent {
    /**
     * Static, so one player's membership is seen by every instance and by isPlayerAffected.
     */
    private static final Set<UUID> affectedPlayers = new HashSet<>();


    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        // Sonido introductorio unificado
        player.method_5783(class_3417.field_14709, 1.0f, 1.0f);
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "Todo es oro", 6000, false); // 5 minutos
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
    }

    public static class_2561 color(String input) {
        // Performs the same '&' to section-sign replacement as the other events, so "&6" becomes
        // "§6".
        return class_2561.method_43470(input.replace("&", "§"));
    }

    @Override
    public class_2561 getStartMessage() {
        return color("  \n" +
                " &8| &fRealidad Modificada \n" +
                " \n" +
                " &6¡Soy Millonario! &fTodo es &eRiqueza&f para ti.\n" +
                " ");
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Uses 10 ticks of fade-in, 40 of stay and 10 of fade-out, and sends the empty
            // subtitle before the title so that no earlier subtitle shows with it.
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
        return 9;
    }

    // Reemplaza el suelo bajo el jugador por bloques de oro en un radio de 40
    public void onPlayerTick(class_3222 player) {
        if (!affectedPlayers.contains(player.method_5667())) return;
        class_3218 world = player.method_51469();
        class_2338 center = player.method_24515();
        // 81 x 81 columns times 5 layers (dy 1 to 5) is 32,805 positions on each call, all below
        // the player's own block level.
        int radius = 40; // área 81x81
        int depth = 5; // profundidad de cubos de oro
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // dy starts at 1, so the player's own block level is left alone and only the five
                // layers beneath it change.
                for (int dy = 1; dy <= depth; dy++) {
                    class_2338 target = center.method_10069(dx, -dy, dz);
                    // Skips positions where method_26215 is true and those already holding the
                    // target block, so a second call over the same ground changes only what
                    // differs.
                    if (!world.method_8320(target).method_26215() &&
                        world.method_8320(target).method_26204() != class_2246.field_10205) {
                        world.method_8501(target, class_2246.field_10205.method_9564());
                    }
                }
            }
        }
    }

    // Suelta pepitas de oro y explota si muere un mob de oro
    public void onMobKilled(class_3222 killer, class_1309 victim) {
        if (!affectedPlayers.contains(killer.method_5667())) return;
        class_3218 world = killer.method_51469();
        class_243 pos = victim.method_19538();
        boolean esMobDeOro = isGoldenMob(victim);
        // A listed mob gives 12 nuggets and any other victim gives 6, all spawned from the
        // victim's position.
        int nuggets = esMobDeOro ? 12 : 6;
        for (int i = 0; i < nuggets; i++) {
            class_1542 nugget = new class_1542(world, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, class_1802.field_8397.method_7854());
            // Horizontal speed is (random - 0.5) * 0.3, which falls between -0.15 and 0.15 on x
            // and z, with a fixed upward 0.5, so the nuggets scatter in a small fountain.
            nugget.method_18800((Math.random() - 0.5) * 0.3, 0.5, (Math.random() - 0.5) * 0.3);
            world.method_8649(nugget);
        }
        if (esMobDeOro) {
            // Explota
            world.method_8437(null, pos.field_1352, pos.field_1351, pos.field_1350, 2.0f, class_1937.class_7867.field_40890);
            // Partículas doradas
            world.method_14199(class_2398.field_11211, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 20, 0.5, 0.5, 0.5, 0.1);
            // Sonido
            world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14709, class_3419.field_15248, 1.0f, 1.2f);
        } else {
            // Explosión sin fuerza
            world.method_8437(null, pos.field_1352, pos.field_1351, pos.field_1350, 0.0f, class_1937.class_7867.field_40888);
        }
    }

    private boolean isGoldenMob(class_1309 entity) {
        class_1299<?> type = entity.method_5864();
        // Matches ten entity types by identity; any other victim takes the six-nugget, zero-power
        // explosion path.
        return type == class_1299.field_6050 ||
               type == class_1299.field_22281 ||
               type == class_1299.field_25751 ||
               type == class_1299.field_21973 ||
               type == class_1299.field_23696 ||
               type == class_1299.field_6099 ||
               type == class_1299.field_6107 ||
               type == class_1299.field_6119 ||
               type == class_1299.field_6076 ||
               type == class_1299.field_23214;
    }

    // Listener para romper bloques de minerales
    public void registerBlockBreakListener() {
        // Each call adds another listener to the global event, so call it only once or every bonus
        // drops twice. The lambda checks the set itself, so registering can happen before any
        // player is affected.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server-side players count, and the check also binds serverPlayer for the UUID
            // lookup.
            if (!(player instanceof class_3222 serverPlayer)) return;
            if (!affectedPlayers.contains(serverPlayer.method_5667())) return;
            class_2248 block = state.method_26204();
            // Lista de minerales valiosos
            if (isValuableOre(block)) {
                // Suelta 9 veces el loot extra
                for (int i = 0; i < 9; i++) {
                    // Runs nine rolls per break, each building a fresh stack; for the two ores
                    // mapped to a count of 4, that is 36 extra items.
                    class_1799 drop = getExtraOreLoot(block);
                    // Every block accepted by isValuableOre has a mapping in getExtraOreLoot, so
                    // this empty check only stops drops if the two lists stop matching.
                    if (!drop.method_7960()) {
                        class_2248.method_9577(world, pos, drop.method_7972());
                    }
                }
            }
        });
    }

    private boolean isValuableOre(class_2248 block) {
        return block == class_2246.field_10212 ||
               block == class_2246.field_10571 ||
               block == class_2246.field_10442 ||
               block == class_2246.field_10013 ||
               block == class_2246.field_10418 ||
               block == class_2246.field_27120 ||
               block == class_2246.field_10080 ||
               block == class_2246.field_10090 ||
               block == class_2246.field_10213 ||
               block == class_2246.field_23077;
    }

    // Calcula el drop extra según el tipo de mineral
    private class_1799 getExtraOreLoot(class_2248 block) {
        if (block == class_2246.field_10442) return new class_1799(class_1802.field_8477);
        if (block == class_2246.field_10013) return new class_1799(class_1802.field_8687);
        // Two ore blocks share this item, so both yield the same extra drop.
        if (block == class_2246.field_10571 || block == class_2246.field_23077) return new class_1799(class_1802.field_33402);
        if (block == class_2246.field_10212) return new class_1799(class_1802.field_33400);
        if (block == class_2246.field_10418) return new class_1799(class_1802.field_8713);
        if (block == class_2246.field_10090) return new class_1799(class_1802.field_8759, 4);
        if (block == class_2246.field_10080) return new class_1799(class_1802.field_8725, 4);
        if (block == class_2246.field_27120) return new class_1799(class_1802.field_33401);
        if (block == class_2246.field_10213) return new class_1799(class_1802.field_8155);
        return class_1799.field_8037;
    }
}
