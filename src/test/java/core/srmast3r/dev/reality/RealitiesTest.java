/*
 * Walks the reality rotation through one launched game, one @Order step per reality, and checks
 * the effects on the world, on Steve and on the client. nextReality clears the log, runs the event
 * manager's next event and one tick, then reads the reality name from the first RealityNamePayload
 * sent to Steve, so each test first asserts which reality came up. The world, the players and the
 * entities are shared, so later steps rely on what earlier ones left. For example, step 2 expects
 * the keys scrambled in step 1 to be restored, and step 13 counts the creepers made in step 12.
 */
package core.srmast3r.dev.reality;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import core.srmast3r.dev.client.KeyRandomClient;
import core.srmast3r.dev.reality.events.RealityEventManager;
import host.Launcher;
import host.Log;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4588;
import net.minecraft.class_5134;
import net.minecraft.class_776;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rotation, one reality a test in weight order, as the end of each round runs it: each test checks that the previous
 * reality was taken back and that the new one does what it says, with the mixins applied.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RealitiesTest {
    private static Launcher game;
    private static class_3218 world;
    private static class_3222 steve;

    @BeforeAll
    static void start(@TempDir Path run) throws Exception {
        game = Launcher.start(run.toFile());
        world = game.server.method_30002();
        steve = game.steve;
    }

    /** Ends a round: the next reality, then one tick; returns the reality name sent to Steve's HUD. */
    private static String nextReality() {
        Log.clear();
        RealityEventManager.executeNextEvent(game.server);
        game.tick();
        // The regex keeps what lies between name= and ", ticks="; the result is null when no such
        // packet was sent.
        return Log.lines().stream().filter(line -> line.startsWith("[packet -> Steve] RealityNamePayload[name="))
                .map(line -> line.replaceAll(".*name=(.*), ticks=.*", "$1")).findFirst().orElse(null);
    }

    private static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            game.tick();
        }
    }

    private static <T extends class_1297> List<T> entities(Class<T> type) {
        // The world's entity Iterable is turned into a stream and filtered by class, so get(0) is
        // the first match in iteration order.
        return Stream.of(world.method_27909()).flatMap(all -> java.util.stream.StreamSupport.stream(all.spliterator(), false))
                .filter(type::isInstance).map(type::cast).toList();
    }

    private static double scale(class_1309 entity) {
        return entity.method_5996(class_5134.field_47760).method_6201();
    }

    private static List<String> movementKeys() {
        var options = game.client.field_1690;
        // The four bindings as key names, in the same order KeyRandomClient uses.
        return Stream.of(options.field_1894, options.field_1881, options.field_1913, options.field_1849).map(class_304::method_1428).toList();
    }

    @Test
    @Order(1)
    void wasdScramblesEveryMovementKeyOnTheClient() {
        List<String> original = movementKeys();
        assertEquals("¿WASD?", nextReality());
        List<String> scrambled = movementKeys();
        assertTrue(KeyRandomClient.isActive());
        // Every key still present as a set but each one moved: a derangement of the four.
        assertEquals(Set.copyOf(original), Set.copyOf(scrambled));
        for (int i = 0; i < 4; i++) {
            assertNotEquals(original.get(i), scrambled.get(i));
        }
        assertTrue(Log.lines().stream().anyMatch(line -> line.startsWith("[chat -> Steve]") && line.contains("Modo Zurdo")));
        // The same title timings of 10, 40 and 10 ticks that the realities send through commands.
        assertTrue(Log.lines().contains("[command] title Steve times 10 40 10"));
    }

    @Test
    @Order(2)
    void upsideDownRestoresTheKeysAndTurnsTheView() {
        assertEquals("Pantalla Invertida", nextReality());
        assertFalse(KeyRandomClient.isActive());
        // Leaving ¿WASD? restores the defaults, and the renderer's getFov now answers the mixin's
        // 260.
        assertEquals(List.of("key.keyboard.w", "key.keyboard.s", "key.keyboard.a", "key.keyboard.d"), movementKeys());
        assertEquals(260.0, game.client.field_1773.method_3196(null, 0, false));
    }

    @Test
    @Order(3)
    void giantMobsGrowEveryMobAndOnesThatComeLater() {
        assertEquals("Gigantismo Animal", nextReality());
        // With the upside-down flag cleared, getFov is back to 70.
        assertEquals(70.0, game.client.field_1773.method_3196(null, 0, false));
        class_1296 cow = entities(class_1296.class).get(0);
        // A passive mob that already exists is at scale 7 at once, while the player stays at 1.
        assertEquals(7.0, scale(cow));
        assertEquals(1.0, scale(steve));
        // An anonymous subclass spawns a new passive mob after the reality started, to check mobs
        // that arrive later.
        class_1296 calf = new class_1296(class_1299.field_6085, world) {};
        calf.method_5814(-2, 64, -2);
        world.method_8649(calf);
        // A later mob grows over time: 5.5 after 50 ticks and 7 after 100.
        ticks(50);
        assertEquals(5.5, scale(calf), 1e-9);
        ticks(50);
        assertEquals(7.0, scale(calf), 1e-9);
        // Two more values expected on a grown mob: 2.8 on this attribute and 140/3 (about 46.667)
        // on the other, compared within 1e-4.
        assertEquals(2.8, calf.method_5996(class_5134.field_23721).method_6201(), 1e-9);
        assertEquals(140.0 / 3, calf.method_6063(), 1e-4);
    }

    @Test
    @Order(4)
    void noArmorToolsDropsArmourAndToolsOnAJump() {
        assertEquals("Un simple vacio", nextReality());
        // Giant mobs are undone: scale 1, and the other two values back at 20 and 2.
        assertTrue(entities(class_1296.class).stream().allMatch(mob -> scale(mob) == 1.0 && mob.method_6063() == 20
                && mob.method_5996(class_5134.field_23721).method_6201() == 2));
        // A jump and two ticks must drop the sword and armour as item entities, leave the armour
        // slots and slot 0 empty, and keep the slot 1 item.
        steve.method_6043();
        ticks(2);
        Set<String> dropped = entities(class_1542.class).stream().map(item -> item.method_6983().method_7909().toString()).collect(Collectors.toSet());
        assertTrue(dropped.containsAll(Set.of("iron_sword", "iron_helmet", "iron_chestplate")));
        assertTrue(steve.method_31548().field_7548.stream().allMatch(class_1799::method_7960));
        assertTrue(steve.method_31548().method_5438(0).method_7960());
        assertEquals(class_1802.field_8229, steve.method_31548().method_5438(1).method_7909());
        assertTrue(Log.lines().contains("[action bar -> Steve] ¡Tu equipo cayó por saltar!"));
    }

    @Test
    @Order(5)
    void nonhostileTurnsPassiveMobsOnPlayers() {
        assertEquals("Mobs Furiosos", nextReality());
        class_1296 cow = entities(class_1296.class).get(0);
        // The cow is placed one block beside Steve so that its added goal can strike within one
        // tick.
        cow.method_5814(steve.method_23317() + 1, steve.method_23318(), steve.method_23321());
        float health = steve.method_6032();
        ticks(1);
        // One tick costs Steve 4 health, and the mob's own attack then costs 10 more, 14 in total.
        assertEquals(health - 4, steve.method_6032());
        // MobAttackMixin: a passive mob's own attack deals 10, and none to an invulnerable target
        assertTrue(cow.method_6121(steve));
        assertEquals(health - 14, steve.method_6032());
        steve.method_5684(true);
        assertFalse(cow.method_6121(steve));
        steve.method_5684(false);
        // Invulnerability is turned off and health reset to 20 so the next reality starts from
        // full health.
        steve.method_6033(20);
    }

    @Test
    @Order(6)
    void limboCalmsTheMobsAndSendsEveryoneToTheLimbo() {
        assertEquals("Limbo", nextReality());
        class_1296 cow = entities(class_1296.class).get(0);
        cow.method_5814(steve.method_23317() + 1, steve.method_23318(), steve.method_23321());
        // Forty ticks beside the cow leave Steve at 20, which shows the attack goals were taken
        // off.
        ticks(40);
        assertEquals(20.0f, steve.method_6032());
        // Every player is sent to the limbo dimension, and fall damage is turned off there.
        assertTrue(Log.lines().contains("[command] execute in limbo:limbo_dim run tp @a 180.35 211.01 881.97 -189.52 86.33"));
        assertTrue(Log.lines().contains("[command] execute in limbo:limbo_dim run gamerule fallDamage false"));
    }

    @Test
    @Order(7)
    void pitufoBringsPlayersBackAndShrinksThem() {
        assertEquals("Zarela Pov", nextReality());
        // Players are brought back to 0.5 200 0.5 in the overworld and shrunk to 0.001.
        assertTrue(Log.lines().contains("[command] execute in minecraft:overworld run tp @a 0.5 200 0.5 0 0"));
        assertEquals(0.001, scale(steve));
    }

    @Test
    @Order(8)
    void gravityGivesJumpAndLiftsItemsNearThePlayer() {
        assertEquals("Gravedad Lunar", nextReality());
        assertEquals(1.0, scale(steve));
        // The two effects are expected at amplifiers 5 and 2.
        assertEquals(5, steve.method_6112(class_1294.field_5913).method_5578());
        assertEquals(2, steve.method_6112(class_1294.field_5906).method_5578());
        class_1542 bread = entities(class_1542.class).stream().filter(item -> item.method_6983().method_7909() == class_1802.field_8229).findFirst().orElseThrow();
        double y = bread.method_23318();
        ticks(1);
        // An item on the ground rises within one tick.
        assertTrue(bread.method_23318() > y);
    }

    @Test
    @Order(9)
    void aPlayerWhoJoinsDuringARealityGetsIt() {
        Log.clear();
        game.type("join Alex");
        // Alex is the second entry in the player list, after Steve.
        class_3222 alex = game.server.method_3760().method_14571().get(1);
        assertTrue(alex.method_6059(class_1294.field_5913));
        assertTrue(Log.lines().stream().anyMatch(line -> line.startsWith("[chat -> Alex]") && line.contains("Luna")));
        // The late joiner receives the same name payload Steve got.
        assertTrue(Log.lines().contains("[packet -> Alex] RealityNamePayload[name=Gravedad Lunar, ticks=6000, paused=false]"));
    }

    @Test
    @Order(10)
    void todoEsOroTurnsTheGroundToGoldAndPaysForOresAndKills() {
        assertEquals("Todo es oro", nextReality());
        assertFalse(steve.method_6059(class_1294.field_5913));
        // Ground below the player's level turns to gold, both under the spawn point and eight
        // blocks away.
        assertEquals(class_2246.field_10205, world.method_8320(new class_2338(0, 63, 0)).method_26204());
        assertEquals(class_2246.field_10205, world.method_8320(new class_2338(-8, 60, 8)).method_26204());
        // The player's own level stays as it is
        world.method_8501(new class_2338(2, 64, 0), class_2246.field_10340.method_9564());
        ticks(1);
        // A block placed at y 64, the player's level, is still the same block after a tick.
        assertEquals(class_2246.field_10340, world.method_8320(new class_2338(2, 64, 0)).method_26204());

        class_2338 ore = new class_2338(3, 64, 0);
        world.method_8501(ore, class_2246.field_10442.method_9564());
        int before = entities(class_1542.class).size();
        assertTrue(steve.field_13974.method_14266(ore));
        // The new drops are the tail of the entity list past the earlier count: 9 items, all of
        // one kind.
        List<class_1542> drops = entities(class_1542.class).subList(before, entities(class_1542.class).size());
        assertEquals(9, drops.size());
        assertTrue(drops.stream().allMatch(item -> item.method_6983().method_7909() == class_1802.field_8477));

        class_1588 zombie = entities(class_1588.class).get(0);
        before = entities(class_1542.class).size();
        zombie.method_5643(steve.method_48923().method_48802(steve), 100);
        // 100 damage from Steve kills the zombie, giving 6 drops and a power-0 explosion logged at
        // its position.
        assertEquals(before + 6, entities(class_1542.class).size());
        assertTrue(Log.lines().contains("[explosion] power 0.0 at " + zombie.method_19538()));

        class_776 renderer = new class_776();
        class_4588 chunkMesh = new class_4588() {};
        // A fresh block renderer with a stub mesh is asked to draw the placed block. It records
        // the gold block state instead, into that same mesh.
        renderer.method_3355(class_2246.field_10340.method_9564(), ore, world, null, chunkMesh, true, null);
        assertEquals(List.of(class_2246.field_10205.method_9564()), renderer.drawn);
        assertEquals(List.of(chunkMesh), renderer.buffers);
    }

    @Test
    @Order(11)
    void babyModeShrinksEveryoneAndGoldStopsRendering() {
        assertEquals("Modo Bebé", nextReality());
        class_776 renderer = new class_776();
        renderer.method_3355(class_2246.field_10340.method_9564(), new class_2338(0, 0, 0), world, null, null, true, null);
        // Once the gold reality ends, the renderer draws the requested state unchanged.
        assertEquals(List.of(class_2246.field_10340.method_9564()), renderer.drawn);
        // Both the player and a passive mob are at half scale.
        assertEquals(0.5, scale(steve));
        assertEquals(0.5, scale(entities(class_1296.class).get(0)));
    }

    @Test
    @Order(12)
    void todoEsLavaTurnsNearbyLeavesIntoCreepers() {
        assertEquals("¡Cuidado con los árboles!", nextReality());
        assertEquals(1.0, scale(steve));
        // Moving Steve to (4.5, 64, 4.5) puts him near leaves, and one tick later at least one
        // creeper exists.
        steve.method_5814(4.5, 64, 4.5);
        ticks(1);
        assertFalse(entities(class_1548.class).isEmpty());
    }

    @Test
    @Order(13)
    void theRotationStartsOverAndTheLeavesStayLeaves() {
        assertEquals("¿WASD?", nextReality());
        int creepers = entities(class_1548.class).size();
        ticks(5);
        // After the rotation restarts, five more ticks must not add creepers.
        assertEquals(creepers, entities(class_1548.class).size());
        // Clearing the active reality takes it off the players
        RealityEventManager.clearAllActiveEvents(game.server);
        ticks(1);
        // Clearing the active reality also restored the keys that ¿WASD? had scrambled.
        assertFalse(KeyRandomClient.isActive());
    }
}
