// Stand-in for the host.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * Gives the item no random toss velocity, unlike the game.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this.level = level;
        this.item = item;
        moveTo(x, y, z, 0, 0);
    }

    public ItemStack getItem() { return item; }
}
