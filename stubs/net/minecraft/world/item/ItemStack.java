// Stand-in for the host.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    private final Items item;
    private final int count;
    private int damage;

    public ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    public Items getItem() { return item; }
    public int getCount() { return count; }
    public int getDamageValue() { return damage; }
    public boolean is(Items item) { return this.item == item; }

    /**
     * Only adds damage, whereas the game can also break the item.
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) { damage += amount; }
}
