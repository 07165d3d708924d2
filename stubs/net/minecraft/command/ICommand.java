// Stand-in for a Minecraft command.
package net.minecraft.command;

public interface ICommand {
    String func_71517_b();
}
