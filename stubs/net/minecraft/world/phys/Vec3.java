// Stand-in for the game's vector, printed to three decimals.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() { return "(" + round(x) + ", " + round(y) + ", " + round(z) + ")"; }

    private static double round(double value) { return Math.round(value * 1000) / 1000.0; }
}
