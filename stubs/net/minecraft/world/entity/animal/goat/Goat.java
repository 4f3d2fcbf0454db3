// Stand-in for the host.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.animal.Animal;

public class Goat extends Animal {
}
