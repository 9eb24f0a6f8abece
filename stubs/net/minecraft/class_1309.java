// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health, damage and death, status effects, jumping.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        for (class_6880<class_1320> attribute : java.util.List.of(class_5134.field_23716, class_5134.field_23721, class_5134.field_47760)) {
            attributes.put(attribute, new class_1324(attribute));
        }
        health = method_6063();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6194();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public void method_6043() {
        if (method_24828()) {
            method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
            method_24830(false);
        }
    }

    public boolean method_6121(class_1297 target) {
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5655() || !method_5805() || health <= 0) {
            return false;
        }
        // Unlike the game, armour, enchantments and invulnerability ticks are not applied here:
        // the full amount comes off health, which the setter clamps at zero.
        method_6033(health - amount);
        if (health <= 0) {
            method_6078(source);
        }
        return true;
    }

    public void method_6078(class_1282 source) {
        host.Log.line("[death] " + method_5477().getString());
        // The entity is discarded at once, while the game keeps a dead mob for its death animation
        // and drops its loot.
        method_31472();
        class_1297 attacker = source.method_5529();
        if (attacker != null && method_37908() instanceof class_3218 world) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, attacker, this);
        }
    }

    @Override
    public void method_5773() {
        effects.values().removeIf(effect -> !effect.method_5585(this, null));
        super.method_5773();
    }
}
