/*
 * A network payload carrying one float field of view under the id reality-swap:fov. CODEC writes
 * it as a single float and reads it back the same way.
 */
package core.srmast3r.dev.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record FovPayload(float fov) implements class_8710 {

    public static final class_8710.class_9154<FovPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("reality-swap", "fov"));

    public static final class_9139<class_2540, FovPayload> CODEC =
            class_9139.method_56438(
                    (payload, buf) -> buf.writeFloat(payload.fov()),
                    (buf) -> new FovPayload(buf.readFloat())
            );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
