/*
 * Runs a repeating round timer for every online player. startGame schedules a countdown through
 * ServerScheduler that fires every 20 ticks and then calls startGameNow. onServerTick runs on
 * every server tick and measures wall-clock time against startTime. It sends the remaining time to
 * clients in ticks (seconds × 20) and, when the time runs out, calls endGame, which fires the next
 * reality event and restarts the clock at once. Pausing stores the seconds left, and resuming
 * moves startTime back to match, so the static state stays consistent between calls.
 */
package core.srmast3r.dev;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.events.RealityEventManager;
import core.srmast3r.dev.util.MessageUtil;
import core.srmast3r.dev.util.ServerScheduler;

import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class GameManager {
    /**
     * Round length in seconds; every value sent to clients is this times 20, for example 300 × 20
     * = 6000 ticks.
     */
    private static final long GAME_DURATION_SECONDS = 300; // 5 min
    private static long currentGameDuration = GAME_DURATION_SECONDS;

    private static long startTime = 0;
    private static long pausedTimeRemaining = 0;
    private static boolean gameRunning = false;
    private static boolean isPaused = false;
    private static boolean countingDown = false;
    /**
     * Index of the last elapsed second already sent to clients; -1 means nothing has been sent
     * yet.
     */
    private static long lastBroadcastSecond = -1;

    /** Inicia cuenta regresiva 5→0 y luego empieza el juego */
    public static void startGame(MinecraftServer server) {
        // A game that is running but paused can be started again, which begins a fresh countdown;
        // only an unpaused running game or a countdown already in progress is rejected.
        if ((gameRunning && !isPaused) || countingDown) return;
        countingDown = true;

        // Single-element arrays let the lambda change the counter and refer to itself when it
        // cancels its own repetition.
        int[] countdown = {5};
        Runnable[] taskWrapper = new Runnable[1];

        taskWrapper[0] = () -> {
            if (countdown[0] > 0) {
                // The post-decrement shows 5, 4, 3, 2, 1 on the first five runs; the sixth run
                // sees 0 and takes the else branch.
                int secondsLeft = countdown[0]--;
                for (class_3222 player : server.method_3760().method_14571()) {
                    MessageUtil.sendChat(player, "<#fce38a>" + secondsLeft);
                    MessageUtil.sendTitle(player, "<#fce38a>" + secondsLeft, "", 0, 1000, 500);
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14627, class_3419.field_15248, 0.6f, 1.1f);
                }
            } else {
                for (class_3222 player : server.method_3760().method_14571()) {
                    MessageUtil.sendChat(player, "<#95e1d3>¡Ya!");
                    MessageUtil.sendTitle(player, "<#95e1d3>¡Ya!", "", 0, 1000, 500);

                    // The HUD gets the full round, 300 × 20 = 6000 ticks, and the reality name
                    // reset to the default.
                    RealitySwapNetwork.sendRealityName(player, "Minecraft Normal", (int) GAME_DURATION_SECONDS * 20, false);

                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14709, class_3419.field_15248, 0.7f, 0.9f);
                }
                // The task cancels itself before the round starts so that the else branch fires
                // only once; clearing countingDown lets startGame be called again later.
                ServerScheduler.cancel(taskWrapper[0]);
                countingDown = false;
                startGameNow(server);
            }
        };

        ServerScheduler.runRepeating(server, taskWrapper[0], 20);
    }

    /** Inicia el contador del juego */
    private static void startGameNow(MinecraftServer server) {
        gameRunning = true;
        isPaused = false;
        // The timer uses wall-clock milliseconds rather than counting ticks, so server lag does
        // not stretch the round.
        startTime = System.currentTimeMillis();
        currentGameDuration = GAME_DURATION_SECONDS;

        MessageUtil.broadcast("<#fce38a><bold>¡Cambio de realidad iniciado!");
    }

    /** COMANDO: /game pause */
    public static int handlePauseCommand(class_2168 source) {
        if (!gameRunning) {
            source.method_9213(class_2561.method_43470("§cEl juego no está en marcha"));
            return 0;
        }
        if (isPaused) {
            source.method_9213(class_2561.method_43470("§6El juego ya está pausado"));
            return 0;
        }
        pauseTimer(source.method_9211());
        source.method_9226(() -> class_2561.method_43470("§6Temporizador pausado"), false);
        return 1;
    }

    /** COMANDO: /game resume */
    public static int handleResumeCommand(class_2168 source) {
        if (!gameRunning) {
            source.method_9213(class_2561.method_43470("§cEl juego no está en marcha"));
            return 0;
        }
        if (!isPaused) {
            source.method_9213(class_2561.method_43470("§cEl juego no está pausado"));
            return 0;
        }
        resumeTimer(source.method_9211());
        source.method_9226(() -> class_2561.method_43470("§aTemporizador reanudado"), false);
        return 1;
    }

    private static void pauseTimer(MinecraftServer server) {
        isPaused = true;
        // Integer division drops the partial second; for example, 100.7 s elapsed of 300 leaves
        // 300 − 100 = 200.
        pausedTimeRemaining = currentGameDuration - (System.currentTimeMillis() - startTime) / 1000;

        RealitySwapNetwork.broadcastTimeUpdate(server, (int) pausedTimeRemaining * 20, true);
        MessageUtil.broadcast("<#f38181><bold>¡Temporizador pausado!");
    }

    private static void resumeTimer(MinecraftServer server) {
        isPaused = false;
        // Moves startTime back by the seconds already used. For example, 200 left of 300 gives now
        // − 100000 ms, so onServerTick reads 100 s elapsed and carries on from 200.
        startTime = System.currentTimeMillis() - ((currentGameDuration - pausedTimeRemaining) * 1000);

        RealitySwapNetwork.broadcastTimeUpdate(server, (int) pausedTimeRemaining * 20, false);
        MessageUtil.broadcast("<#95e1d3><bold>¡Temporizador reanudado!");
    }

    public static void onServerTick(MinecraftServer server) {
        if (!gameRunning || isPaused) return;

        long currentTime = System.currentTimeMillis();
        long elapsedMillis = currentTime - startTime;
        long currentSecond = elapsedMillis / 1000;

        // The end check runs before the per-second update, so the final 0 is sent by endGame and
        // not by the broadcast below.
        if (elapsedMillis >= currentGameDuration * 1000) {
            endGame(server);
            return;
        }

        // Sends at most once per new second. For example, 4500 ms elapsed gives second 4, which
        // leaves 296 s, sent as 5920 ticks.
        if (currentSecond != lastBroadcastSecond) {
            lastBroadcastSecond = currentSecond;
            long remainingSeconds = currentGameDuration - currentSecond;
            RealitySwapNetwork.broadcastTimeUpdate(server, (int) remainingSeconds * 20, false);
        }
    }

    private static void endGame(MinecraftServer server) {
        RealitySwapNetwork.broadcastTimeUpdate(server, 0,  false);

        RealityEventManager.executeNextEvent(server);

        for (class_3222 player : server.method_3760().method_14571()) {
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14671, class_3419.field_15251, 0.8f, 0.7f);
        }

        // gameRunning stays true, so the next tick counts a new 300-second cycle from the reset
        // startTime, and lastBroadcastSecond differs from the new second 0.
        resetGameTimer(server);
    }

    private static void resetGameTimer(MinecraftServer server) {
        startTime = System.currentTimeMillis();
        isPaused = false;
        currentGameDuration = GAME_DURATION_SECONDS;

        RealitySwapNetwork.broadcastTimeUpdate(server, (int) currentGameDuration * 20, false);

        MessageUtil.broadcast("<#a8d8ea><bold>¡Nuevo ciclo de realidad iniciado!");
    }
}
