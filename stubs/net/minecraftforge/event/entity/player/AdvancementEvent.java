// Stand-in for Forge's advancement event.
package net.minecraftforge.event.entity.player;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's extends its player PlayerEvent, but this one extends Event directly.
 */
public class AdvancementEvent extends Event {

    private final EntityPlayer player;
    private final Advancement advancement;

    public AdvancementEvent(EntityPlayer player, Advancement advancement) {
        this.player = player;
        this.advancement = advancement;
    }

    public EntityPlayer getEntityPlayer() { return player; }
    public Advancement getAdvancement() { return advancement; }
}
