/*
 * Applies BABY_SCALE (0.5) through method_6192 to the class_5134.field_47760 attribute of every
 * class_1309 in every world, players included, while at least one player is tracked, and writes
 * 1.0 back once the last one is removed. applyEffect adds the UUID, sends a reality name and a
 * title, and rescales only when effectActive is false. removeEffect drops the UUID and rescales
 * only when the set becomes empty. There is no tick override, so only entities present when the
 * first player was added are changed.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class BabyMode implements RealityEvent {
    private static final double BABY_SCALE = 0.5;
    /**
     * UUIDs that have received applyEffect and not yet removeEffect; rescaling back to 1.0 waits
     * until this set is empty.
     */
    private final Set<UUID> affectedPlayers = new HashSet<>();
    private boolean effectActive = false;

    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        RealitySwapNetwork.sendRealityName(player, "Modo Bebé", 6000, false);
        sendTitle(player);
        // Only the first player triggers the world-wide pass; later players only join the set.
        // With three players, the scan runs once and not three times.
        if (!effectActive) {
            scaleAllLivingEntities(player.method_5682(), BABY_SCALE);
            effectActive = true;
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        // Removing a UUID that was never added still empties the set, so a stray removeEffect can
        // restore entities early.
        if (affectedPlayers.isEmpty() && effectActive) {
            scaleAllLivingEntities(player.method_5682(), 1.0);
            effectActive = false;
        }
    }

    private void scaleAllLivingEntities(MinecraftServer server, double scale) {
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1309 living) {
                    setEntityScale(living, scale);
                }
            }
        }
    }

    private void setEntityScale(class_1309 entity, double scale) {
        class_1324 scaleAttr = entity.method_5996(class_5134.field_47760);
        if (scaleAttr != null) {
            scaleAttr.method_6192(scale);
        }
        // Called even when the attribute is missing, so every class_1309 goes through
        // method_18382.
        entity.method_18382();
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Vanilla title timing in ticks: 10 fade in, 40 stay, 10 fade out; the player name is
            // pasted straight into the command text.
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"税\"}");
        }
    }

    @Override
    public class_2561 getStartMessage() {
        return class_2561.method_43470("\n §8| §fRealidad Modificada \n\n §d¡Modo Bebé activado! §fTodos los jugadores y mobs son miniatura.\n ");
    }

    @Override
    public int getWeight() {
        return 10;
    }
}
