/*
 * Replaces vanilla breeding with a timed pregnancy kept in each animal's persistent NBT.
 * onAnimalBreed cancels the instant baby, marks the first parent IsPregnant with a species-scaled
 * BirthTime, and onAnimalTick calls spawnBaby once game time reaches it; the /born command calls
 * spawnBaby early for pregnant animals near the player. spawnBaby creates a species-dependent
 * litter flagged RaisedByPlayer, which the tick handler also marks AdultRaisedByPlayer.
 * onAnimalDrops replaces the loot of flagged grown animals with larger species-specific stacks,
 * cooked when the animal is burning.
 */
package com.example.examplemod;

import java.util.List;
import java.util.Random;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.armadillo.Armadillo;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.animal.sniffer.Sniffer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "breedandpreg")
public class PregnancyEvents {
    /**
     * One generator serves litter sizes, the heart-time offset and all drop counts.
     */
    private static final Random RANDOM = new Random();

    /**
     * Gestation length in ticks, checked by instanceof from the largest species down; at 24000
     * ticks per game day a cow carries for 7 days, a sheep 4, a wolf 2, and anything unlisted,
     * such as a rabbit or chicken, 1.
     */
    private static long getPregnancyDuration(Animal animal) {
        if (animal instanceof Cow || animal instanceof Camel ||
                animal instanceof Horse || animal instanceof Donkey || animal instanceof Mule) return 168000;
        if (animal instanceof Sheep || animal instanceof Pig || animal instanceof Goat || animal instanceof Llama) return 96000;
        if (animal instanceof Wolf || animal instanceof Cat || animal instanceof Fox ||
                animal instanceof Sniffer || animal instanceof Armadillo) return 48000;
        return 24000;
    }

    /**
     * Same species groups as getPregnancyDuration but negated, because a negative age marks a baby
     * that grows up as the age counts toward zero; a calf set to -168000 stays young for 7 game
     * days.
     */
    private static int getGrowthDuration(Animal animal) {
        if (animal instanceof Cow || animal instanceof Camel ||
                animal instanceof Horse || animal instanceof Donkey || animal instanceof Mule) return -168000;
        if (animal instanceof Sheep || animal instanceof Pig || animal instanceof Goat || animal instanceof Llama) return -96000;
        if (animal instanceof Wolf || animal instanceof Cat || animal instanceof Fox ||
                animal instanceof Sniffer || animal instanceof Armadillo) return -48000;
        return -24000;
    }

    /**
     * Litter size, never below 1; branches are tested in order, so Goat takes the twin roll in the
     * first branch.
     */
    private static int getBabyCount(Animal animal) {
        if (animal instanceof Cow || animal instanceof Camel ||
                animal instanceof Horse || animal instanceof Donkey || animal instanceof Mule || animal instanceof Goat) {
            // nextInt(100) yields 0..99, so only 0..4, 5 of 100 values, give twins.
            return RANDOM.nextInt(100) < 5 ? 2 : 1;
        }
        if (animal instanceof Pig) return RANDOM.nextInt(5) + 2; // 2-6 малышей
        if (animal instanceof Rabbit) return RANDOM.nextInt(4) + 2; // 2-5 кроликов
        if (animal instanceof Chicken) return RANDOM.nextInt(3) + 1; // 1-3 цыплят
        if (animal instanceof Wolf || animal instanceof Cat || animal instanceof Fox) return RANDOM.nextInt(4) + 1; // 1-4
        if (animal instanceof Sheep) return RANDOM.nextInt(100) < 20 ? 2 : 1; // 20% шанс на двойню

        return 1; // Остальные оставим одинарными
    }

    /**
     * Delivers the litter at the mother's position and ends the pregnancy; called by the tick
     * handler once BirthTime passes and by /born regardless of time.
     */
    public static void spawnBaby(Animal animal) {
        CompoundTag nbt = animal.getPersistentData();
        int babiesToSpawn = getBabyCount(animal);

        for (int i = 0; i < babiesToSpawn; i++) {
            // Each baby is a new entity of the mother's own type; a null result skips that baby,
            // so fewer may appear than were rolled.
            Animal baby = (Animal) animal.getType().create(animal.level());
            if (baby != null) {
                // Growth time follows the mother's species group and replaces whatever age the new
                // entity had.
                baby.setAge(getGrowthDuration(animal)); // Насильно ставим возраст до взросления
                baby.moveTo(animal.getX(), animal.getY(), animal.getZ(), animal.getYRot(), animal.getXRot());
                // The flag is written before addFreshEntity because EggEvents reads it in the join
                // event that call fires; an unflagged chick would be cancelled there.
                baby.getPersistentData().putBoolean("RaisedByPlayer", true);
                animal.level().addFreshEntity(baby);
            }
        }
        // Clearing the flag stops the tick handler from delivering again next tick; BirthTime
        // stays and is only rewritten by the next breeding.
        nbt.putBoolean("IsPregnant", false);
    }

    @SubscribeEvent
    public static void onAnimalBreed(BabyEntitySpawnEvent event) {
        // Parent A becomes the mother; cancelling the event stops the vanilla child from spawning,
        // so babies come only from spawnBaby.
        if (event.getParentA() instanceof Animal mother) {
            event.setCanceled(true);

            long birthTime = mother.level().getGameTime() + getPregnancyDuration(mother);
            CompoundTag nbt = mother.getPersistentData();

            // BirthTime is set only when she is not already pregnant, so breeding her again
            // mid-pregnancy does not push the due date back.
            if (!nbt.getBoolean("IsPregnant")) nbt.putLong("BirthTime", birthTime);
            nbt.putBoolean("IsPregnant", true);

            // nextInt(6001) gives 0..6000, so the heart time lands 2400..8400 ticks from now,
            // rewritten on every breeding.
            long nextHeartTime = mother.level().getGameTime() + (RANDOM.nextInt(6001) + 2400);
            nbt.putLong("NextHeartTime", nextHeartTime);

            // A positive age is the breeding cooldown, keeping both parents from breeding again
            // for 6000 ticks.
            mother.setAge(6000);

            // Parent B is reset only when it is also an Animal.
            if (event.getParentB() instanceof Animal father) {
                father.setAge(6000);
            }
        }
    }

    @SubscribeEvent
    public static void onAnimalTick(EntityTickEvent.Post event) {
        // Runs after each tick of every Animal; missing keys read as false or 0, so animals never
        // bred pass both checks.
        if (event.getEntity() instanceof Animal animal) {
            CompoundTag nbt = animal.getPersistentData();
            long currentTime = animal.level().getGameTime();

            if (nbt.getBoolean("IsPregnant")) {
                long birthTime = nbt.getLong("BirthTime");
                // Example: a pig bred at game time 1000 gets BirthTime 97000 and gives birth on
                // the first tick at or after it; spawnBaby clears IsPregnant, so this fires once.
                if (currentTime >= birthTime) {
                    spawnBaby(animal);
                }
            }

            // Если детеныш наш, маркируем его как "взрослый наш"
            if (animal.isBaby() && nbt.getBoolean("RaisedByPlayer")) {
                // Set while still young, so the marker is already present once the animal grows
                // up; drops and shearing accept either flag.
                nbt.putBoolean("AdultRaisedByPlayer", true);
            }
        }
    }

    // КОМАНДА ДЛЯ ПРИНУДИТЕЛЬНЫХ РОДОВ (/born)
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Registers /born for permission level 2 and up; it forces birth immediately for nearby
        // pregnant animals, ignoring BirthTime.
        event.getDispatcher().register(Commands.literal("born")
                .requires(source -> source.hasPermission(2)) // Требуются права оператора
                .executes(context -> {
                    // getEntity() is null for console or command-block sources, so they do nothing
                    // yet still get the success result.
                    Entity entity = context.getSource().getEntity();
                    if (entity instanceof ServerPlayer player) {

                        // Ищем всех животных в радиусе 30 блоков вокруг игрока
                        AABB box = player.getBoundingBox().inflate(30);
                        // inflate(30) grows the player's box by 30 blocks on every side, roughly a
                        // 61-block cube around them.
                        List<Animal> localAnimals = player.level().getEntitiesOfClass(Animal.class, box);

                        int forcedCount = 0;

                        for (Animal targetAnimal : localAnimals) {
                            CompoundTag nbtData = targetAnimal.getPersistentData();

                            if (nbtData.getBoolean("IsPregnant")) {
                                spawnBaby(targetAnimal);
                                // Counts mothers, not babies; a pig delivering 4 piglets adds 1.
                                forcedCount++;
                            }
                        }

                        if (forcedCount > 0) {
                            player.sendSystemMessage(Component.literal("§a[Мод] Роды успешно вызваны у " + forcedCount + " животных!"));
                        } else {
                            player.sendSystemMessage(Component.literal("§c[Мод] Поблизости нет беременных животных. Сначала покормите их!"));
                        }
                    }
                    // Returns 1 on every path, including when nothing was found.
                    return 1;
                })
        );
    }

    // --- ЛОГИКА ДРОПА РЕСУРСОВ (Только для взрослых и взрослевших детей) ---
    @SubscribeEvent
    public static void onAnimalDrops(LivingDropsEvent event) {
        // Babies return before the drop list is touched, as do animals carrying neither flag, so
        // both keep their normal loot.
        if (event.getEntity() instanceof Animal animal) {
            if (animal.isBaby()) return; // Детеныши не дают дроп

            CompoundTag nbt = animal.getPersistentData();
            if (!nbt.getBoolean("AdultRaisedByPlayer") && !nbt.getBoolean("RaisedByPlayer")) return;

            // Vanilla loot is discarded first, so a flagged animal matching none of the branches
            // below drops nothing.
            event.getDrops().clear();

            if (animal instanceof Cow) {
                // nextInt(n) + k yields k..k+n-1: 10..40 beef and 12..42 leather, each as one
                // stack.
                int meatCount = RANDOM.nextInt(31) + 10;
                int leatherCount = RANDOM.nextInt(31) + 12;
                // Dying while on fire turns the meat into its cooked form, here and in every meat
                // branch.
                ItemStack meat = new ItemStack(animal.isOnFire() ? Items.COOKED_BEEF : Items.BEEF, meatCount);
                ItemStack leather = new ItemStack(Items.LEATHER, leatherCount);
                // spawnAtLocation drops the stack as an item entity at the animal with zero height
                // offset, and the returned entity is added to the event's drop list.
                event.getDrops().add(animal.spawnAtLocation(meat, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(leather, 0.0F));

            } else if (animal instanceof Pig) {
                // 15..40 porkchops.
                int meatCount = RANDOM.nextInt(26) + 15;
                ItemStack pork = new ItemStack(animal.isOnFire() ? Items.COOKED_PORKCHOP : Items.PORKCHOP, meatCount);
                event.getDrops().add(animal.spawnAtLocation(pork, 0.0F));

            } else if (animal instanceof Sheep) {
                // 10..30 mutton; no wool is added to the death loot.
                int meatCount = RANDOM.nextInt(21) + 10;
                ItemStack mutton = new ItemStack(animal.isOnFire() ? Items.COOKED_MUTTON : Items.MUTTON, meatCount);
                event.getDrops().add(animal.spawnAtLocation(mutton, 0.0F));

            } else if (animal instanceof Chicken) {
                // 5..15 chicken and 3..8 feathers.
                int meatCount = RANDOM.nextInt(11) + 5;
                int featherCount = RANDOM.nextInt(6) + 3;
                ItemStack chicken = new ItemStack(animal.isOnFire() ? Items.COOKED_CHICKEN : Items.CHICKEN, meatCount);
                ItemStack feather = new ItemStack(Items.FEATHER, featherCount);
                event.getDrops().add(animal.spawnAtLocation(chicken, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(feather, 0.0F));

            } else if (animal instanceof Rabbit) {
                // 8..25 meat, 10..30 hides and 1..4 feet.
                int meatCount = RANDOM.nextInt(18) + 8;
                int hideCount = RANDOM.nextInt(21) + 10;
                int footCount = RANDOM.nextInt(4) + 1;
                ItemStack meat = new ItemStack(animal.isOnFire() ? Items.COOKED_RABBIT : Items.RABBIT, meatCount);
                ItemStack hide = new ItemStack(Items.RABBIT_HIDE, hideCount);
                ItemStack foot = new ItemStack(Items.RABBIT_FOOT, footCount);
                event.getDrops().add(animal.spawnAtLocation(meat, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(hide, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(foot, 0.0F));

            } else if (animal instanceof Llama) {
                // 12..35 leather.
                int leatherCount = RANDOM.nextInt(24) + 12;
                ItemStack leather = new ItemStack(Items.LEATHER, leatherCount);
                event.getDrops().add(animal.spawnAtLocation(leather, 0.0F));

            } else if (animal instanceof Camel) {
                // 15..40 leather.
                int leatherCount = RANDOM.nextInt(26) + 15;
                ItemStack leather = new ItemStack(Items.LEATHER, leatherCount);
                event.getDrops().add(animal.spawnAtLocation(leather, 0.0F));

            } else if (animal instanceof Horse || animal instanceof Donkey || animal instanceof Mule) {
                // 15..45 leather for horses, donkeys and mules alike.
                int leatherCount = RANDOM.nextInt(31) + 15;
                ItemStack leather = new ItemStack(Items.LEATHER, leatherCount);
                event.getDrops().add(animal.spawnAtLocation(leather, 0.0F));

            } else if (animal instanceof Goat) {
                // 10..25 leather and 1..2 goat horns.
                int leatherCount = RANDOM.nextInt(16) + 10;
                int hornCount = RANDOM.nextInt(2) + 1;
                ItemStack leather = new ItemStack(Items.LEATHER, leatherCount);
                ItemStack horn = new ItemStack(Items.GOAT_HORN, hornCount);
                event.getDrops().add(animal.spawnAtLocation(leather, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(horn, 0.0F));

            } else if (animal instanceof Wolf || animal instanceof Cat) {
                // 8..20 string.
                int stringCount = RANDOM.nextInt(13) + 8;
                ItemStack string = new ItemStack(Items.STRING, stringCount);
                event.getDrops().add(animal.spawnAtLocation(string, 0.0F));

            } else if (animal instanceof Armadillo) {
                // 2..5 scutes.
                int scuteCount = RANDOM.nextInt(4) + 2;
                ItemStack scute = new ItemStack(Items.ARMADILLO_SCUTE, scuteCount);
                event.getDrops().add(animal.spawnAtLocation(scute, 0.0F));

            } else if (animal instanceof Sniffer) {
                // 5..12 moss blocks and 4..10 torchflower seeds.
                int mossCount = RANDOM.nextInt(8) + 5;
                int seedCount = RANDOM.nextInt(7) + 4;
                ItemStack moss = new ItemStack(Items.MOSS_BLOCK, mossCount);
                ItemStack seeds = new ItemStack(Items.TORCHFLOWER_SEEDS, seedCount);
                event.getDrops().add(animal.spawnAtLocation(moss, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(seeds, 0.0F));

            } else if (animal instanceof Turtle) {
                // 2..5 turtle scutes and 5..15 kelp.
                int scuteCount = RANDOM.nextInt(4) + 2;
                int kelpCount = RANDOM.nextInt(11) + 5;
                ItemStack scute = new ItemStack(Items.TURTLE_SCUTE, scuteCount);
                ItemStack kelp = new ItemStack(Items.KELP, kelpCount);
                event.getDrops().add(animal.spawnAtLocation(scute, 0.0F));
                event.getDrops().add(animal.spawnAtLocation(kelp, 0.0F));

            } else if (animal instanceof Frog) {
                // 10..25 slime balls.
                int slimeCount = RANDOM.nextInt(16) + 10;
                ItemStack slime = new ItemStack(Items.SLIME_BALL, slimeCount);
                event.getDrops().add(animal.spawnAtLocation(slime, 0.0F));

            } else if (animal instanceof Fox) {
                // 6..18 glow berries.
                int berryCount = RANDOM.nextInt(13) + 6;
                ItemStack berries = new ItemStack(Items.GLOW_BERRIES, berryCount);
                event.getDrops().add(animal.spawnAtLocation(berries, 0.0F));
            }
        }
    }
}
