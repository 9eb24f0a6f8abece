/*
 * Replaces class_1308's tryAttack when the attacker is a class_1296 and the target is a
 * class_1309. The hit deals a fixed damage using a source built from the attacker, plays a sound
 * at the target's position on success and returns the hit's result. Any other pairing falls
 * through to the original method.
 */
package core.srmast3r.dev.mixin;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1308.class)
public abstract class MobAttackMixin {

    @Inject(method = "tryAttack", at = @At("HEAD"), cancellable = true)
    private void injectCustomAttack(class_1297 target, CallbackInfoReturnable<Boolean> cir) {
        if ((Object)this instanceof class_1296 passive && target instanceof class_1309 livingTarget) {
            // When the target's method_5655 check is true, the attack reports failure and deals no
            // damage.
            if (livingTarget.method_5655()) {
                cir.setReturnValue(false);
                return;
            }
            float damage = 10.0f;
            // The flag returned by method_5643 decides both whether the sound plays and what
            // tryAttack returns.
            boolean success = livingTarget.method_5643(livingTarget.method_48923().method_48812(passive), damage);

            if (success) {
                class_1937 world = passive.method_37908();
                world.method_43128(null, livingTarget.method_23317(), livingTarget.method_23318(), livingTarget.method_23321(),
                        class_3417.field_15115, class_3419.field_15248, 1.0f, 1.0f);
            }
            // Setting the return value on a cancellable callback also skips the original method.
            cir.setReturnValue(success);
        }
    }
}
