// Host helper (no game counterpart): renders the HUD callbacks through the stand-in DrawContext into a PNG.
package host;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudPicture {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    /** What stands behind the HUD: a dark, opaque scene. */
    private static final int BACKGROUND = 0xFF1E2430;

    private HudPicture() {
    }

    /** Draws every registered HUD callback over a dark background and writes the picture as a PNG. */
    public static void write(File png) {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(class_310.method_1551(), image);
        context.method_25294(0, 0, WIDTH, HEIGHT, BACKGROUND);
        class_9779 tickCounter = new class_9779() {
        };
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
        try {
            File parent = png.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
