/*
 * Enlarges every non-player class_1309 to TARGET_SCALE while any player is tracked. On the first
 * applyEffect, mobs already present jump to 7.0 at once. Later, tick finds mobs not yet handled
 * and eases them up over ScaleAnimation's 100 steps. setEntityScaleImmediate also multiplies two
 * attributes from a recorded base and heals to full. When the last player is removed, all mobs
 * return to 1.0 and the shared maps are emptied.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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

public class GiantMobs implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();
    /**
     * In-progress animations keyed by mob UUID; an entry leaves the map when its update reports
     * completion.
     */
    private final Map<UUID, ScaleAnimation> animationMap = new HashMap<>();
    /**
     * Mobs already scaled or animated; tick checks it so a mob is never given a second animation.
     */
    private final Set<UUID> scaledMobs = new HashSet<>();
    // Attack and health bases each mob had before it was first scaled
    private static final Map<class_1324, Double> originalBases = new HashMap<>();
    private boolean effectActive = false;
    private static final double TARGET_SCALE = 7.0;

    /**
     * Holds one mob's ease-out curve from the scale read at construction to targetScale.
     */
    private static class ScaleAnimation {
        private static final int ANIMATION_DURATION_TICKS = 100;
        private int currentTick = 0;
        private final double startScale;
        private final double targetScale;
        private final class_1309 entity;

        public ScaleAnimation(class_1309 entity, double targetScale) {
            this.entity = entity;
            this.startScale = getCurrentScale(entity);
            this.targetScale = targetScale;
        }

        /**
         * Ease-out quadratic: at tick 50, progress 0.5 gives eased 0.75, so from 1.0 toward 7.0
         * the scale is 1.0 + 6.0 × 0.75 = 5.5. It returns true at tick 100, which removeIf in tick
         * uses to drop the entry.
         */
        public boolean update() {
            currentTick++;
            double progress = (double) currentTick / ANIMATION_DURATION_TICKS;
            // Clamping keeps the curve at the target if update runs past 100.
            progress = Math.min(1.0, progress);
            double easedProgress = 1.0 - Math.pow(1.0 - progress, 2);
            double currentScale = startScale + (targetScale - startScale) * easedProgress;
            setEntityScaleImmediate(entity, currentScale);
            return currentTick >= ANIMATION_DURATION_TICKS;
        }

        private static double getCurrentScale(class_1309 entity) {
            class_1324 scaleAttr = entity.method_5996(class_5134.field_47760);
            // A mob without the attribute animates from 1.0.
            return scaleAttr != null ? scaleAttr.method_6201() : 1.0;
        }
    }

    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        RealitySwapNetwork.sendRealityName(player, "Gigantismo Animal", 6000, false);
        sendTitle(player);
        // Mobs scaled here are added to scaledMobs, so tick will not animate them again.
        if (!effectActive) {
            scaleAllMobs(player.method_5682(), TARGET_SCALE);
            effectActive = true;
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        if (affectedPlayers.isEmpty() && effectActive) {
            // Runs while originalBases still holds the recorded bases, so the 1.0 pass restores
            // them. Clearing the map first would record the enlarged bases as new originals.
            scaleAllMobs(player.method_5682(), 1.0);
            animationMap.clear();
            scaledMobs.clear();
            originalBases.clear();
            effectActive = false;
        }
    }

    /**
     * Scans only the world of the player passed in, so mobs in other worlds wait until a tracked
     * player is there.
     */
    @Override
    public void tick(class_3222 player) {
        class_3218 world = player.method_51469();
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1309 living && !(entity instanceof class_3222)) {
                UUID id = entity.method_5667();
                if (!scaledMobs.contains(id) && !animationMap.containsKey(id)) {
                    animationMap.put(id, new ScaleAnimation(living, TARGET_SCALE));
                    scaledMobs.add(id);
                }
            }
        }
        // Advances every animation one step per call, whatever world it came from. Each step
        // rescales and, through setEntityScaleImmediate, heals the mob to full.
        animationMap.entrySet().removeIf(entry -> entry.getValue().update());
    }

    private void scaleAllMobs(MinecraftServer server, double scale) {
        for (class_3218 world : server.method_3738()) {
            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_1309 living && !(entity instanceof class_3222)) {
                    setEntityScaleImmediate(living, scale);
                    // Exact equality decides marking: the 7.0 pass records UUIDs, while the 1.0
                    // restore pass does not.
                    if (scale == TARGET_SCALE) {
                        scaledMobs.add(living.method_5667());
                    }
                }
            }
        }
    }

    /**
     * computeIfAbsent stores each attribute's base the first time only, so repeated calls multiply
     * the same original and never compound. At scale 2.0, max(1, 0.4) and max(1, 0.67) leave both
     * bases unchanged; growth starts above 3.0 for field_23716 and 5.0 for field_23721.
     */
    private static void setEntityScaleImmediate(class_1309 entity, double scale) {
        class_1324 scaleAttr = entity.method_5996(class_5134.field_47760);
        if (scaleAttr != null) {
            scaleAttr.method_6192(scale);
        }
        entity.method_18382();
        class_1324 attack = entity.method_5996(class_5134.field_23721);
        if (attack != null) {
            // Factors apply to the base the mob had before it was first scaled and are never below
            // 1. At scale 7.0 the attack base is 1.4 times it and the health base about 2.33
            // times it. At 1.0 both are back to it.
            attack.method_6192(originalBases.computeIfAbsent(attack, class_1324::method_6201) * Math.max(1.0, scale / 5.0));
        }
        class_1324 health = entity.method_5996(class_5134.field_23716);
        if (health != null) {
            health.method_6192(originalBases.computeIfAbsent(health, class_1324::method_6201) * Math.max(1.0, scale / 3.0));
            // Runs on every call, including each animation step, so the mob's health is refilled
            // at every step.
            entity.method_6033(entity.method_6063());
        }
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
        return class_2561.method_43470("\n §8| §fRealidad Modificada \n\n §f¡Los mobs crecerán gradualmente hasta §e7 veces§f su tamaño!\n ");
    }

    @Override
    public int getWeight() {
        return 3;
    }
}
