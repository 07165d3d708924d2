// Stand-in for the Minecraft 1.12.2 dedicated server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class MinecraftServer {

    public final List<EntityPlayer> players = new ArrayList<>();
    private final int maxPlayers;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(int maxPlayers) {
        this.maxPlayers = maxPlayers;
        FMLCommonHandler.instance().server = this;
    }

    public int func_71233_x() { return players.size(); }
    public int func_71275_y() { return maxPlayers; }
    /**
     * Runs the task at once; Minecraft queues it for the server thread.
     */
    public void func_152344_a(Runnable task) { task.run(); }
    public PlayerList func_184103_al() { return playerList; }
    public World func_130014_f_() { return new World(); }
}
