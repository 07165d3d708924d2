// Stand-in for JDA 4's ListenerAdapter.
package net.dv8tion.jda.api.hooks;

import net.dv8tion.jda.api.events.ReadyEvent;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;

public abstract class ListenerAdapter {

    public void onReady(ReadyEvent event) {}
    public void onGuildMessageReceived(GuildMessageReceivedEvent event) {}
}
