// Stand-in for Minecraft's Item (class_1792): a name and, for tools and armour, a durability.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String name;
    final int maxDamage;

    public class_1792(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return name;
    }
}
