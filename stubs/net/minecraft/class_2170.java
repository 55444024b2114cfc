// Stand-in for Minecraft 1.21.1's CommandManager (class_2170), for running the mod outside the game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Objects;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // The one vanilla command here, so that class commands and a user can give items. An item
        // id or count that does not parse leaves the line unknown.
        dispatcher.register(method_9247("give").requires(source -> source.method_9259(2))
                .then(method_9244("targets", class_2186.method_9305())
                        .then(method_9244("item", (ArgumentType<class_2960>) id -> Objects.requireNonNull(class_2960.method_12829(id)))
                                .executes(context -> give(context, 1))
                                .then(method_9244("count", (ArgumentType<Integer>) Integer::parseInt)
                                        .executes(context -> give(context, context.getArgument("count", Integer.class)))))));
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    private static int give(CommandContext<class_2168> context, int count) throws CommandSyntaxException {
        // The game's give takes counts past 99 and splits them into stacks of the item's maximum
        // size; here the count must be 1..99 and goes in as one stack.
        if (count < 1 || count > 99) throw new CommandSyntaxException("Count must be between 1 and 99");
        class_3222 target = class_2186.method_9315(context, "targets");
        class_1799 stack = new class_1799(context.getArgument("item", class_2960.class), count, null);
        target.method_31548().method_7398(stack);
        context.getSource().method_9226(() -> class_2561.method_43470(
                "Gave " + stack + " to " + target.method_7334().getName()), true);
        return 1;
    }

    public enum class_5364 {}
}
