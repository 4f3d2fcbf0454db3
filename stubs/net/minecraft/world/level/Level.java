// Stand-in for the host.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    private int lastId;

    public long getGameTime() { return gameTime; }
    public boolean isClientSide() { return false; }

    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity) || NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)).isCanceled()) {
            return false;
        }
        // Numbers entities from 1 only when they join, whereas the game numbers them when they are
        // constructed.
        entity.id = ++lastId;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.getX(), e.getY(), e.getZ())).map(type::cast).toList();
    }
}
