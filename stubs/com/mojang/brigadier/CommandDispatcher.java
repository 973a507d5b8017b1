// Replacement for Brigadier's CommandDispatcher: the registered command trees, and running a command line through
// them word by word (a node whose requirement the source fails is not there for it).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Returns nothing, unlike Brigadier, whose register gives back the built root node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandSyntaxException unknown = new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
        Map<String, Object> arguments = new HashMap<>();
        Collection<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        // Trims and splits on runs of whitespace, unlike Brigadier, which reads words separated by
        // single spaces and allows quoted strings.
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = unknown;
            for (ArgumentBuilder<S, ?> child : children) {
                try {
                    if (child.getRequirement().test(source) && child.parse(word, arguments)) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                throw error;
            }
            node = next;
            children = next.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw unknown;
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
