/*
 * Tracks which players are under the angry-mob reality and attaches or detaches attack goals on
 * passive mobs to match. applyEffect records the player, sends the reality name with 6000 ticks
 * and a title, and on its first call walks the entities of every server world. removeEffect drops
 * the player and, once the set is empty, takes each stored goal off its mob. Only mobs present
 * when the goals are first added are given one here.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.mixin.MobAccessor;
import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;
import core.srmast3r.dev.reality.goals.PassiveAttackGoal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Passive mobs turn on players. The goals are shared by all players: the first applyEffect gives every passive mob in
 * every world a PassiveAttackGoal, and only the last removeEffect takes them away.
 */
public class nonhostile implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();
    private final Map<class_1296, PassiveAttackGoal> addedGoals = new HashMap<>();
    private boolean effectActive = false;

    @Override
    public void applyEffect(class_3222 player) {
        // A set keyed by UUID, so applying twice to one player counts once, and a single
        // removeEffect clears that player.
        affectedPlayers.add(player.method_5667());
        RealitySwapNetwork.sendRealityName(player, "Mobs Furiosos", 6000, false);
        sendTitle(player);
        // effectActive keeps a second player's applyEffect from adding a second goal to each mob.
        if (!effectActive) {
            for (class_3218 world : player.method_5682().method_3738()) {
                for (class_1297 entity : world.method_27909()) {
                    if (entity instanceof class_1296 passive) {
                        PassiveAttackGoal goal = new PassiveAttackGoal(passive);
                        ((MobAccessor) passive).getGoalSelector().method_6277(1, goal);
                        // The map remembers which goal went on which mob, so the removal can take
                        // off exactly that instance.
                        addedGoals.put(passive, goal);
                    }
                }
            }
            effectActive = true;
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        // Goals are removed only when the last tracked player is gone and goals were actually
        // added. The map is then cleared so a later applyEffect starts fresh.
        if (affectedPlayers.isEmpty() && effectActive) {
            addedGoals.forEach((mob, goal) -> ((MobAccessor) mob).getGoalSelector().method_6280(goal));
            addedGoals.clear();
            effectActive = false;
        }
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Run as server commands: the times are 10, 40 and 10 ticks, the subtitle is set to
            // empty, and the title command comes last because setting the title is what shows it.
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"税\"}");
        }
    }

    @Override
    public class_2561 getStartMessage() {
        return class_2561.method_43470("\n §8| §fRealidad Modificada \n\n §c¡Los mobs pacíficos §4ya no lo son§c! §fCuidado con vacas y cerdos.\n ");
    }

    @Override
    public int getWeight() {
        return 5;
    }
}
