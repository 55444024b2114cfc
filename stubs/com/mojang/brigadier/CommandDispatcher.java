// Stand-in for Mojang Brigadier's CommandDispatcher: runs a line through the command tree and lists
// what may follow a partial one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // A second root of the same name replaces the first here, where Brigadier merges their
        // children.
        root.children.put(node.name, node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = walk(input, source, context);
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(context);
    }

    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source);
        CommandNode<S> node = walk(input.substring(0, start), source, context);
        String partial = input.substring(start);
        List<String> out = new ArrayList<>();
        for (CommandNode<S> child : node == null ? List.<CommandNode<S>>of() : usable(node, source)) {
            if (child.type == null && child.name.startsWith(partial)) out.add(child.name);
            if (child.suggestions != null) {
                out.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder(partial)).join().list());
            }
        }
        return out;
    }

    // Follows the words through the nodes the source may use; null where no node takes a word.
    private CommandNode<S> walk(String input, S source, CommandContext<S> context) {
        CommandNode<S> node = root;
        String rest = input.strip();
        while (node != null && !rest.isEmpty()) {
            CommandNode<S> next = null;
            String taken = rest;
            // The first matching child wins, with no going back to a sibling when later words
            // fail; Brigadier weighs every matching child.
            for (CommandNode<S> child : usable(node, source)) {
                String word = child.type != null && child.type.greedy() ? rest : rest.split(" ", 2)[0];
                if (child.type == null && !child.name.equals(word)) continue;
                if (child.type != null) {
                    try {
                        context.arguments.put(child.name, child.type.parse(word));
                    } catch (Exception unparsed) {
                        continue;
                    }
                }
                next = child;
                taken = word;
                break;
            }
            node = next;
            rest = rest.substring(taken.length()).strip();
        }
        return node;
    }

    // A node the source may not use is unknown to it.
    private List<CommandNode<S>> usable(CommandNode<S> node, S source) {
        return node.children.values().stream().filter(child -> child.requirement.test(source)).toList();
    }
}
