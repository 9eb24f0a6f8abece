// Stand-in for Minecraft's net.minecraft.class_1011 (NativeImage): pixels kept as ABGR ints, like the game.
package net.minecraft;

public class class_1011 {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** setColor: x, y, colour as ABGR. */
    public void method_4305(int x, int y, int abgr) {
        pixels[index(x, y)] = abgr;
    }

    /** getColor: colour at x, y as ABGR. */
    public int method_4315(int x, int y) {
        return pixels[index(x, y)];
    }

    /** getWidth */
    public int method_4307() {
        return width;
    }

    /** getHeight */
    public int method_4323() {
        return height;
    }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside image of size " + width + "x" + height);
        }
        return y * width + x;
    }
}
