/*
 * Drives the stub server with text actions and checks the printed results by regex, which pins
 * down the mod's breeding, birth, command, loot, shearing and chick behaviour. Each test runs its
 * actions in order against the world field, a Main holding one level, so ids and game time carry
 * over between calls within a test. The species test swaps in a fresh Main for every run.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.world.entity.animal.Sheep;

class BreedAndPregTest {
    private Main world = new Main();

    /**
     * Joins each action's output with newlines. The (?s) prefix lets .* span lines so a pattern
     * can skip earlier output, and the whole output is given as the failure message.
     */
    private void assertOutput(String regex, String... lines) {
        String output = Stream.of(lines).map(world::run).collect(Collectors.joining("\n"));
        assertTrue(output.matches("(?s)" + regex), output);
    }

    @Test
    void breedingMakesTheMotherPregnant() {
        // The first breed cancels the game's baby and marks cow 1 pregnant. BirthTime stays 168000
        // (time 0 plus 168000) through the second breed at time 6000, and cow 2 carries no data.
        assertOutput(".*cancelled\n1 cow age 6000 \\{BirthTime=168000, IsPregnant=true, NextHeartTime=\\d+}\n2 cow age 6000 \\{}",
                "summon cow", "summon cow", "breed 1 2", "tick 6000", "breed 1 2", "list");
    }

    @Test
    void birthComesAtBirthTime() {
        // At game time 95999 no piglet exists yet, so pig 2 is the last line. One more tick
        // reaches BirthTime 96000, and 2 to 6 piglets appear aged -96000.
        assertOutput(".*\n2 pig age 0 \\{}", "summon pig", "summon pig", "breed 1 2", "tick 95999", "list");
        assertOutput(".*\n1 pig age 0 \\{BirthTime=96000, IsPregnant=false, .*\\{}(\n\\d pig age -96000 \\{RaisedByPlayer=true}){2,6}",
                "tick 1", "list");
        // One tick later piglet 3 is aged -95999 and has gained AdultRaisedByPlayer.
        assertOutput(".*\n3 pig age -95999 \\{AdultRaisedByPlayer=true, RaisedByPlayer=true}.*", "tick 1", "list");
    }

    @Test
    void bornGivesBirthWithin30BlocksForOperatorsOnly() {
        // At permission level 1 the dispatcher rejects born, so the command needs a higher level.
        assertThrows(IllegalArgumentException.class, () -> Main.COMMANDS.execute("born", new CommandSourceStack(world.player, 1)));
        // Cow 1 at z -30 is exactly 30 blocks from the player at the origin and gives birth. Cow 3
        // at x 31 stays pregnant, so the count is 1.
        assertOutput("§c\\[Мод] Поблизости нет беременных животных. Сначала покормите их!\n.*\n§a\\[Мод] Роды успешно вызваны у 1 животных!"
                + "\n1 .*IsPregnant=false.*\n3 .*IsPregnant=true.*", "/born", "summon cow 0 0 -30", "summon cow", "breed 1 2",
                "summon cow 31 0 0", "summon cow", "breed 3 4", "/born", "list");
    }

    @Test
    void raisedAdultsDropTheModsLootAndWildOnesTheGames() {
        // Calves are adults after 168001 ticks. Raised calf 3, killed while burning, drops 10 to
        // 40 cooked beef and 12 to 42 leather, while wild cow 1 keeps Main's 1 to 3 raw beef.
        assertOutput(".*\ndrops: ([1-3]\\d|40) cooked_beef, (1[2-9]|[23]\\d|4[0-2]) leather\ndrops: [1-3] beef",
                "summon cow", "summon cow", "breed 1 2", "/born", "tick 168001", "kill 3 burning", "kill 1");
    }

    @Test
    void raisedSheepGiveWoolButNotAsLambsAndWildOnesAreLeftToTheGame() {
        // The lamb and wild sheep 1 are left to the game. After 96001 ticks lamb 3 is adult and
        // gives 5 to 17 wool, its ShearCooldown is 96001 plus 72000, and the shears lose one use.
        assertOutput(".*\nleft to the game; shears durability 238\n.*\nfell: ([5-9]|1[0-7]) white_wool; shears durability 237\n.*\n3 sheep age 0 sheared true "
                + "\\{AdultRaisedByPlayer=true, RaisedByPlayer=true, ShearCooldown=168001}.*\nleft to the game; shears durability 237",
                "summon sheep", "summon sheep", "breed 1 2", "/born", "shear 3", "tick 96001", "shear 3", "list", "shear 1");
    }

    @Test
    void sheepTickSetsAndClearsTheShearCooldown() {
        world.run("summon sheep");
        ((Sheep) world.level.entities.get(0)).setSheared(true);
        // ShearCooldown is game time 1 plus 72000. It is gone once game time reaches 72001, while
        // sheared stays true.
        assertOutput(".*sheared true \\{ShearCooldown=72001}", "tick 1", "list");
        assertOutput(".*sheared true \\{}", "tick 72000", "list");
    }

    @Test
    void eggChicksAreCancelledAndTheModsOwnChicksJoin() {
        // The baby summon is cancelled and takes no id, so the two adults are 1 and 2. /born then
        // adds 1 to 3 chicks aged -24000.
        assertOutput("chicken: spawn cancelled\n.*\\{}(\n\\d chicken age -24000 \\{RaisedByPlayer=true}){1,3}",
                "summon chicken baby", "summon chicken", "summon chicken", "breed 1 2", "/born", "list");
    }

    // Вид: беременность и рост, число детёнышей от и до
    @Test
    void pregnancyGrowthAndBabyCountsBySpecies() {
        // Thirty runs per species sample the random litter size. For example, a pig must give 2 to
        // 6 young aged -96000, with BirthTime 96000.
        Map.of("cow camel horse donkey mule", "168000 1 2", "goat sheep", "96000 1 2", "pig", "96000 2 6", "llama", "96000 1 1",
                "wolf cat fox", "48000 1 4", "sniffer armadillo", "48000 1 1", "rabbit", "24000 2 5", "chicken", "24000 1 3",
                "turtle frog", "24000 1 1").forEach((kinds, rule) -> {
            String[] r = rule.split(" ");
            for (String kind : kinds.split(" ")) {
                for (int i = 0; i < 30; i++) {
                    // A fresh Main per run restarts ids at 1 and game time at 0, so BirthTime
                    // equals the gestation.
                    world = new Main();
                    assertOutput(".*\n1 " + kind + " age 6000[^{]*\\{BirthTime=" + r[0] + ", .*\\{}(\n\\d " + kind + " age -" + r[0]
                            + "[^{]*\\{RaisedByPlayer=true}){" + r[1] + "," + r[2] + "}", "summon " + kind, "summon " + kind, "breed 1 2", "/born", "list");
                }
            }
        });
    }

    @Test
    void babiesGiveNoLoot() {
        // Calf 3 is a baby, so Main adds no meat, and the regex allows nothing after "drops: ".
        assertOutput(".*\ndrops: ", "summon cow", "summon cow", "breed 1 2", "/born", "kill 3");
    }
}
