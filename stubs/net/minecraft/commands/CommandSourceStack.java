// Stand-in for the host.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

/**
 * Lacks the game's position, level and server.
 */
public class CommandSourceStack {
    private final Entity entity;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, int permissionLevel) {
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public Entity getEntity() { return entity; }
    public boolean hasPermission(int level) { return permissionLevel >= level; }
}
