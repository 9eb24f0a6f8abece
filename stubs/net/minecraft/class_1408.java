// Stand-in for Minecraft's EntityNavigation (class_1408): walks the mob straight toward its target entity.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_1297 target;
    private double speed;

    public class_1408(class_1308 mob, class_1937 world) {
        this.mob = mob;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return true;
    }

    public void method_6360() {
        if (target == null) {
            return;
        }
        double dx = target.method_23317() - mob.method_23317();
        double dz = target.method_23321() - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (!target.method_5805() || distance < 1.0) {
            target = null;
            return;
        }
        // No pathfinding: the mob moves straight at up to 0.15 × speed per tick and stops a block
        // short of the target.
        double step = Math.min(distance - 1.0, 0.15 * speed) / distance;
        mob.method_5814(mob.method_23317() + dx * step, mob.method_23318(), mob.method_23321() + dz * step);
    }
}
