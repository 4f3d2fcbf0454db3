/*
 * Gives flagged adult sheep a custom shear with more wool and holds every sheared sheep sheared
 * for 72000 ticks. The interact handler shears flagged sheep itself and stores the regrow time in
 * ShearCooldown; the tick handler creates that key for sheep sheared any other way and keeps
 * forcing the sheared state until that time.
 */
package com.example.examplemod;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "breedandpreg")
public class SheepEvents {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onSheepTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof Sheep sheep) {
            CompoundTag nbt = sheep.getPersistentData();
            long currentTime = sheep.level().getGameTime();

            // The first sheared tick with no key starts the cooldown, covering sheep sheared by
            // vanilla shearing.
            if (sheep.isSheared()) {
                if (!nbt.contains("ShearCooldown")) {
                    // Устанавливаем задержку: 60 минут * 1200 тиков = 72000
                    nbt.putLong("ShearCooldown", currentTime + 72000L);
                } else if (currentTime < nbt.getLong("ShearCooldown")) {
                    // Re-applying the state each tick undoes any earlier regrowth.
                    sheep.setSheared(true);
                } else {
                    // Removing the key only ends the forcing; if the sheep is still sheared on a
                    // later tick, a new cooldown starts.
                    nbt.remove("ShearCooldown");
                }
            }
        }
    }

    @SubscribeEvent
    public static void onSheepShear(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof Sheep sheep && !event.getLevel().isClientSide()) {
            ItemStack itemStack = event.getItemStack();

            if (itemStack.is(Items.SHEARS) && !sheep.isSheared() && !sheep.isBaby()) {
                CompoundTag nbt = sheep.getPersistentData();

                // Unflagged sheep fall through to vanilla shearing; cancelling stops vanilla from
                // also shearing flagged ones.
                if (nbt.getBoolean("AdultRaisedByPlayer") || nbt.getBoolean("RaisedByPlayer")) {
                    event.setCanceled(true);
                    sheep.setSheared(true);

                    itemStack.hurtAndBreak(1, event.getEntity(), ServerPlayer.getSlotForHand(event.getHand()));

                    // 5..17 white wool whatever the fleece color, dropped one block up.
                    int woolCount = RANDOM.nextInt(13) + 5;
                    ItemStack wool = new ItemStack(Items.WHITE_WOOL, woolCount);
                    sheep.spawnAtLocation(wool, 1.0F);

                    // Записываем время, когда шерсть отрастет (+72000 тиков)
                    nbt.putLong("ShearCooldown", sheep.level().getGameTime() + 72000L);
                }
            }
        }
    }
}
