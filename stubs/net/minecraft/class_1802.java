// Stand-in for Minecraft's Items (class_1802): the items the mod and the host's world use.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8397 = new class_1792("gold_nugget", 0);
    public static final class_1792 field_8477 = new class_1792("diamond", 0);
    public static final class_1792 field_8687 = new class_1792("emerald", 0);
    public static final class_1792 field_33400 = new class_1792("raw_iron", 0);
    public static final class_1792 field_33401 = new class_1792("raw_copper", 0);
    public static final class_1792 field_33402 = new class_1792("raw_gold", 0);
    public static final class_1792 field_8713 = new class_1792("coal", 0);
    public static final class_1792 field_8725 = new class_1792("redstone", 0);
    public static final class_1792 field_8759 = new class_1792("lapis_lazuli", 0);
    public static final class_1792 field_8155 = new class_1792("quartz", 0);
    public static final class_1792 field_8229 = new class_1792("bread", 0);
    public static final class_1792 field_8371 = new class_1792("iron_sword", 250);
    public static final class_1792 field_8743 = new class_1792("iron_helmet", 165);
    public static final class_1792 field_8523 = new class_1792("iron_chestplate", 240);
}
