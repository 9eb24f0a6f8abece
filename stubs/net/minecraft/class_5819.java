// Stand-in for Minecraft's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    /**
     * Wraps java.util.Random, not the game's own generator.
     */
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            @Override
            public float method_43057() {
                return random.nextFloat();
            }

            @Override
            public double method_43385(double mode, double deviation) {
                return mode + deviation * (random.nextDouble() - random.nextDouble());
            }
        };
    }

    float method_43057();

    double method_43385(double mode, double deviation);
}
