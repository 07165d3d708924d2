// Stand-in for JDA 4's JDA.
package net.dv8tion.jda.api;

import java.util.List;

import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;

public class JDA {

    private final Guild guild;
    private final List<Object> listeners;

    public JDA(Guild guild, List<Object> listeners) {
        this.guild = guild;
        this.listeners = listeners;
    }

    public List<Object> getRegisteredListeners() { return listeners; }
    public User getSelfUser() { return guild.bot; }
    public TextChannel getTextChannelById(String id) { return guild.getTextChannelById(id); }
    /**
     * Only clears the guild's session here; JDA also closes its gateway connection.
     */
    public void shutdown() { guild.logout(); }
}
