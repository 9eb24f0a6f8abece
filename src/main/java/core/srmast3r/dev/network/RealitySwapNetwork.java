/*
 * Connects server and client. The client half registers receivers that turn payloads into key
 * scrambling, HUD reality and timer updates. The server half sends those payloads to one player or
 * to every player on a server. Each send skips a null player or one failing method_5805, and logs
 * an exception instead of rethrowing it when sending throws.
 */
package core.srmast3r.dev.network;

import core.srmast3r.dev.HudOverlay;
import core.srmast3r.dev.client.KeyRandomClient;
import core.srmast3r.dev.mixin.FakeGoldRenderer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RealitySwapNetwork {

    /**
     * Set on the first registerClient call, so later calls return without adding the receivers a
     * second time.
     */
    private static boolean registered = false;

    public static void registerClient() {
        if (registered) return;
        registered = true;
        ClientPlayNetworking.registerGlobalReceiver(ScrambleKeysPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // A true restore flag puts the original bindings back, and false scrambles the
                // movement keys.
                if (payload.restore()) {
                    KeyRandomClient.restoreOriginalBindings();
                } else {
                    KeyRandomClient.scrambleMovementKeys();
                }
            });
        });
        // RealityNamePayload gets two receiver registrations here; both update the HUD with the
        // name as a literal text component, and the second also sets FakeGoldRenderer.isActive.
        ClientPlayNetworking.registerGlobalReceiver(RealityNamePayload.ID, (payload, context) -> {
            context.client().execute(() -> HudOverlay.setReality(
                    class_2561.method_43470(payload.name()),
                    payload.ticks(),
                    payload.paused()
            ));
        });
        ClientPlayNetworking.registerGlobalReceiver(RealityNamePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                HudOverlay.setReality(
                        class_2561.method_43470(payload.name()),
                        payload.ticks(),
                        payload.paused()
                );

                if (payload.name().equalsIgnoreCase("Todo es oro")) {
                    FakeGoldRenderer.isActive = true;
                } else {
                    FakeGoldRenderer.isActive = false;
                }
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(TimerPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                HudOverlay.setTime(payload.ticks(), payload.isPaused());
            });
        });
    }

    /**
     * Exceptions from the send are caught and logged with the player's name, so
     * broadcastTimeUpdate keeps going to the remaining players.
     */
    public static void sendTimeUpdate(class_3222 player, int ticks, boolean isPaused) {
        if (player == null || !player.method_5805()) return;

        try {
            ServerPlayNetworking.send(player, new TimerPayload(ticks, isPaused));
        } catch (Exception e) {
            System.err.println("Error enviando actualización de tiempo a " + player.method_5477().getString());
            e.printStackTrace();
        }
    }

    /**
     * Sends a scramble request, meaning restore is false.
     */
    public static void sendScrambleKeys(class_3222 player) {
        sendScrambleKeys(player, false);
    }

    public static void sendRealityName(class_3222 player, String name, int ticks, boolean paused) {
        if (player == null || !player.method_5805()) return;
        try {
            ServerPlayNetworking.send(player, new RealityNamePayload(name, ticks, paused));
        } catch (Exception e) {
            System.err.println("Error enviando RealityNamePayload a " + player.method_5477().getString());
            e.printStackTrace();
        }
    }

    /**
     * Sends the same payload type with restore set to true, so the client puts its bindings back.
     */
    public static void sendRestoreKeys(class_3222 player) {
        sendScrambleKeys(player, true);
    }

    /**
     * Shared by both public key methods, and the boolean is the only thing that differs between a
     * scramble message and a restore message.
     */
    private static void sendScrambleKeys(class_3222 player, boolean restore) {
        if (player == null || !player.method_5805()) return;
        try {
            ServerPlayNetworking.send(player, new ScrambleKeysPayload(restore));
        } catch (Exception e) {
            System.err.println("Error enviando ScrambleKeysPayload a " + player.method_5477().getString());
            e.printStackTrace();
        }
    }

    /**
     * A null server sends nothing; otherwise each player in the method_14571 list gets the same
     * ticks and paused values through sendTimeUpdate, which applies its own per-player checks.
     */
    public static void broadcastTimeUpdate(MinecraftServer server, int ticks, boolean isPaused) {
        if (server == null) return;
        for (class_3222 player : server.method_3760().method_14571()) {
            sendTimeUpdate(player, ticks, isPaused);
        }
    }
}
