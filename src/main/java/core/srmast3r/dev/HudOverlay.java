package core.srmast3r.dev;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 *        FUNCIONALIDAD:
 *        - Muestra tiempo
 *        - Muestra cara jugador
 *        - Muestra proxima realidad
 */
public class HudOverlay implements HudRenderCallback {

    // Configuración
    private static final class_310 client = class_310.method_1551();

    // Estados (variables actualizadas desde el servidor)
    private static int ticksRemaining = -1;
    private static boolean isPaused = false;
    private static class_2561 currentReality = class_2561.method_43470("Minecraft Normal");
    private static class_2960 playerSkinTexture = class_2960.method_60654("textures/entity/steve.png");


    /**
     * Actualiza el tiempo restante y el estado de pausa
     *
     * @param ticks El tiempo restante en ticks
     * @param paused Si el temporizador está en pausa
     */
     public static void setTime(int ticks, boolean paused) {
         ticksRemaining = ticks;
         isPaused = paused;
     }

    /**
     * Actualiza el nombre de la realidad actual, el tiempo restante y el estado de pausa
     *
     * @param name   El nombre de la realidad (como un Text de Minecraft).
     * @param ticks  El tiempo restante en ticks.
     * @param paused Si el temporizador está en pausa.
     */
    public static void setReality(class_2561 name, int ticks, boolean paused) {
        currentReality = name;
        ticksRemaining = ticks;
        isPaused = paused;
    }

    // Cargar la skin del jugador desde una URL
    static {
        loadPlayerSkin();
    }

    private static void loadPlayerSkin() {
        class_156.method_18349().execute(() -> {
            try {
                String playerName = client.method_1548().method_1676();
                String skinUrl = "https://mc-heads.net/skin/" + playerName;

                // 1. Descarga la imagen
                BufferedImage fullSkin = ImageIO.read(new URL(skinUrl));

                // 2. Recorta solo la cabeza frontal (8,8) → crop de 8x8
                BufferedImage face = fullSkin.getSubimage(8, 8, 8, 8);

                // 3. Escala a 32x32
                BufferedImage scaled = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
                scaled.getGraphics().drawImage(face, 0, 0, 32, 32, null);

	            // Convierte BufferedImage a NativeImage
                int width = scaled.getWidth();
                int height = scaled.getHeight();
                class_1011 nativeImage = new class_1011(width, height, false);

                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int argb = scaled.getRGB(x, y);
                        int a = (argb >> 24) & 0xFF;
                        int r = (argb >> 16) & 0xFF;
                        int g = (argb >> 8) & 0xFF;
                        int b = argb & 0xFF;
                        int abgr = (a << 24) | (b << 16) | (g << 8) | r;
                        nativeImage.method_4305(x, y, abgr);
                    }
                }

	            class_1043 texture = new class_1043(nativeImage);
                class_2960 newTextureId = class_2960.method_60655("reality-swap", "avatar_" + playerName.toLowerCase());

                client.execute(() -> {
                    client.method_1531().method_4616(newTextureId, texture);
                    playerSkinTexture = newTextureId;
                });

            } catch (IOException e) {
                System.err.println("❌ Error al cargar skin desde mc-heads.net: " + e.getMessage());
            }
        });
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        if (ticksRemaining < 0 || client == null || client.field_1724 == null) return;

        // 1. Prepara el texto del tiempo
        int totalSeconds = (ticksRemaining + 19) / 20; // Redondear hacia arriba
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String timerText = String.format("%02d:%02d", minutes, seconds);

        // 2. Configura dimensiones y posición
        int screenWidth = context.method_51421();
        int margin = 10;
        int boxWidth = 135;
        int boxHeight = 50;
        int avatarSize = 32;
        int x = screenWidth - boxWidth - margin;
        int y = margin;

        // 3. Fondo semi-transparente (cuadro)
        context.method_25294(x - 4, y - 4, x + boxWidth, y + boxHeight, 0x88000000); // fondo oscuro

        // 3.1 Renderizar la cabeza real del jugador
        RenderSystem.enableBlend();
        context.method_25290(
                playerSkinTexture,           // IdentificadorDeTextura
                x,                   // PosicionX
                y,                   // PosicionY
                0.0F,                    // U (La coordenada 'U' inicial.)
                0.0F,                    // V (La coordenada 'V' inicial.)
                avatarSize,              // AnchoVisible (La cantidad de ancho que es visible en ese punto.)
                avatarSize,              // AltoVisible (La cantidad de Alto que es visible en ese punto.)
                avatarSize,              // AnchoTotal (El ancho total de la textura.)
                avatarSize               // AltoTotal (El Alto total de la textura.)
        );
        RenderSystem.disableBlend();

        // 4. Renderiza el texto

        // 4.1 Descripción
        String description = "Próxima Realidad";
        int descriptionX = x + avatarSize + 8;
        int descriptionY = y + 3;

        context.method_27535(
                client.field_1772,
                class_2561.method_43470(description),
                descriptionX,
                descriptionY,
                0xFFFFFF
        );

        // 4.2 Texto del tiempo
        int textWidth = client.field_1772.method_1727(timerText);
        int centeredX = descriptionX + (client.field_1772.method_1727(description) - textWidth) /2;
        int timeTextY = descriptionY + 14;
        int realityTextY = timeTextY + 16;

        context.method_27535(
                client.field_1772,
                class_2561.method_43470(timerText),
                centeredX,
                timeTextY,
                isPaused ? 0xFFAA00 : 0xFFFF00 // naranja si está pausado, amarillo si no
        );

        // 4.3 Nombre de la realidad, una línea por cada salto de línea
        String[] realityLines = currentReality.getString().split("\n");
        for (int i = 0; i < realityLines.length; i++) {
            context.method_27535(
                    client.field_1772,
                    class_2561.method_43470(realityLines[i]),
                    descriptionX,
                    realityTextY + i * 10,
                    0x55FFFF
            );
        }
    }
}
