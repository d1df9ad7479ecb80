// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command);
    }

    /**
     * The whole input must equal a registered literal; Brigadier parses arguments, child nodes and
     * redirects.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> command = commands.get(input);
        // A source that fails the requirement does not see the command at all.
        if (command == null || !command.requirement.test(source)) {
            throw new CommandSyntaxException("Unknown command: " + input);
        }
        return command.command.run(new CommandContext<>(source));
    }
}
