// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), then 4 armour slots.
package net.minecraft;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // No offhand slot follows the armour, so slot 40 or higher throws here.
        return slot < 36 ? field_7547.get(slot) : field_7548.get(slot - 36);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot < 36) {
            field_7547.set(slot, stack);
        } else {
            field_7548.set(slot - 36, stack);
        }
    }
}
