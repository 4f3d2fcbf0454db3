// Stand-in for the host.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.animal.Animal;

public class Sniffer extends Animal {
}
