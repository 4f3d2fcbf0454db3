// Stand-in for the host.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * An enum of these animals only, whereas the game's EntityType is a registry-backed class.
 */
public enum EntityType {
    COW(""), SHEEP(""), PIG(""), CHICKEN(""), RABBIT(""), WOLF(""), CAT(""), FOX(""), TURTLE(""), GOAT("goat."), LLAMA("horse."),
    HORSE("horse."), DONKEY("horse."), MULE("horse."), CAMEL("camel."), SNIFFER("sniffer."), ARMADILLO("armadillo."), FROG("frog.");

    private final String subpackage;

    EntityType(String subpackage) { this.subpackage = subpackage; }

    /**
     * Builds the entity by reflection from its name and never returns null, unlike the game's
     * create.
     */
    public Entity create(Level level) {
        try {
            String className = "net.minecraft.world.entity.animal." + subpackage + name().charAt(0) + name().substring(1).toLowerCase();
            Entity entity = (Entity) Class.forName(className).getConstructor().newInstance();
            entity.type = this;
            entity.level = level;
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() { return name().toLowerCase(); }
}
