/*
 * Drives a mob toward a nearby target chosen in method_6264, held in the target field while the
 * goal ticks. Each tick the mob looks at and moves toward it at speed 1.2, and hits for 4.0 with a
 * sound when the cooldown has run out and the distance value is under 2.0.
 */
package core.srmast3r.dev.reality.goals;

import java.util.EnumSet;

import net.minecraft.class_1296;
import net.minecraft.class_1352;
import net.minecraft.class_1352.class_4134;
import net.minecraft.class_1657;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PassiveAttackGoal extends class_1352 {
    private final class_1296 mob;
    private class_1657 target;
    private int cooldown;

    public PassiveAttackGoal(class_1296 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // The found target is kept for the tick method and may be null.
        target = mob.method_37908().method_18460(mob, 3.0); // within 3 blocks
        return target != null && target.method_5805() && !target.method_7325();
    }

    @Override
    public void method_6269() {
        // With zero, the first tick's decrement reaches -1, so a close target is hit at once.
        cooldown = 0;
    }

    @Override
    public void method_6268() {
        if (target == null || !target.method_5805()) {
            return;
        }
        mob.method_5988().method_35111(target);
        mob.method_5942().method_6335(target, 1.2);
        // The decrement runs every tick, even out of range, so the cooldown keeps running while
        // chasing.
        if (--cooldown <= 0 && mob.method_5858(target) < 2.0) {
            // If this check fails, the cooldown stays at or below zero, so the hit is retried next
            // tick.
            if (!target.method_5655()) {
                target.method_5643(target.method_48923().method_48812(mob), 4.0f); // 2 hearts
                mob.method_37908().method_8396(null, target.method_24515(), class_3417.field_15115, class_3419.field_15248, 1.0f, 1.0f);
                cooldown = 20; // once per second
            }
        }
    }
}
