// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.animal;

public class Cat extends Animal {
}
