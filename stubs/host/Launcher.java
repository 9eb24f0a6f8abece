// The start (the host's part, a stand-in for Fabric Loader launching Minecraft with this mod): reads fabric.mod.json,
// calls the main and then the client entrypoints, builds a small world with the player Steve, fires Fabric's command
// registration, runs the server at 20 ticks a second and each line typed on standard input as a command of Steve
// ("join NAME" connects another player, "stop" ends). In single player it renders the HUD once a second to run/hud.png.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.web.OutsideServers;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sets the game up in a fixed order: the world, then the main and client entrypoints, then command
 * registration, then Steve, so commands are registered before any player connects. The run method
 * is private, so starting through start leaves ticking to the caller, who calls tick and type
 * directly.
 */
public class Launcher {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client;
    public final class_3222 steve;
    private final File runDirectory;

    private Launcher(File runDirectory) throws Exception {
        this.runDirectory = runDirectory;
        boolean singlePlayer = FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
        buildWorld(server.method_30002());
        client = singlePlayer ? new class_310(runDirectory, "Steve") : null;
        if (singlePlayer) {
            OutsideServers.install();
        }
        JsonObject entrypoints;
        // Reads only the first fabric.mod.json the class loader finds, whereas Fabric Loader
        // collects entrypoints from every mod.
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            entrypoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) newInstance(main)).onInitialize();
        }
        if (singlePlayer) {
            for (JsonElement clientEntrypoint : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) newInstance(clientEntrypoint)).onInitializeClient();
            }
        }
        // Passes null where Fabric supplies a registry access object, so a callback that reads it
        // gets null.
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), null,
                singlePlayer ? class_2170.class_5364.field_25421 : class_2170.class_5364.field_25420);
        steve = new class_3222(server, server.method_30002(), "Steve");
        if (singlePlayer) {
            client.field_1687 = new class_638("minecraft:overworld");
            client.field_1724 = new class_746(client.field_1687, "Steve");
            client.field_1724.method_5826(steve.method_5667());
        }
        connect(steve);
    }

    public static void main(String[] args) throws Exception {
        new Launcher(new File("run")).run(System.in);
    }

    /** Starts the game once in this JVM, with its run directory; the tests' way in. */
    public static Launcher start(File runDirectory) throws Exception {
        return new Launcher(runDirectory);
    }

    private static Object newInstance(JsonElement entrypoint) throws Exception {
        // Each entrypoint must be a plain class name with a no-argument constructor; Fabric also
        // accepts object entries with an adapter and member references.
        return Class.forName(entrypoint.getAsString(), true, Launcher.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }

    private static void buildWorld(class_3218 world) {
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.method_8501(new class_2338(x, 60, z), class_2246.field_10340.method_9564());
                world.method_8501(new class_2338(x, 61, z), class_2246.field_10340.method_9564());
                world.method_8501(new class_2338(x, 62, z), class_2246.field_10566.method_9564());
                world.method_8501(new class_2338(x, 63, z), class_2246.field_10219.method_9564());
            }
        }
        class_2248[] ores = {class_2246.field_10442, class_2246.field_10212, class_2246.field_10571, class_2246.field_10418};
        for (int i = 0; i < ores.length; i++) {
            world.method_8501(new class_2338(2, 63, i - 1), ores[i].method_9564());
        }
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int y = 66; y <= 68; y++) {
                    if (y < 68 || Math.abs(dx) + Math.abs(dz) <= 1) {
                        world.method_8501(new class_2338(5 + dx, y, 5 + dz), class_2246.field_10503.method_9564());
                    }
                }
            }
        }
        for (int y = 64; y <= 67; y++) {
            world.method_8501(new class_2338(5, y, 5), class_2246.field_10431.method_9564());
        }
        spawn(world, new class_1296(class_1299.field_6085, world) {}, -3.5, 3.5);
        spawn(world, new class_1296(class_1299.field_6093, world) {}, -4.5, -3.5);
        spawn(world, new class_1588(class_1299.field_6051, world) {}, 6.5, -6.5);
        spawn(world, new class_1542(world, 0, 0, 0, new class_1799(class_1802.field_8229)), 1.5, 3.5);
    }

    private static void spawn(class_3218 world, class_1297 entity, double x, double z) {
        entity.method_5814(x, 64, z);
        entity.method_24830(true);
        world.method_8649(entity);
    }

    /** A player connecting: placed at the spawn with iron armour, a sword and bread, then joined to the server. */
    public class_3222 connect(class_3222 player) {
        player.method_5814(0.5, 64, 0.5);
        player.method_24830(true);
        player.method_31548().field_7548.set(2, new class_1799(class_1802.field_8523));
        player.method_31548().field_7548.set(3, new class_1799(class_1802.field_8743));
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8371));
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8229, 4));
        server.method_3760().connect(player);
        return player;
    }

    /** One server tick, then the client runs the tasks handed to it. */
    public void tick() {
        server.method_3748(() -> true);
        if (client != null) {
            client.method_5383();
        }
    }

    /** A line typed on the console, run as Steve's command. */
    public void type(String line) {
        if (line.startsWith("join ")) {
            connect(new class_3222(server, server.method_30002(), line.substring(5).trim()));
        } else if (!line.isBlank()) {
            server.method_3734().method_44252(steve.method_5671(), line.trim());
        }
    }

    private void run(InputStream input) throws InterruptedException {
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader lines = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
                for (String line; (line = lines.readLine()) != null; ) {
                    typed.add(line);
                }
            } catch (Exception e) {
                Log.line("[console] " + e.getMessage());
            }
        }, "Console");
        reader.setDaemon(true);
        reader.start();
        Log.line("[host] " + (client != null ? "single player" : "dedicated server") + " running; type game start, game pause, game resume, join NAME or stop");
        long next = System.nanoTime();
        for (int ticks = 1; ; ticks++) {
            for (String line; (line = typed.poll()) != null; ) {
                if (line.trim().equals("stop")) {
                    return;
                }
                type(line);
            }
            tick();
            if (client != null && ticks % 20 == 0) {
                HudPicture.write(new File(runDirectory, "hud.png"));
            }
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) {
                Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            }
        }
    }
}
