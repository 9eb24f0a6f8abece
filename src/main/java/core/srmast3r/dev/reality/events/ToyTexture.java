/*
 * Gives affected players two status effects, a forced resource pack and a title, and shows the
 * reality name for the same 6000 ticks. Unlike the other events here, the UUID set belongs to the
 * instance, so isAffected only reports players applied and removed through this same object.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ToyTexture implements RealityEvent {
    private final Set<UUID> affectedPlayers = new HashSet<>();
    private static final String TEXTURE_PACK_URL = "https://download.mc-packs.net/pack/b0590035fbfa2d6ba8d7dcfed7cb738dc4e8a6d2.zip";
    private static final String TEXTURE_PACK_HASH = "b0590035fbfa2d6ba8d7dcfed7cb738dc4e8a6d2";
    /**
     * 6000 ticks is five minutes at the standard 20 ticks per second. It sets both effect
     * durations and the length of the reality-name display.
     */
    private static final int DURATION_TICKS = 6000;

    @Override
    public void applyEffect(class_3222 player) {
        affectedPlayers.add(player.method_5667());
        // Uses amplifier 0 with both boolean flags false. The duration matches DURATION_TICKS, so
        // the effects and the name display end together unless removeEffect runs first.
        player.method_6092(new class_1293(class_1294.field_5912, DURATION_TICKS, 0, false, false));
        player.method_6092(new class_1293(class_1294.field_5925, DURATION_TICKS, 0, false, false));
        sendResourcePack(player);
        sendTitle(player);
        RealitySwapNetwork.sendRealityName(player, "Toy World", DURATION_TICKS, false);
    }

    /** Usa un comando de resourcepack */
    private void sendResourcePack(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String cmd = String.format("resourcepack \"%s\" \"%s\" force", TEXTURE_PACK_URL, TEXTURE_PACK_HASH);

            // Runs through the server command source wrapped in "execute as" with the player's
            // name, so the pack command targets that player. Nothing is sent when the server is
            // null.
            server.method_3734().method_44252(
                    server.method_3739(),
                    "execute as " + player.method_5477().getString() + " run " + cmd
            );
        }
    }

    @Override
    public void removeEffect(class_3222 player) {
        affectedPlayers.remove(player.method_5667());
        // Clears both effects at once, even if time is left on them.
        player.method_6016(class_1294.field_5912);
        player.method_6016(class_1294.field_5925);
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            // Uses 10 ticks of fade-in, 70 of stay and 20 of fade-out, longer than the other
            // events' titles. The subtitle is set before the title command that shows both.
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 70 20");
            server.method_3734().method_44252(
                    server.method_3739(),
                    "title " + name + " subtitle {\"text\":\"Everything looks like a toy!\",\"color\":\"gold\"}"
            );
            server.method_3734().method_44252(
                    server.method_3739(),
                    "title " + name + " title {\"text\":\"TOY WORLD!\",\"color\":\"yellow\",\"bold\":true}"
            );
        }
    }

    @Override
    public class_2561 getStartMessage() {
        return class_2561.method_43470(
                "  \n" +
                " \u00a78| \u00a7fReality Changed \n" +
                " \n" +
                " \u00a7fWelcome to the \u00a76Toy World\u00a7f! Everything looks \u00a7edifferent\u00a7f... \n" +
                " "
        );
    }

    @Override
    public int getWeight() {
        return 3;
    }

    public boolean isAffected(class_3222 player) {
        return affectedPlayers.contains(player.method_5667());
    }
}
