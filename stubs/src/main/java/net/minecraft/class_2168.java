// Stand-in for Minecraft's ServerCommandSource (class_2168).
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Keeps only a permission level and a player, while Minecraft's ServerCommandSource also carries
 * position, world, name and server.
 */
public record class_2168(int level, class_3222 player) {
    public boolean method_9259(int required) {
        return level >= required;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
}
