/*
 * Static registry that cycles through reality events. The static block registers eleven events and
 * copies them into sortedEvents ordered by ascending weight. executeNextEvent removes the current
 * event from every online player, moves currentIndex one step around the sorted list, runs the
 * next event's execute for each online player, and records it. applyCurrentEventToPlayer replays
 * the active event for a single player.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.reality.RealityEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RealityEventManager {
    private static final List<RealityEvent> registeredEvents = new ArrayList<>();
    private static List<RealityEvent> sortedEvents = new ArrayList<>();
    /**
     * Starts at -1 so the first executeNextEvent lands on index 0. With 11 events, index 10 wraps
     * to (10 + 1) % 11 = 0.
     */
    private static int currentIndex = -1;
    private static RealityEvent currentEvent = null;

    static {
        // Registrar eventos base
        registerEvent(new KeyRandom());
        registerEvent(new UpsideDownReality());
        registerEvent(new GiantMobs());
        registerEvent(new NoArmorTools());
        registerEvent(new nonhostile());
        registerEvent(new LimboReality());
        registerEvent(new EventoPitufo());
        registerEvent(new Gravity());
        registerEvent(new TodoEsOroEvent());
        registerEvent(new BabyMode());
        registerEvent(new TodoEsLavaEvent());

        // Ordenar por peso
        sortEventsByWeight();
    }

    /**
     * Appends without sorting; sortedEvents, the list executeNextEvent walks, is rebuilt only in
     * the static block.
     */
    public static void registerEvent(RealityEvent event) {
        registeredEvents.add(event);
    }

    private static void sortEventsByWeight() {
        sortedEvents = new ArrayList<>(registeredEvents);
        // List.sort is stable, so events with equal weight keep their registration order.
        sortedEvents.sort(Comparator.comparingInt(RealityEvent::getWeight));
    }

    public static void clearAllActiveEvents(MinecraftServer server) {
        // Takes the current event's effects off the players online now, then forgets it.
        if (currentEvent != null) {
            for (class_3222 player : server.method_3760().method_14571()) {
                currentEvent.removeEffect(player);
            }
        }
        currentEvent = null;
    }

    public static List<RealityEvent> getAllEvents() {
        // Returns the same list object the manager cycles through, not a copy.
        return sortedEvents;
    }
    
    public static RealityEvent getActiveEvent() {
        return currentEvent;
    }

    public static void executeNextEvent(MinecraftServer server) {
        if (sortedEvents.isEmpty()) return;

        // Clearing first leaves currentEvent null while the next event's execute calls run.
        clearAllActiveEvents(server);

        currentIndex = (currentIndex + 1) % sortedEvents.size();
        RealityEvent nextEvent = sortedEvents.get(currentIndex);

        for (class_3222 player : server.method_3760().method_14571()) {
            nextEvent.execute(server, player);
        }
        
        currentEvent = nextEvent;
    }
    
    public static void applyCurrentEventToPlayer(class_3222 player) {
        if (currentEvent != null) {
            // Runs the full execute again, so the player receives the start message. For BabyMode
            // or GiantMobs, whose effectActive flag is already set, only the UUID is added and the
            // world-wide pass is skipped.
            currentEvent.execute(player.method_5682(), player);
        }
    }
}
