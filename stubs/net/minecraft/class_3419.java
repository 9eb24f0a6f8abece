// Stand-in for Minecraft's SoundCategory (class_3419): the categories the mod uses.
package net.minecraft;

public enum class_3419 {
    field_15248,
    field_15251
}
