// Stand-in for the host.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class PlayerInteractEvent {
    /**
     * Takes the stack as an argument instead of reading it from the player's hand, and has no
     * cancellation result to set.
     */
    public static class EntityInteract extends Event implements ICancellableEvent {
        private final Player player;
        private final InteractionHand hand;
        private final Entity target;
        private final ItemStack itemStack;

        public EntityInteract(Player player, InteractionHand hand, Entity target, ItemStack itemStack) {
            this.player = player;
            this.hand = hand;
            this.target = target;
            this.itemStack = itemStack;
        }

        public Player getEntity() { return player; }
        public InteractionHand getHand() { return hand; }
        public Entity getTarget() { return target; }
        public ItemStack getItemStack() { return itemStack; }
        public Level getLevel() { return player.level(); }
    }
}
