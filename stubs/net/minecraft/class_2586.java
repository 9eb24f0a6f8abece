// Stand-in for Minecraft's BlockEntity (class_2586): the host's world has none.
package net.minecraft;

public abstract class class_2586 {
}
