// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives.
package net.minecraft;

/**
 * Only four effects here; the game defines many more.
 */
public class class_1294 {
    public static final class_6880<class_1291> field_5906 = class_6880.method_40223(new class_1291("field_5906"));
    public static final class_6880<class_1291> field_5912 = class_6880.method_40223(new class_1291("field_5912"));
    public static final class_6880<class_1291> field_5913 = class_6880.method_40223(new class_1291("field_5913"));
    public static final class_6880<class_1291> field_5925 = class_6880.method_40223(new class_1291("field_5925"));
}
