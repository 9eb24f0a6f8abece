// Stand-in for Minecraft's net.minecraft.class_327 (TextRenderer): measures text in one AWT font.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_327 {
    /** The font class_332 draws text with, so widths match what is drawn. */
    static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    private final FontMetrics metrics;

    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(FONT);
        g.dispose();
    }

    /** getWidth: the text's width in pixels. */
    public int method_1727(String text) {
        return metrics.stringWidth(text);
    }
}
