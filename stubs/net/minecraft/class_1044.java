// Stand-in for Minecraft's net.minecraft.class_1044 (AbstractTexture).
package net.minecraft;

public abstract class class_1044 {
}
