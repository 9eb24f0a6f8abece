/*
 * Sends payloads from the server side to Steve in a launched single-player game and checks what
 * the client draws or does with them: the HUD text and face, the movement-key hints, and the toy
 * resource pack. drawHud fires the HUD render callback into a drawing context backed by an image.
 * That context's texts map records each drawn string with its colour. All tests share the one game
 * started before them.
 */
package core.srmast3r.dev.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.network.ToyPackPayload;
import host.Launcher;
import host.Log;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3288;
import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The payloads reaching the single-player client and what it shows or does with them. */
class ClientTest {
    private static Launcher game;
    /**
     * Kept so the toy-pack test can find the downloaded file under the run directory.
     */
    private static File run;

    @BeforeAll
    static void start(@TempDir Path directory) throws Exception {
        run = directory.toFile();
        game = Launcher.start(run);
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            game.tick();
        }
    }

    private static class_332 drawHud(BufferedImage image) {
        class_332 context = new class_332(game.client, image);
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        return context;
    }

    @Test
    void hudShowsTimerRealityAndTheServedFace() throws Exception {
        RealitySwapNetwork.sendRealityName(game.steve, "Gravedad Lunar", 6000, false);
        RealitySwapNetwork.sendTimeUpdate(game.steve, 1300, true);
        // The expected colour is pixel (8, 8) of Steve's skin from the public skin service, the
        // top-left of the face area in the skin layout.
        int served = ImageIO.read(new URL("https://mc-heads.net/skin/Steve")).getRGB(8, 8);
        BufferedImage image;
        class_332 hud;
        long deadline = System.currentTimeMillis() + 10_000;
        // The face appears only after it has been fetched, so the HUD is redrawn each tick for up
        // to 10 s until pixel (298, 26) matches. Here 427 - 135 - 10 + 16 = 298 and 10 + 16 = 26.
        do {
            Thread.sleep(20);
            ticks(1);
            image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
            hud = drawHud(image);
        } while (image.getRGB(427 - 135 - 10 + 16, 10 + 16) != served && System.currentTimeMillis() < deadline);
        // 1300 ticks at 20 per second is 65 seconds, drawn as 01:05.
        assertEquals(0xFFAA00, hud.texts.get("01:05"));
        assertEquals(0x55FFFF, hud.texts.get("Gravedad Lunar"));
        assertTrue(hud.texts.containsKey("Próxima Realidad"));
        assertEquals(served, image.getRGB(427 - 135 - 10 + 16, 10 + 16));
    }

    @Test
    void scrambledKeysAreHintedOnTheHudUntilRestored() {
        // A restore with nothing scrambled changes nothing
        RealitySwapNetwork.sendRestoreKeys(game.steve);
        ticks(1);
        // Forward still on its default key shows the restore left the bindings untouched.
        assertEquals("key.keyboard.w", game.client.field_1690.field_1894.method_1428());
        RealitySwapNetwork.sendScrambleKeys(game.steve);
        ticks(1);
        class_332 hud = drawHud(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        // Forward must land on one of the other three keys, because the scramble never leaves an
        // action on its own key.
        assertTrue(hud.texts.keySet().stream().anyMatch(text -> text.matches("Adelante: [ASD]")));
        RealitySwapNetwork.sendRestoreKeys(game.steve);
        ticks(1);
        hud = drawHud(new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB));
        assertTrue(hud.texts.keySet().stream().noneMatch(text -> text.startsWith("Adelante")));
    }

    @Test
    void toyPackIsDownloadedOnceAndEnabledBesideTheBuiltInPacks() {
        Log.clear();
        ServerPlayNetworking.send(game.steve, new ToyPackPayload(true));
        long deadline = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s of real time for the activation overlay, because the pack has to be
        // downloaded first.
        while (!Log.lines().contains("[overlay] §dPack de Juguete activado.") && System.currentTimeMillis() < deadline) {
            ticks(1);
        }
        // A second activation with the pack already present must not fetch it again, so exactly
        // one [pack server] line is expected.
        ServerPlayNetworking.send(game.steve, new ToyPackPayload(true));
        ticks(2);
        assertTrue(new File(run, "resourcepacks/toy-pack.zip").isFile());
        assertEquals(1, Log.lines().stream().filter(line -> line.startsWith("[pack server]")).count());
        // The pack is enabled after vanilla and fabric, and the built-in packs stay in place.
        assertEquals(List.of("vanilla", "fabric", "file/toy-pack.zip"),
                game.client.method_1520().method_14444().stream().map(class_3288::method_14463).toList());
        assertTrue(Log.lines().contains("[overlay] §dPack de Juguete activado."));
    }
}
