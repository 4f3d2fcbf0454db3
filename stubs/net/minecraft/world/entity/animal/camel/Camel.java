// Stand-in for the host.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.animal.Animal;

public class Camel extends Animal {
}
