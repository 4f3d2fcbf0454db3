// Stand-in for the host.
package net.minecraft.world.entity.animal;

public class Sheep extends Animal {
    private boolean sheared;

    public boolean isSheared() { return sheared; }
    public void setSheared(boolean sheared) { this.sheared = sheared; }
}
