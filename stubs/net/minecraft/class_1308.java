// Stand-in for Minecraft's MobEntity (class_1308): goal and target selectors, look control and navigation, ticked with the mob.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1333 lookControl = new class_1333(this);
    private final class_1408 navigation;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        navigation = new class_1408(this, world);
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Deals only the attack damage attribute; the game's mob attack also adds enchantment
        // damage and knockback.
        return target.method_5643(method_48923().method_48812(this), (float) method_5996(class_5134.field_23721).method_6194());
    }

    @Override
    public void method_5773() {
        field_6185.method_6275();
        field_6201.method_6275();
        navigation.method_6360();
        super.method_5773();
    }
}
