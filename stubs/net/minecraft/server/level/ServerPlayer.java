// Stand-in for the host.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final List<String> chat = new ArrayList<>();

    public ServerPlayer(Level level) { this.level = level; }
    /**
     * Stores the text in chat rather than sending it to a client.
     */
    public void sendSystemMessage(Component message) { chat.add(message.getString()); }
}
