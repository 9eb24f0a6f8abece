/*
 * Gives a single player the value 0.001 on the class_5134.field_47760 attribute, sends a title and
 * reality name, and removeEffect sets it back to 1.0. No set or flag is kept, so every call acts
 * on the given player alone and the server state holds nothing between calls.
 */
package core.srmast3r.dev.reality.events;

import core.srmast3r.dev.network.RealitySwapNetwork;
import core.srmast3r.dev.reality.RealityEvent;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class EventoPitufo implements RealityEvent {

    @Override
    public void applyEffect(class_3222 player) {
        player.method_5996(class_5134.field_47760).method_6192(0.001);
        sendTitle(player);

        RealitySwapNetwork.sendRealityName(player, "Zarela Pov", 6000, false);
    }

    @Override
    public void removeEffect(class_3222 player) {
        // Writes a fixed 1.0, not whatever value the attribute had before applyEffect.
        player.method_5996(class_5134.field_47760).method_6192(1.0);
    }

    /**
     * Every '&' becomes '§', so a literal ampersand can't survive in the text.
     */
    public static class_2561 color(String input) {
        return class_2561.method_43470(input.replace("&", "§"));
    }

    @Override
    public class_2561 getStartMessage() {
        return color("  \n &8| &fRealidad Modificada \n \n &bZarela Pov &ftodo es &9GIGANTE &fpara ti. ¡Eres &bmuy pequeño&f! \n ");
    }

    private void sendTitle(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server != null) {
            String name = player.method_5477().getString();
            server.method_3734().method_44252(server.method_3739(), "title " + name + " times 10 40 10");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " subtitle {}");
            server.method_3734().method_44252(server.method_3739(), "title " + name + " title {\"text\":\"税\"}");
        }
    }

    @Override
    public int getWeight() {
        return 7;
    }
}
