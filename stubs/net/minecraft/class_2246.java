// Stand-in for Minecraft's Blocks (class_2246): the blocks the mod and the host's world use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10566 = new class_2248("dirt");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10431 = new class_2248("oak_log");
    public static final class_2248 field_10205 = new class_2248("gold_block");
    public static final class_2248 field_10503 = new class_2248("oak_leaves");
    public static final class_2248 field_10539 = new class_2248("birch_leaves");
    public static final class_2248 field_9988 = new class_2248("spruce_leaves");
    public static final class_2248 field_10335 = new class_2248("jungle_leaves");
    public static final class_2248 field_10098 = new class_2248("acacia_leaves");
    public static final class_2248 field_10035 = new class_2248("dark_oak_leaves");
    public static final class_2248 field_37551 = new class_2248("mangrove_leaves");
    public static final class_2248 field_42731 = new class_2248("field_42731");
    public static final class_2248 field_10212 = new class_2248("iron_ore");
    public static final class_2248 field_10571 = new class_2248("gold_ore");
    public static final class_2248 field_10442 = new class_2248("diamond_ore");
    public static final class_2248 field_10013 = new class_2248("emerald_ore");
    public static final class_2248 field_10418 = new class_2248("coal_ore");
    public static final class_2248 field_27120 = new class_2248("copper_ore");
    public static final class_2248 field_10080 = new class_2248("redstone_ore");
    public static final class_2248 field_10090 = new class_2248("lapis_ore");
    public static final class_2248 field_10213 = new class_2248("nether_quartz_ore");
    public static final class_2248 field_23077 = new class_2248("nether_gold_ore");
}
