// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14627 = new class_3414("field_14627");
    public static final class_3414 field_14671 = new class_3414("field_14671");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_3414 field_15057 = new class_3414("field_15057");
    public static final class_3414 field_15115 = new class_3414("field_15115");
}
