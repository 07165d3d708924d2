// Stand-in for JDA 4's MessageAction.
package net.dv8tion.jda.api.requests.restaction;

import java.util.Collection;
import java.util.function.Consumer;

import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;

public class MessageAction {

    private final Message message;

    public MessageAction(TextChannel channel, String text) { message = new Message(channel.getGuild().bot, channel, text); }

    public MessageAction allowedMentions(Collection<Message.MentionType> allowedMentions) {
        message.allowedMentions = allowedMentions;
        return this;
    }

    /**
     * Unlike JDA, this never calls the success or failure callbacks.
     */
    public void queue(Consumer<? super Message> success, Consumer<? super Throwable> failure) {
        message.getTextChannel().getGuild().post(message);
    }
}
