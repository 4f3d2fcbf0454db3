// Stand-in for the host.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.literal, command); }

    /**
     * Only whole-input literals match, and failures throw IllegalArgumentException rather than
     * Brigadier's CommandSyntaxException.
     */
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> command = commands.get(input);
        if (command == null || !command.requirement.test(source)) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return command.command.run(new CommandContext<>(source));
    }
}
