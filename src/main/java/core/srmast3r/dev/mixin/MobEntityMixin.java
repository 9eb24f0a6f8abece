/*
 * Mixes into class_1308 as an abstract class implementing MobAccessor, declaring the same two
 * field accessors again as abstract methods for Mixin to generate.
 */
package core.srmast3r.dev.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public abstract class MobEntityMixin implements MobAccessor {

    @Override
    @Accessor("goalSelector")
    public abstract class_1355 getGoalSelector();

    @Override
    @Accessor("targetSelector")
    public abstract class_1355 getTargetSelector();

}
