// Stand-in for the host.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.Animal;

public class Donkey extends Animal {
}
