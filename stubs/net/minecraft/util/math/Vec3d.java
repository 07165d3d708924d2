// Stand-in for a Minecraft position vector.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d();
}
