// Stand-in for the game's lit TNT; exploding is the game's and is not rebuilt.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PrimedTnt extends Entity {
    public final Entity owner;
    public int fuse;

    public PrimedTnt(Level level, double x, double y, double z, Entity owner) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.owner = owner;
    }

    public void setFuse(int fuse) { this.fuse = fuse; }

    @Override
    public String toString() { return "TNT at " + new Vec3(x, y, z) + ", fuse " + fuse + ", velocity " + getDeltaMovement(); }
}
