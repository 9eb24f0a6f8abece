// Stand-in for Minecraft's net.minecraft.class_332 (DrawContext): draws into an ARGB BufferedImage, always alpha-blended.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class class_332 {
    /** What an identifier with no registered texture is drawn as (the stand-in has no vanilla art). */
    private static final int PLACEHOLDER = 0xFF808080;

    private final class_310 client;
    private final BufferedImage target;
    /** Host record: each text drawn, with its colour, for the tests to read. */
    public final java.util.Map<String, Integer> texts = new java.util.LinkedHashMap<>();

    /** Host constructor: draws for the client's texture manager into the given image. */
    public class_332(class_310 client, BufferedImage target) {
        this.client = client;
        this.target = target;
    }

    /** getScaledWindowWidth */
    public int method_51421() {
        return target.getWidth();
    }

    /** fill: the rectangle from (x1, y1) to (x2, y2), end exclusive, in an ARGB colour. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = target.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    /**
     * drawTexture: the width x height region at (u, v) of a texture of size textureWidth x textureHeight,
     * drawn at (x, y) one texel per pixel (nearest sampling of the registered image).
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        if (width <= 0 || height <= 0) {
            return;
        }
        class_1044 registered = client.method_1531().method_4619(texture);
        class_1011 image = registered instanceof class_1043 ? ((class_1043) registered).method_4525() : null;
        BufferedImage region = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int dy = 0; dy < height; dy++) {
            for (int dx = 0; dx < width; dx++) {
                int argb = PLACEHOLDER;
                if (image != null) {
                    int sx = (int) Math.floor((u + dx + 0.5f) / textureWidth * image.method_4307());
                    int sy = (int) Math.floor((v + dy + 0.5f) / textureHeight * image.method_4323());
                    sx = Math.floorMod(sx, image.method_4307());
                    sy = Math.floorMod(sy, image.method_4323());
                    argb = abgrToArgb(image.method_4315(sx, sy));
                }
                region.setRGB(dx, dy, argb);
            }
        }
        Graphics2D g = target.createGraphics();
        g.drawImage(region, x, y, null);
        g.dispose();
    }

    /**
     * drawTextWithShadow: the text in an RGB colour (opaque when no alpha is given) with its shadow one
     * pixel down and right; returns the x after the text, as the game does.
     */
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        String s = text.getString();
        texts.put(s, color);
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        int shadow = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
        Graphics2D g = target.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(class_327.FONT);
        int baseline = y + g.getFontMetrics().getAscent();
        g.setColor(new Color(shadow, true));
        g.drawString(s, x + 1, baseline + 1);
        g.setColor(new Color(color, true));
        g.drawString(s, x, baseline);
        g.dispose();
        return x + renderer.method_1727(s) + 1;
    }

    private static int abgrToArgb(int abgr) {
        return (abgr & 0xFF00FF00) | ((abgr & 0xFF) << 16) | ((abgr >> 16) & 0xFF);
    }
}
