// Stand-in for Minecraft's Entity (class_1297): position, velocity with simple gravity and landing on blocks, on-ground
// state, distances and removal.
package net.minecraft;

import host.Log;
import net.minecraft.server.MinecraftServer;

import java.util.UUID;

public abstract class class_1297 implements class_5568, class_1275 {
    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean onGround;
    private boolean invulnerable;
    private boolean removed;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public class_2561 method_5477() {
        // A literal of the type's log name; the game prefers a custom name, else the type's
        // translated name.
        return class_2561.method_43470(type.method_5882());
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    @Override
    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        // Yaw and pitch are dropped here; the game stores them.
        method_5814(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x;
        double dy = this.y - y;
        double dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 entity) {
        return method_5649(entity.x, entity.y, entity.z);
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_8109 method_48923() {
        return world.method_48963();
    }

    public class_5819 method_59922() {
        return world.field_9229;
    }

    /**
     * Only logs; the game plays the sound in the world at the entity.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        Log.line("[sound] " + sound + " at " + method_5477().getString());
    }

    /** Dimensions follow the scale attribute; the stand-in keeps no bounding box, so nothing is recomputed. */
    public void method_18382() {
    }

    public class_2168 method_5671() {
        return new class_2168(method_5682(), null);
    }

    protected double getGravity() {
        return 0.08;
    }

    public void method_5773() {
        double vx = velocity.field_1352;
        double vy = onGround && velocity.field_1351 <= 0 ? 0 : velocity.field_1351 - getGravity();
        double vz = velocity.field_1350;
        double nx = x + vx;
        double ny = y + vy;
        double nz = z + vz;
        // Only the block under the new position is tested. With no collision box, walls and
        // ceilings don't stop movement as they do in the game.
        onGround = vy <= 0 && !world.method_8320(class_2338.method_49637(nx, ny - 0.001, nz)).method_26215();
        if (onGround) {
            ny = Math.floor(ny - 0.001) + 1;
            vy = 0;
        }
        method_5814(nx, ny, nz);
        velocity = new class_243(vx * 0.6, vy * 0.98, vz * 0.6);
    }
}
