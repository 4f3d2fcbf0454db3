// Stand-in for the host.
package net.minecraft.world.entity.animal.armadillo;

import net.minecraft.world.entity.animal.Animal;

public class Armadillo extends Animal {
}
