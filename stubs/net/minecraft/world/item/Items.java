// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

public enum Items {
    SHEARS(238), WHITE_WOOL(0), BEEF(0), COOKED_BEEF(0), LEATHER(0), PORKCHOP(0), COOKED_PORKCHOP(0), MUTTON(0),
    COOKED_MUTTON(0), CHICKEN(0), COOKED_CHICKEN(0), FEATHER(0), RABBIT(0), COOKED_RABBIT(0), RABBIT_HIDE(0),
    RABBIT_FOOT(0), GOAT_HORN(0), STRING(0), ARMADILLO_SCUTE(0), MOSS_BLOCK(0), TORCHFLOWER_SEEDS(0),
    TURTLE_SCUTE(0), KELP(0), SLIME_BALL(0), GLOW_BERRIES(0);

    public final int maxDamage;

    Items(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
