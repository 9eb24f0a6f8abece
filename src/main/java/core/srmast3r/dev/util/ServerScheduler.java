package core.srmast3r.dev.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

/**
 * Runs repeating tasks on the server thread, counted in server ticks.
 */
public class ServerScheduler {
    // Para cada tarea: ticks que faltan para la próxima ejecución y su periodo
    private static final Map<Runnable, int[]> tasks = new LinkedHashMap<>();
    private static boolean initialized = false;

    public static void init() {
        if (initialized) return;
        initialized = true;
        ServerTickEvents.END_SERVER_TICK.register(server -> tick());
    }

    /** The first run comes one period after the call. */
    public static void runRepeating(MinecraftServer server, Runnable task, int periodTicks) {
        tasks.put(task, new int[]{periodTicks, periodTicks});
    }

    public static void cancel(Runnable task) {
        tasks.remove(task);
    }

    private static void tick() {
        // A copy, so a task may cancel itself (or another) while it runs
        for (var entry : new ArrayList<>(tasks.entrySet())) {
            int[] timer = entry.getValue();
            if (tasks.get(entry.getKey()) == timer && --timer[0] <= 0) {
                timer[0] = timer[1];
                entry.getKey().run();
            }
        }
    }
}
