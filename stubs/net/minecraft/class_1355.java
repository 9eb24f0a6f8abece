// Stand-in for Minecraft's GoalSelector (class_1355): goals start when they can, tick while they should continue.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(entry -> entry.priority));
    }

    public void method_6280(class_1352 goal) {
        for (Entry entry : goals) {
            if (entry.goal == goal && entry.running) {
                goal.method_6270();
            }
        }
        goals.removeIf(entry -> entry.goal == goal);
    }

    /**
     * Every goal that can start is started, with no check, as the game makes, of controls held by
     * a goal of higher priority.
     */
    public void method_6275() {
        for (Entry entry : new ArrayList<>(goals)) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.goal.method_6270();
                entry.running = false;
            } else if (!entry.running && entry.goal.method_6264()) {
                entry.goal.method_6269();
                entry.running = true;
            }
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    private static final class Entry {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        private Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
