// Stand-in for Blaze3D's com.mojang.blaze3d.systems.RenderSystem: blending is always on in the stand-in DrawContext.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }
}
