// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes the mod reads.
package net.minecraft;

/**
 * Direct, unregistered entries; the game's are registry references.
 */
public class class_5134 {
    public static final class_6880<class_1320> field_23716 = class_6880.method_40223(new class_1320("attribute.name.generic.max_health", 20.0));
    public static final class_6880<class_1320> field_23721 = class_6880.method_40223(new class_1320("attribute.name.generic.attack_damage", 2.0));
    public static final class_6880<class_1320> field_47760 = class_6880.method_40223(new class_1320("attribute.name.generic.scale", 1.0));
}
