/*
 * Mod entry point that wires every server hook. It registers the server-to-client payload types on
 * a dedicated server and sets up MessageUtil on the first server tick. At the end of each tick, it
 * passes the tick to the active reality event and calls the per-player hooks of the gold and lava
 * events. It also lifts dropped items near gravity players. Kills, player joins, the game timer
 * and the /game start, pause and resume commands are handed to RealityEventManager and
 * GameManager.
 */
package core.srmast3r.dev;

import core.srmast3r.dev.network.FovPayload;
import core.srmast3r.dev.network.RealityNamePayload;
import core.srmast3r.dev.network.ScrambleKeysPayload;
import core.srmast3r.dev.network.TimerPayload;
import core.srmast3r.dev.network.ToyPackPayload;
import core.srmast3r.dev.reality.RealityEvent;
import core.srmast3r.dev.reality.events.Gravity;
import core.srmast3r.dev.reality.events.RealityEventManager;
import core.srmast3r.dev.reality.events.TodoEsLavaEvent;
import core.srmast3r.dev.reality.events.TodoEsOroEvent;
import core.srmast3r.dev.util.MessageUtil;
import core.srmast3r.dev.util.ServerScheduler;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class RealitySWAP implements ModInitializer {

	/**
	 * Instance flag that makes MessageUtil.init run only on the first start-of-tick callback, once
	 * a server object exists.
	 */
	private boolean messageUtilInitialized = false;

	@Override
	public void onInitialize() {
		// Payload types are registered only when the environment type is SERVER.
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {
			// Registro de paquetes necesarios antes de que se usen
			PayloadTypeRegistry.playS2C().register(TimerPayload.ID, TimerPayload.CODEC);
			PayloadTypeRegistry.playS2C().register(ScrambleKeysPayload.ID, ScrambleKeysPayload.CODEC);
			PayloadTypeRegistry.playS2C().register(ToyPackPayload.ID, ToyPackPayload.CODEC);
			PayloadTypeRegistry.playS2C().register(FovPayload.ID, FovPayload.CODEC);
			PayloadTypeRegistry.playS2C().register(RealityNamePayload.ID, RealityNamePayload.CODEC);
		}

		// Inicializa MessageUtil cuando el servidor esté listo
		ServerTickEvents.START_SERVER_TICK.register(server -> {
			if (!messageUtilInitialized) {
				MessageUtil.init(server);
				messageUtilInitialized = true;
			}
		});

		// Eventos de tick de cada realidad
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// The active event gets one server-level tick and then one tick for each online
			// player.
			RealityEvent current = RealityEventManager.getActiveEvent();
			if (current != null) {
				current.tick(server);
				for (var player : server.method_3760().method_14571()) {
					current.tick(player);
				}
			}
		});

		// Procesamiento de eventos por jugador
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			for (var player : server.method_3760().method_14571()) {
				// Propaga el tick a todas las realidades que tengan onPlayerTick
				for (var event : RealityEventManager.getAllEvents()) {
					if (event instanceof TodoEsOroEvent oroEvent) {
						oroEvent.onPlayerTick(player);
					}
					if (event instanceof TodoEsLavaEvent lavaEvent) {
						lavaEvent.onPlayerTick(player);
					}
				}
			}

			// Item magnet gravity
			for (class_3218 world : server.method_3738()) {
				// The query box spans ±9999 horizontally and ±999 vertically, and the predicate
				// accepts every item entity, so only items outside that box are skipped.
				List<class_1542> items = world.method_8390(
						class_1542.class,
						new class_238(-9999, -999, -9999, 9999, 999, 9999),
						e -> true
				);
				for (class_1542 item : items) {
					// Busca si alguna realidad (Gravity) afecta a ese item cerca de un jugador
					for (var event : RealityEventManager.getAllEvents()) {
						// An item near a player of several Gravity instances is handled once per
						// match; after the first pass its vertical velocity is 0.25, so the
						// velocity branch does not run again that tick.
						if (event instanceof Gravity gravityEvent) {
							if (gravityEvent.isNearGravityPlayer(world, item)) {
								// An item on the ground is raised 0.15 blocks before its velocity
								// is changed.
								if (item.method_24828()) {
									item.method_5814(item.method_23317(), item.method_23318() + 0.15, item.method_23321());
								}
								class_243 vel = item.method_18798();
								// Vertical velocity is set to 0.25 only when it is below 0.2, and
								// the horizontal components are kept.
								if (vel.field_1351 < 0.2) {
									item.method_18800(vel.field_1352, 0.25, vel.field_1350);
									item.field_6037 = true;
								}
							}
						}
					}
				}
			}
		});

		// Detecta kills por jugador/mob
		ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, attacker, killed ) -> {
			// Para TodoEsOro
			if(attacker instanceof class_3222 player) {
				// Only living victims killed by a player reach the active event's kill handler.
				if (killed instanceof class_1309 livingKilled) {
					RealityEvent activeEvent = RealityEventManager.getActiveEvent();
					if (activeEvent instanceof TodoEsOroEvent oroEvent) {
						oroEvent.onMobKilled(player, livingKilled);
					}
					if (activeEvent instanceof TodoEsLavaEvent lavaEvent) {
					}
				}
			}
		});

		// Drops extra de minerales para TodoEsOro
		new TodoEsOroEvent().registerBlockBreakListener();

		// Un jugador que entra durante una realidad también la recibe
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				RealityEventManager.applyCurrentEventToPlayer(handler.field_14140));

		// Comandos (toda la lógica está encapsulada en GameManager)
		ServerScheduler.init();
		// The scheduler is initialized before GameManager's tick hook is registered, so the
		// countdown started by /game start has a scheduler to run on.
		ServerTickEvents.END_SERVER_TICK.register(GameManager::onServerTick);

		// Registro de comandos
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				dispatcher.register(class_2170.method_9247("game")
								.then(class_2170.method_9247("start").executes(ctx -> {
									var player = ctx.getSource().method_44023();
									// When the source is not a player, this is null and nothing
									// starts, but the command still returns 1.
									if (player != null) {
										GameManager.startGame(player.method_5682());
									}
									return 1;
								}))
								.then(class_2170.method_9247("pause").executes(ctx -> GameManager.handlePauseCommand(ctx.getSource())))
								.then(class_2170.method_9247("resume").executes(ctx -> GameManager.handleResumeCommand(ctx.getSource())))
				)
		);
	}
}
