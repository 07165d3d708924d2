// Stand-in for a Minecraft player.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.server.MinecraftServer;

public class EntityPlayer extends EntityLivingBase {
    public EntityPlayer(String name, MinecraftServer server) { super(name, server); }
}
