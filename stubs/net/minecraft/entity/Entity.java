// Stand-in for a Minecraft entity.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;

public class Entity implements ICommandSender {

    private final String name;
    private final MinecraftServer server;

    public Entity(String name, MinecraftServer server) {
        this.name = name;
        this.server = server;
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public MinecraftServer func_184102_h() { return server; }
}
