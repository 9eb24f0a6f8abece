/*
 * Reads a reality name, tick count and paused flag from a raw buffer in RealityNamePayload's wire
 * order, then queues the HUD update with those values.
 */
package core.srmast3r.dev.network;

import core.srmast3r.dev.HudOverlay;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class RealityPayload {
    public static void handle(class_2540 buf) {
        String name = buf.method_19772();
        int ticks = buf.readInt();
        boolean paused = buf.readBoolean();

        class_310.method_1551().execute(() -> {
            HudOverlay.setReality(class_2561.method_43470(name), ticks, paused);
        });
    }
}
