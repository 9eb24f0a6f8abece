// Stand-in for Fabric API's ServerPlayNetworking (host): encodes the payload with its registered codec and prints it;
// in single player the client's own player gets it decoded.
package net.fabricmc.fabric.api.networking.v1;

import host.Log;
import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(class_3222 player, class_8710 payload) {
        class_8710.class_9155<? super class_9129, ?> type = PayloadTypeRegistryImpl.PLAY_S2C.get(payload.method_56479());
        if (type == null) {
            throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered for play S2C");
        }
        class_9139 codec = type.comp_2244();
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        Log.line("[packet -> " + player.method_5477().getString() + "] " + payload);
        // Fabric sends over the player's connection. Here the payload reaches only the local
        // client, and only if its player has this UUID.
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667())) {
            ClientPlayNetworking.handle((class_8710) codec.decode(buf), client);
        }
    }
}
