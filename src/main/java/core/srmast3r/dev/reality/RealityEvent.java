/*
 * Contract for one swappable effect: the default execute passes getStartMessage to the player
 * through method_7353 and then calls applyEffect, while both tick hooks do nothing unless
 * overridden.
 */
package core.srmast3r.dev.reality;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public interface RealityEvent {
    void applyEffect(class_3222 player);
    void removeEffect(class_3222 player);
    int getWeight();
    class_2561 getStartMessage();

    default void execute(MinecraftServer server, class_3222 player) {
        player.method_7353(getStartMessage(), false);
        applyEffect(player);
    }

    default void tick(MinecraftServer server) {}
    default void tick(class_3222 player) {}
}
