// Stand-in for Minecraft's command result statistics.
package net.minecraft.command;

public class CommandResultStats {
    public enum Type {
    }
}
