// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public int id;
    public boolean onFire;
    protected Level level;
    EntityType type;
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;

    public EntityType getType() { return type; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYRot() { return 0; } // nothing turns here
    public float getXRot() { return 0; }

    /**
     * Ignores the rotation arguments.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a zero-size box at the position, where the game's box has the mob's width and
     * height.
     */
    public AABB getBoundingBox() { return new AABB(x, y, z, x, y, z); }
    public boolean isOnFire() { return onFire; }

    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        level.addFreshEntity(item);
        return item;
    }
}
