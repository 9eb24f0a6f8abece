// Stand-in for Minecraft's GameRenderer (class_757): the field of view is the options' default, 70 degrees.
package net.minecraft;

public class class_757 {
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return 70.0;
    }
}
