/*
 * While a player is tracked, every server tick checks whether method_24828 has flipped from true
 * to false since the last tick. On that change, the four field_7548 slots and the damageable
 * stacks in slots 0–8 are spawned as item entities and the slots are emptied. applyEffect tracks
 * only the calling player but titles every online player. removeEffect forgets both the UUID and
 * its stored ground flag.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class NoArmorTools implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();
    /**
     * Last-tick method_24828 value per tracked UUID; it is written only in tick.
     */
    private final Map<UUID, Boolean> wasOnGroundLastTick = new HashMap<>();

    @Override
    public void applyEffect(class_3222 player) {
        MinecraftServer server = player.method_5682();
        affectedPlayers.add(player.method_5667());
        // Called once per player by the manager, so with N online players each one gets N titles.
        for (class_3222 p : server.method_3760().method_14571()) {
            sendTitle(p);
            RealitySwapNetwork.sendRealityName(p, "Un simple vacio", 6000, false);
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        wasOnGroundLastTick.remove(player.method_5667());
    }

    @Override
    public void tick(MinecraftServer server) {
        // Players who are offline or fail method_5805 are skipped and their stored flag stays as
        // it was.
        for (UUID uuid : affectedPlayers) {
            class_3222 player = server.method_3760().method_14602(uuid);
            if (player != null && player.method_5805()) {
                // Defaults to true, so a player already off the ground on their first checked tick
                // loses their gear at once.
                boolean wasOnGround = wasOnGroundLastTick.getOrDefault(uuid, true);
                boolean isInAir = !player.method_24828();
                // Only the change from ground to air fires. A jump drops gear once, not on every
                // tick spent in the air.
                if (wasOnGround && isInAir) {
                    dropArmorAndTools(player);
                }
                wasOnGroundLastTick.put(uuid, player.method_24828());
            }
        }
    }

    private void dropArmorAndTools(class_3222 player) {
        class_243 pos = player.method_19538();
        for (int i = 0; i < 4; i++) {
            class_1799 stack = player.method_31548().field_7548.get(i);
            // The stack is copied before the slot is set to class_1799.field_8037, so the spawned
            // item keeps the contents.
            if (!stack.method_7960()) {
                dropItem(player, stack.method_7972(), pos);
                player.method_31548().field_7548.set(i, class_1799.field_8037);
            }
        }
        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Only stacks where method_7963 is true are dropped; other hotbar items stay.
            if (!stack.method_7960() && stack.method_7963()) {
                dropItem(player, stack.method_7972(), pos);
                player.method_31548().method_5447(i, class_1799.field_8037);
            }
        }
        player.method_7353(class_2561.method_43470("¡Tu equipo cayó por saltar!"), true);
    }

    private void dropItem(class_3222 player, class_1799 stack, class_243 pos) {
        class_1542 item = new class_1542(player.method_37908(), pos.field_1352, pos.field_1351, pos.field_1350, stack);
        // Horizontal speed comes from two method_43385(0.0, 0.2) calls on the player's random
        // source, and the upward speed is fixed at 0.4.
        item.method_18800(player.method_59922().method_43385(0.0, 0.2), 0.4, player.method_59922().method_43385(0.0, 0.2));
        player.method_37908().method_8649(item);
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
        return class_2561.method_43470("\n §8| §fRealidad Modificada \n\n §fLas armaduras y herramientas no existen... \n §bTodo se caerá al saltar \n");
    }

    @Override
    public int getWeight() {
        return 4;
    }
}
