// Stand-in for a living Minecraft entity.
package net.minecraft.entity;

import net.minecraft.server.MinecraftServer;

public class EntityLivingBase extends Entity {
    public EntityLivingBase(String name, MinecraftServer server) { super(name, server); }
}
