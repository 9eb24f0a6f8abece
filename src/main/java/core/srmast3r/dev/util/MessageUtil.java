package core.srmast3r.dev.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Chat lines and titles with the tags {@code <#rrggbb>} (colour) and {@code <bold>}, which style the text after them and
 * are never shown. Both go through the server's commands as JSON text, as the realities send their titles.
 */
public class MessageUtil {
    private static final Pattern TAG = Pattern.compile("<(#[0-9a-fA-F]{6}|bold)>");
    private static MinecraftServer server;

    public static void init(MinecraftServer minecraftServer) {
        server = minecraftServer;
    }

    public static void broadcast(String message) {
        run("tellraw @a " + toJson(message));
    }

    public static void sendChat(class_3222 player, String message) {
        run("tellraw " + player.method_5477().getString() + " " + toJson(message));
    }

    /** The times are in milliseconds; a tick is 50 ms. */
    public static void sendTitle(class_3222 player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        String name = player.method_5477().getString();
        run("title " + name + " times " + fadeIn / 50 + " " + stay / 50 + " " + fadeOut / 50);
        run("title " + name + " subtitle " + toJson(subtitle));
        run("title " + name + " title " + toJson(title));
    }

    private static void run(String command) {
        if (server == null) return;
        server.method_3734().method_44252(server.method_3739(), command);
    }

    private static String toJson(String message) {
        // The empty first element keeps the parts from inheriting each other's style
        JsonArray parts = new JsonArray();
        parts.add("");
        String color = null;
        boolean bold = false;
        Matcher matcher = TAG.matcher(message);
        int start = 0;
        while (true) {
            boolean found = matcher.find();
            String text = message.substring(start, found ? matcher.start() : message.length());
            if (!text.isEmpty()) {
                JsonObject part = new JsonObject();
                part.addProperty("text", text);
                if (color != null) part.addProperty("color", color);
                if (bold) part.addProperty("bold", true);
                parts.add(part);
            }
            if (!found) break;
            if (matcher.group(1).equals("bold")) {
                bold = true;
            } else {
                color = matcher.group(1);
            }
            start = matcher.end();
        }
        return parts.toString();
    }
}
