// Stand-in for Minecraft's net.minecraft.class_9779 (RenderTickCounter).
package net.minecraft;

public interface class_9779 {
}
