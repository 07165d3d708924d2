// Stand-in for what runs a Minecraft command.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {

    String func_70005_c_();
    MinecraftServer func_184102_h();
    /**
     * Refuses by default; in Minecraft, each sender must implement this check itself.
     */
    default boolean func_70003_b(int permLevel, String commandName) { return false; }
    default void func_145747_a(ITextComponent component) {}
    default Vec3d func_174791_d() { return Vec3d.field_186680_a; }
    default World func_130014_f_() { return func_184102_h().func_130014_f_(); }
    default BlockPos func_180425_c() { return BlockPos.field_177992_a; }
    default Entity func_174793_f() { return null; }
    default boolean func_174792_t_() { return false; }
    default void func_174794_a(CommandResultStats.Type type, int amount) {}
}
