// Stand-in for Fabric API's payload type registry (host): one codec per payload id; a second registration of an id throws.
package net.fabricmc.fabric.impl.networking;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.HashMap;
import java.util.Map;

public class PayloadTypeRegistryImpl<B extends class_2540> implements PayloadTypeRegistry<B> {
    /**
     * Only the play-phase server-to-client registry exists here; Fabric also keeps
     * client-to-server and configuration-phase registries.
     */
    public static final PayloadTypeRegistryImpl<class_9129> PLAY_S2C = new PayloadTypeRegistryImpl<>();
    private final Map<class_8710.class_9154<?>, class_8710.class_9155<? super B, ?>> types = new HashMap<>();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (types.containsKey(id)) {
            throw new IllegalArgumentException("Packet type " + id + " is already registered!");
        }
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155(id, codec);
        types.put(id, type);
        return type;
    }

    public synchronized class_8710.class_9155<? super B, ?> get(class_8710.class_9154<?> id) {
        return types.get(id);
    }
}
