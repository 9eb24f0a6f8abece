// Stand-in for Minecraft's CommandManager (class_2170): the mod's commands run through the dispatcher; a vanilla command
// (title, tp, gamerule, execute, tellraw, ...) is not rebuilt and is printed as the game got it.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Log;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            Log.line("[command] " + line);
        }
    }

    public enum class_5364 {
        field_25420,
        field_25421
    }
}
