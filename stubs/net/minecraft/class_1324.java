// Stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value with no modifiers.
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> type;
    private double baseValue;

    public class_1324(class_6880<class_1320> type) {
        this.type = type;
        this.baseValue = type.comp_349().method_6169();
    }

    public void method_6192(double baseValue) {
        this.baseValue = baseValue;
    }

    public double method_6201() {
        return baseValue;
    }

    public double method_6194() {
        return baseValue;
    }
}
