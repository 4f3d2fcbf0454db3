/*
 * Cancels the level join of any baby chicken whose persistent data lacks RaisedByPlayer, so only
 * babies flagged before they are added enter the world.
 */
package com.example.examplemod;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class EggEvents {

    // Блокируем спавн цыплят из яиц
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getEntity().getType() == EntityType.CHICKEN) {
            Chicken chicken = (Chicken) event.getEntity();
            // A missing key reads as false, so any baby chicken never given the flag is cancelled.
            if (chicken.isBaby() && !chicken.getPersistentData().getBoolean("RaisedByPlayer")) {
                event.setCanceled(true); // Отменяем спавн
                ExampleMod.LOGGER.info("Canceled chicken spawn from egg");
            }
        }
    }
}
