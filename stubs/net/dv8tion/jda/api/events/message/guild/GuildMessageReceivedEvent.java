// Stand-in for JDA 4's GuildMessageReceivedEvent.
package net.dv8tion.jda.api.events.message.guild;

import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;

public class GuildMessageReceivedEvent {

    private final Message message;

    public GuildMessageReceivedEvent(Message message) { this.message = message; }
    public User getAuthor() { return message.getAuthor(); }
    public TextChannel getChannel() { return message.getTextChannel(); }
    public Message getMessage() { return message; }
}
