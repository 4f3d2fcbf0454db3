// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;

public class LivingEntity extends Entity {
    public boolean isBaby() { return false; }
    public static EquipmentSlot getSlotForHand(InteractionHand hand) { return EquipmentSlot.MAINHAND; }
}
