// Stand-in for the game's entity: its level, id, position and velocity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * No tick exists here, so velocity never moves the entity.
 */
public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    public Level level;
    public double x, y, z;

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
}
