// Stand-in for a Discord text channel.
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.List;

import net.dv8tion.jda.api.requests.restaction.MessageAction;

public class TextChannel {

    private final Guild guild;
    private final String id;
    public final List<Message> messages = new ArrayList<>();

    public TextChannel(Guild guild, String id) {
        this.guild = guild;
        this.id = id;
    }

    public Guild getGuild() { return guild; }
    public String getId() { return id; }
    /**
     * Unlike JDA, this accepts empty text or text over 2000 characters.
     */
    public MessageAction sendMessage(CharSequence text) { return new MessageAction(this, text.toString()); }
}
