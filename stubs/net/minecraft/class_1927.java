// Stand-in for Minecraft's Explosion (class_1927): the game's explosion is not rebuilt.
package net.minecraft;

public class class_1927 {
}
