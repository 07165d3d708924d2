// Stand-in for a Minecraft block position.
package net.minecraft.util.math;

public class BlockPos {
    public static final BlockPos field_177992_a = new BlockPos();
}
