// Stand-in for Minecraft's BlockRenderManager (class_776): the renderer is not rebuilt; each block it is asked to draw
// is kept as drawn, in order, with the buffer it was drawn into, for the host to look at.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_776 {
    public final List<class_2680> drawn = new ArrayList<>();
    public final List<class_4588> buffers = new ArrayList<>();

    public void method_3355(class_2680 state, class_2338 pos, class_1920 world, class_4587 matrices, class_4588 vertexConsumer, boolean cull, class_5819 random) {
        drawn.add(state);
        buffers.add(vertexConsumer);
    }
}
