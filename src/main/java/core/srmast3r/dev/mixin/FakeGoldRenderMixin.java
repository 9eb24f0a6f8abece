package core.srmast3r.dev.mixin;

import core.srmast3r.dev.reality.events.TodoEsOroEvent;

import net.minecraft.class_1920;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5819;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_776.class)
public class FakeGoldRenderMixin {

    // Renders every block as a gold block for affected players
    @Inject(method = "renderBlock", at = @At("HEAD"), cancellable = true)
    private void injectGoldVisual(
            class_2680 state,
            class_2338 pos,
            class_1920 world,
            class_4587 matrices,
            class_4588 vertexConsumer,
            boolean cull,
            class_5819 random,
            CallbackInfo ci
    ) {
        class_310 client = class_310.method_1551();

        // With no player yet, or a player who is not affected, the original render runs unchanged.
        if (client.field_1724 == null || !TodoEsOroEvent.isPlayerAffected(client.field_1724.method_5667())) {
            return;
        }

        // Gold blocks keep their normal path, which also lets the gold state passed to method_3355
        // below pass through untouched if that call reaches this hook.
        if (state.method_26204() == class_2246.field_10205) {
            return;
        }

        // The double cast lets the mixin class refer to itself as the target class.
        class_776 manager = (class_776)(Object)this;

        class_2680 goldState = class_2246.field_10205.method_9564();

        manager.method_3355(
                goldState,
                pos,
                world,
                matrices,
                vertexConsumer,
                cull,
                random
        );

        // Cancelling skips the original body, so the real block state is never drawn.
        ci.cancel();
    }
}
