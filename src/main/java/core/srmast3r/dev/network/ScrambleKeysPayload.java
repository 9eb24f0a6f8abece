/*
 * A payload with one boolean under the id reality-swap:scramble_keys. CODEC writes that boolean
 * and reads it back with readBoolean, so the whole message is that single flag.
 */
package core.srmast3r.dev.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * restore false scrambles the movement keys, true puts the original bindings back.
 */
public record ScrambleKeysPayload(boolean restore) implements class_8710 {

    /**
     * The same id is returned by method_56479 for every instance, so all scramble and restore
     * messages share one channel.
     */
    public static final class_8710.class_9154<ScrambleKeysPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("reality-swap", "scramble_keys"));

    public static final class_9139<class_2540, ScrambleKeysPayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> buf.method_52964(payload.restore()),
                    (buf) -> new ScrambleKeysPayload(buf.readBoolean())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
