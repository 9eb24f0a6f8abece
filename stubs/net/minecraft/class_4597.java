// Stand-in for Minecraft's VertexConsumerProvider (class_4597) and its Immediate.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588() {
            };
        }
    }
}
