/*
 * Drives the /game command through a launched game as Steve and checks the lines the host logs:
 * refusals before a game, the countdown and start, pause and resume answers, and the end of the
 * first round. The tests run in @Order sequence against one shared Launcher, so each relies on the
 * state the previous one left. type clears the log, types the command, advances the given number
 * of ticks and returns what was logged.
 */
package core.srmast3r.dev;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.srmast3r.dev.client.KeyRandomClient;
import host.Launcher;
import host.Log;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** /game start, pause and resume, typed as Steve through the dispatcher, with the server ticking. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameCommandTest {
    /**
     * One game for the whole class, started once in a temporary directory.
     */
    private static Launcher game;

    @BeforeAll
    static void start(@TempDir Path run) throws Exception {
        game = Launcher.start(run.toFile());
    }

    private static List<String> type(String command, int ticks) {
        Log.clear();
        game.type(command);
        for (int i = 0; i < ticks; i++) {
            game.tick();
        }
        return Log.lines();
    }

    @Test
    @Order(1)
    void pauseAndResumeRefuseWhileNoGameRuns() {
        // Order 1 runs before any start, so both commands must give the same not-running error.
        assertTrue(type("game pause", 0).contains("[error -> Steve] §cEl juego no está en marcha"));
        assertTrue(type("game resume", 0).contains("[error -> Steve] §cEl juego no está en marcha"));
    }

    @Test
    @Order(2)
    void startCountsDownOncePerSecondThenStartsTheTimer() {
        // The expected result is one number every 20 ticks from tick 20 to tick 100. Stopping at
        // 119 ticks leaves out the go message expected at tick 120.
        List<String> lines = type("game start", 119);
        List<String> chat = lines.stream().filter(line -> line.startsWith("[command] tellraw Steve")).toList();
        // The regex keeps only the text value of each tellraw line: ["",{"text":"5",...}] becomes
        // 5.
        assertEquals(List.of("5", "4", "3", "2", "1"), chat.stream().map(line -> line.replaceAll(".*\"text\":\"([^\"]*)\".*", "$1")).toList());
        assertTrue(lines.contains("[command] title Steve times 0 20 10"));
        // An empty command is typed only to advance one more tick with a fresh log.
        lines = type("", 1);
        // The expected JSON has the leading empty string and one part carrying the colour from its
        // tag.
        assertTrue(lines.contains("[command] tellraw Steve [\"\",{\"text\":\"¡Ya!\",\"color\":\"#95e1d3\"}]"));
        assertTrue(lines.contains("[packet -> Steve] RealityNamePayload[name=Minecraft Normal, ticks=6000, paused=false]"));
        assertTrue(lines.contains("[command] tellraw @a [\"\",{\"text\":\"¡Cambio de realidad iniciado!\",\"color\":\"#fce38a\",\"bold\":true}]"));
        assertTrue(lines.contains("[packet -> Steve] TimerPayload[ticks=6000, isPaused=false]"));
    }

    @Test
    @Order(3)
    void pauseAndResumeAnswerByTheTimerState() {
        // Pause must answer and send a paused TimerPayload. The tick count is matched with \d+
        // because the timer has already been running.
        List<String> lines = type("game pause", 0);
        assertTrue(lines.contains("[feedback -> Steve] §6Temporizador pausado"));
        assertTrue(lines.stream().anyMatch(line -> line.matches("\\[packet -> Steve] TimerPayload\\[ticks=\\d+, isPaused=true]")));
        // A second pause and a second resume are both refused, so each state is entered once.
        assertTrue(type("game pause", 0).contains("[error -> Steve] §6El juego ya está pausado"));
        assertTrue(type("game resume", 0).contains("[feedback -> Steve] §aTemporizador reanudado"));
        assertTrue(type("game resume", 0).contains("[error -> Steve] §cEl juego no está pausado"));
    }

    @Test
    @Order(4)
    void theFirstRoundEndsInTheFirstReality() throws Exception {
        // The five minutes of the round go by at once
        Field startTime = GameManager.class.getDeclaredField("startTime");
        startTime.setAccessible(true);
        // Moving the static startTime back 300000 ms (five minutes) makes the round look finished
        // without waiting.
        startTime.setLong(null, startTime.getLong(null) - 300_000);
        // The round end is awaited in real time: the game ticks every 50 ms for up to 30 s, until
        // the first reality has scrambled the keys.
        long deadline = System.currentTimeMillis() + 30_000;
        Log.clear();
        while (!KeyRandomClient.isActive() && System.currentTimeMillis() < deadline) {
            game.tick();
            Thread.sleep(50);
        }
        assertTrue(KeyRandomClient.isActive());
        List<String> lines = Log.lines();
        // The countdown cancelled itself at "¡Ya!"
        assertTrue(lines.stream().noneMatch(line -> line.startsWith("[command] tellraw Steve")));
        // The timer reaches 0 for the old round, then starts again at 6000 for the new reality.
        assertTrue(lines.contains("[packet -> Steve] TimerPayload[ticks=0, isPaused=false]"));
        assertTrue(lines.contains("[packet -> Steve] RealityNamePayload[name=¿WASD?, ticks=6000, paused=false]"));
        assertTrue(lines.contains("[packet -> Steve] TimerPayload[ticks=6000, isPaused=false]"));
        assertTrue(lines.contains("[command] tellraw @a [\"\",{\"text\":\"¡Nuevo ciclo de realidad iniciado!\",\"color\":\"#a8d8ea\",\"bold\":true}]"));
    }
}
