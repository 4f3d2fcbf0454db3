// Stand-in for the host: a dedicated server that loads the mod as FML does and runs a level from standard input.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;

import com.mojang.brigadier.CommandDispatcher;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class Main {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = loadMod();
    // The game's loot for a wild adult
    private static final Map<EntityType, Items> GAME_MEAT = Map.of(EntityType.COW, Items.BEEF, EntityType.PIG, Items.PORKCHOP,
            EntityType.SHEEP, Items.MUTTON, EntityType.CHICKEN, Items.CHICKEN, EntityType.RABBIT, Items.RABBIT);

    public final Level level = new Level();
    public final ServerPlayer player = new ServerPlayer(level);
    private final ItemStack shears = new ItemStack(Items.SHEARS, 1);

    // As FML: the toml's modId, its @Mod class constructed, its @EventBusSubscriber classes registered
    private static CommandDispatcher<CommandSourceStack> loadMod() {
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            String toml = new String(Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
            String modId = toml.replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
            for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                if (mod.getAnnotation(Mod.class).value().equals(modId)) {
                    mod.getConstructor().newInstance();
                }
            }
            for (Class<?> subscriber : scan.getClassesWithAnnotation(EventBusSubscriber.class).loadClasses()) {
                if (subscriber.getAnnotation(EventBusSubscriber.class).modid().equals(modId)) {
                    NeoForge.EVENT_BUS.register(subscriber);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    /**
     * Runs one action per input line and prints its result, unlike the game's Main, which starts a
     * dedicated server from command-line options.
     */
    public static void main(String[] args) {
        Main server = new Main();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            System.out.println(server.run(in.nextLine().trim()));
        }
    }

    public String run(String line) {
        String[] words = line.split(" +");
        try {
            switch (words[0]) {
                case "summon": return summon(words);
                case "breed": return breed(entity(words[1], Animal.class), entity(words[2], Animal.class));
                case "tick": return tick(Integer.parseInt(words[1]));
                case "shear": return shear(entity(words[1], Entity.class));
                case "kill": return kill(entity(words[1], LivingEntity.class), line.endsWith(" burning"));
                case "list": return level.entities.stream().map(this::describe).collect(Collectors.joining("\n"));
                default: return line.startsWith("/") ? command(line.substring(1)) : "unknown action: " + line;
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return "error: " + e.getMessage();
        }
    }

    private <T> T entity(String number, Class<T> kind) {
        int id = Integer.parseInt(number);
        return kind.cast(level.entities.stream().filter(e -> e.id == id && kind.isInstance(e)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no " + kind.getSimpleName() + " " + id)));
    }

    private String summon(String[] words) {
        Animal animal = (Animal) EntityType.valueOf(words[1].toUpperCase()).create(level);
        int at = words.length > 2 && words[2].equals("baby") ? 3 : 2;
        animal.setAge(at == 3 ? -24000 : 0);
        if (words.length > at + 2) {
            animal.moveTo(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]), 0, 0);
        }
        return join(animal);
    }

    private String join(Animal animal) { return animal.getType() + (level.addFreshEntity(animal) ? " " + animal.id : ": spawn cancelled"); }

    private String breed(Animal first, Animal second) {
        if (NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(first, second)).isCanceled()) {
            return "bred: the game's baby was cancelled";
        }
        Animal baby = (Animal) first.getType().create(level);
        baby.setAge(-24000);
        baby.moveTo(first.getX(), first.getY(), first.getZ(), 0, 0);
        return join(baby);
    }

    private String tick(int count) {
        for (int i = 0; i < count; i++) {
            level.gameTime++;
            for (Entity entity : List.copyOf(level.entities)) {
                if (entity instanceof Animal animal) {
                    animal.setAge(animal.getAge() - Integer.signum(animal.getAge()));
                }
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
        return "game time " + level.getGameTime();
    }

    private String shear(Entity target) {
        int before = level.entities.size();
        // When no handler cancels the event, nothing is sheared here. The game would go on to the
        // sheep's own interaction, which shears an adult sheep.
        boolean byMod = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target, shears)).isCanceled();
        return (byMod ? "fell: " + items(level.entities.subList(before, level.entities.size())) : "left to the game")
                + "; shears durability " + (238 - shears.getDamageValue()); // 238 uses, as in the game
    }

    private String kill(LivingEntity victim, boolean burning) {
        victim.onFire = burning;
        List<ItemEntity> drops = new ArrayList<>();
        // Wild loot here is 1 to 3 raw meat even when the animal is burning. The game rolls a loot
        // table that cooks the meat of a burning animal and adds drops such as leather.
        if (GAME_MEAT.containsKey(victim.getType()) && !victim.isBaby()) {
            ItemStack meat = new ItemStack(GAME_MEAT.get(victim.getType()), 1 + (int) (Math.random() * 3));
            drops.add(new ItemEntity(level, victim.getX(), victim.getY(), victim.getZ(), meat));
        }
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(victim, drops));
        level.entities.remove(victim);
        drops.forEach(level::addFreshEntity);
        return "drops: " + items(drops);
    }

    private String command(String command) {
        player.chat.clear();
        // Every slash command runs at permission level 2, whereas the game takes the level from
        // the player's operator status.
        COMMANDS.execute(command, new CommandSourceStack(player, 2));
        return String.join("\n", player.chat);
    }

    private static String items(List<? extends Entity> entities) {
        return entities.stream().map(e -> ((ItemEntity) e).getItem())
                .map(stack -> stack.getCount() + " " + stack.getItem()).collect(Collectors.joining(", "));
    }

    private String describe(Entity entity) {
        String kind = entity instanceof ItemEntity item ? "item " + items(List.of(item)) : entity.getType().toString();
        String age = entity instanceof Animal animal ? " age " + animal.getAge() : "";
        String sheared = entity instanceof Sheep sheep ? " sheared " + sheep.isSheared() : "";
        return entity.id + " " + kind + age + sheared + " " + entity.getPersistentData();
    }
}
