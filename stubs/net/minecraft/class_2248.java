// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 {
    private final String name;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name) {
        this.name = name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Spawned at the exact centre, without the game's random offset and velocity.
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
    }

    @Override
    public String toString() {
        return name;
    }
}
