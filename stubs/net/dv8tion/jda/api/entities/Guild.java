// Stand-in for Discord with one guild, in memory: its bot, channels, messages and events to deliver.
package net.dv8tion.jda.api.entities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.events.ReadyEvent;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Guild {

    private static Guild discord;
    public final User bot;
    private final String token;
    private final Map<String, TextChannel> channels = new HashMap<>();
    private final List<Object> undelivered = new ArrayList<>();
    private JDA session;

    public Guild(String botName, String token) {
        bot = new User(botName, true);
        this.token = token;
        discord = this;
    }

    public static JDA login(String token, List<Object> listeners) throws LoginException {
        if (discord == null || token.isEmpty() || !token.equals(discord.token)) throw new LoginException("Invalid token");
        discord.session = new JDA(discord, listeners);
        discord.undelivered.add(new ReadyEvent(discord.session));
        return discord.session;
    }

    public void logout() { session = null; }

    public TextChannel createTextChannel(String id) {
        channels.put(id, new TextChannel(this, id));
        return channels.get(id);
    }

    public TextChannel getTextChannelById(String id) { return channels.get(id); }

    public void post(Message message) {
        message.getTextChannel().messages.add(message);
        undelivered.add(message);
        System.out.println("[Discord #" + message.getTextChannel().getId() + "] " + message.getAuthor().getName() + ": " + message.getContentDisplay());
    }

    /**
     * Listeners run only when this is called, on the caller's thread and in posting order; JDA
     * dispatches events from its own threads as they arrive.
     */
    public void deliver() {
        while (!undelivered.isEmpty()) {
            Object event = undelivered.remove(0);
            for (Object listener : session == null ? new ArrayList<>() : session.getRegisteredListeners()) {
                if (event instanceof Message) {
                    ((ListenerAdapter) listener).onGuildMessageReceived(new GuildMessageReceivedEvent((Message) event));
                } else if (((ReadyEvent) event).getJDA() == session) {
                    ((ListenerAdapter) listener).onReady((ReadyEvent) event);
                }
            }
        }
    }
}
