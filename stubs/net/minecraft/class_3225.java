// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a player breaking a block (loot tables are not
// rebuilt: the block itself drops nothing here).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    public boolean method_14266(class_2338 pos) {
        class_1937 world = player.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        world.method_8501(pos, class_2246.field_10124.method_9564());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, null);
        return true;
    }
}
