// Stand-in for Minecraft's RenderLayers (class_4696): every block is in the solid layer.
package net.minecraft;

public class class_4696 {
    public static class_1921 method_23679(class_2680 state) {
        return class_1921.method_23577();
    }
}
