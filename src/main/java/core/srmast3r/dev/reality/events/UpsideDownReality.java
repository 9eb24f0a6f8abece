/*
 * Flips the view by sending the player a FovPayload of 260 on apply and 80 on removal, along with
 * a title and the reality name. The active flag is a single static value, not per player: applying
 * to anyone sets it for every caller of isActive, and removing from any one player clears it.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.FovPayload;
import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class UpsideDownReality implements RealityEvent {
    private static boolean active = false;

    @Override
    public void applyEffect(class_3222 player) {
        active = true;
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "Pantalla Invertida", 6000, false); // 5 minutos
        // Sent after the title and the reality name. On removal the view is restored to a fixed
        // 80, not to any value the client had before.
        sendFovPayload(player, 260.0f);
    }

    @Override
    public void removeEffect(class_3222 player) {
        active = false;
        sendFovPayload(player, 80.0f); // FOV estándar
    }

    private void sendFovPayload(class_3222 player, float fov) {
        ServerPlayNetworking.send(player, new FovPayload(fov));
    }

    public static boolean isActive() {
        return active;
    }

    @Override
    public int getWeight() {
        return 2;
    }

    @Override
    public class_2561 getStartMessage() {
        return class_2561.method_43470("\n" +
                "  \u00a78| \u00a7fRealidad Modificada \n" +
                " \n" +
                " \u00a7f\u00a1El mundo se ha \u00a75volteado\u00a7f! \u00bfPodr\u00e1s adaptarte? \n" +
                " ");
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Runs the same command sequence as the other events: timing, then an empty subtitle,
            // then the title.
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"\u7a0e\"}");
        }
    }
}
