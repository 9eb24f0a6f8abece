// Stand-in for Minecraft's ItemEntity (class_1542): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 method_6983() {
        return stack;
    }

    @Override
    public class_2561 method_5477() {
        // The game names an item entity by its item alone, with no count.
        return class_2561.method_43470(stack.toString());
    }

    @Override
    protected double getGravity() {
        return 0.04;
    }
}
