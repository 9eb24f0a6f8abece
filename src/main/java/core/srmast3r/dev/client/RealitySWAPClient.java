/*
 * Sets up the client side at startup by registering codecs for five server-to-client payload
 * types, adding two HUD render callbacks and attaching receivers that turn incoming payloads into
 * client state. RealitySwapNetwork.registerClient supplies the receivers for scramble keys,
 * reality names and the timer. The FOV, toy pack and reality name receivers here queue their work
 * through the client's execute method.
 */
package core.srmast3r.dev.client;

import core.srmast3r.dev.HudOverlay;
import core.srmast3r.dev.network.FovPayload;
import core.srmast3r.dev.network.RealityNamePayload;
import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.network.ScrambleKeysPayload;
import core.srmast3r.dev.network.TimerPayload;
import core.srmast3r.dev.network.ToyPackPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class RealitySWAPClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Codecs are registered before every receiver set up below and in
        // RealitySwapNetwork.registerClient, so each payload ID can be decoded when it arrives.
        PayloadTypeRegistry.playS2C().register(TimerPayload.ID, TimerPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ScrambleKeysPayload.ID, ScrambleKeysPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ToyPackPayload.ID, ToyPackPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(FovPayload.ID, FovPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(RealityNamePayload.ID, RealityNamePayload.CODEC);
        // Key hints are drawn only while KeyRandomClient reports itself active, and the HudOverlay
        // callback is registered separately.
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            if (KeyRandomClient.isActive()) {
                KeyRandomClient.renderKeyHints(context);
            }
        });
        HudRenderCallback.EVENT.register(new HudOverlay());
        RealitySwapNetwork.registerClient();
        // For example, a fov of 259.9 clears the upside-down state and 260.0 sets it, and the new
        // state is logged after each update.
        ClientPlayNetworking.registerGlobalReceiver(FovPayload.ID, (payload, context) -> {
            class_310.method_1551().execute(() -> {
                // A FOV of 260 or more marks the upside-down reality
                ClientRealityState.setUpsideDownActive(payload.fov() >= 260.0f);
                System.out.println("[RealitySWAP] Estado UpsideDown: " + ClientRealityState.isUpsideDownActive());
            });
        });
        ClientPlayNetworking.registerGlobalReceiver(ToyPackPayload.ID, (payload, context) -> {
            class_310.method_1551().execute(() -> {
                // Only a true flag starts the download and enable step, and a false flag does
                // nothing, so this receiver never turns the pack off.
                if (payload.activate()) {
                    ToyPackEnabler.downloadAndApplyToyPack();
                }
            });
        });
        // The plain name string becomes a literal text component before it reaches the HUD.
        ClientPlayNetworking.registerGlobalReceiver(RealityNamePayload.ID, (payload, context) -> {
            class_310.method_1551().execute(() -> HudOverlay.setReality(
                    class_2561.method_43470(payload.name()), payload.ticks(), payload.paused()
            ));
        });
    }
}
