// Stand-in for Fabric API's ClientPlayNetworking (host): global receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_310;
import net.minecraft.class_8710;

import java.util.HashMap;
import java.util.Map;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistryImpl.PLAY_S2C.get(type) == null) {
            throw new IllegalArgumentException("Cannot register handler as no payload type has been registered with name \"" + type.comp_2242() + "\" for play S2C");
        }
        return receivers.putIfAbsent(type, handler) == null;
    }

    /** The host hands a payload that reached this client to its receiver. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void handle(class_8710 payload, class_310 client) {
        PlayPayloadHandler handler = receivers.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, (Context) () -> client);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric's Context also gives the player and a response sender; this one gives only the
     * client.
     */
    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
