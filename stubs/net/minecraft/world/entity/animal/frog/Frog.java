// Stand-in for the host.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.animal.Animal;

public class Frog extends Animal {
}
