// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.animal;

public class Rabbit extends Animal {
}
