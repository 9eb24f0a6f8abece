/*
 * Replaces the field of view with 260 while the client's upside-down flag is set; with the flag
 * off, getFov runs unchanged.
 */
package core.srmast3r.dev.mixin;

import core.srmast3r.dev.client.ClientRealityState;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    // Above 180 degrees the picture is drawn upside down
    @Inject(method = "getFov", at = @At("HEAD"), cancellable = true)
    private void injectUpsideDownFov(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        if (ClientRealityState.isUpsideDownActive()) {
            // Setting a return value at HEAD on a cancellable injection skips the rest of getFov.
            cir.setReturnValue(260.0);
        }
    }
}
