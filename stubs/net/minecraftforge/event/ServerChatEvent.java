// Stand-in for Forge's server chat event.
package net.minecraftforge.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ServerChatEvent extends Event {

    private final EntityPlayer player;
    private final String message;

    /**
     * Unlike Forge's, this is not cancelable and has no chat component.
     */
    public ServerChatEvent(EntityPlayer player, String message) {
        this.player = player;
        this.message = message;
    }

    public String getUsername() { return player.func_70005_c_(); }
    public String getMessage() { return message; }
}
