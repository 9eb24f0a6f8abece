// Stand-in for Minecraft's World (class_1937): block states per position, the entities in it, sounds and explosions printed.
package net.minecraft;

import host.Log;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1920 {
    public final class_5819 field_9229 = class_5819.method_43047();
    private final String name;
    private final MinecraftServer server;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();

    protected class_1937(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
        return true;
    }

    /**
     * The drop flag is ignored and no items drop, while the game drops the block's loot when the
     * flag is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        if (method_8320(pos).method_26215()) {
            return false;
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        Log.line("[spawn] " + entity.method_5477().getString() + " at " + entity.method_19538() + " in " + name);
        return true;
    }

    /**
     * Entities are matched by their position point, not, as in the game, by their bounding boxes
     * overlapping the box.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481()
                    && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        // In the game a negative maxDistance means no limit; here it squares to a small positive
        // bound.
        double best = maxDistance * maxDistance;
        for (class_1297 other : entities) {
            if (other instanceof class_1657 player && !player.method_7325() && player.method_5805()) {
                double distance = player.method_5858(entity);
                if (distance < best) {
                    best = distance;
                    closest = player;
                }
            }
        }
        return closest;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        Log.line("[sound] " + sound + " at " + new class_243(x, y, z));
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        Log.line("[sound] " + sound + " at " + pos);
    }

    public class_1927 method_8437(class_1297 entity, double x, double y, double z, float power, class_7867 sourceType) {
        Log.line("[explosion] power " + power + " at " + new class_243(x, y, z));
        return new class_1927();
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_7867 {
        field_40888,
        field_40890
    }
}
