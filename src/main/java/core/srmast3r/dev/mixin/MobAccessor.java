/*
 * Exposes class_1308's goalSelector and targetSelector fields through generated getters, reached
 * by casting a mob to this interface.
 */
package core.srmast3r.dev.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobAccessor {

    @Accessor("goalSelector")
    class_1355 getGoalSelector();

    @Accessor("targetSelector")
    class_1355 getTargetSelector();
}
