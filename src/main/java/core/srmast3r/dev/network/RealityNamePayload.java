/*
 * Defines the reality-name message, which carries a name, a tick count and a paused flag, along
 * with its ID and a codec that writes and reads those fields.
 */
package core.srmast3r.dev.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record RealityNamePayload(String name, int ticks, boolean paused) implements class_8710 {

    public static final class_8710.class_9154<RealityNamePayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("reality-swap", "reality_name"));

    public static final class_9139<class_2540, RealityNamePayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> {
                        // The write order is name, ticks, paused, and the reader below and
                        // RealityPayload.handle read in that same order, so a change here must be
                        // made in all three.
                        buf.method_10814(payload.name());
                        buf.method_53002(payload.ticks());
                        buf.method_52964(payload.paused());
                    },
                    (buf) -> new RealityNamePayload(buf.method_19772(), buf.readInt(), buf.readBoolean())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
