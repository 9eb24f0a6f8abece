/*
 * Declares an empty mixin on class_638 that adds no fields, methods or injections.
 */
package core.srmast3r.dev.mixin;

import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_638.class)
public class ClientWorldMixin {
}
