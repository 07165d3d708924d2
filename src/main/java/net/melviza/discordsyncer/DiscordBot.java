/*
 * Runs one shared JDA bot that relays chat both ways between a single configured Discord channel
 * and the Minecraft server. connect builds the client and registers this object as its listener,
 * so onReady and onGuildMessageReceived are called back by JDA. The jda field is the shared
 * connection state: every send returns early while it is null, and disconnect posts its notice
 * before clearing it. Incoming channel messages are formatted with the prefix color from ModUtils
 * and broadcast to players through the server that DiscordSyncer holds.
 */
package net.melviza.discordsyncer;

import java.util.EnumSet;

import javax.annotation.Nonnull;
import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.ReadyEvent;
import net.dv8tion.jda.api.events.message.guild.GuildMessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;
import net.dv8tion.jda.api.requests.GatewayIntent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.melviza.discordsyncer.utils.ModUtils;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DiscordBot extends ListenerAdapter {

    private static final Logger LOGGER = LogManager.getLogger(DiscordBot.class);

    /**
     * Created on the first getInstance call and then reused, so event handlers and lifecycle code
     * all reach the same bot.
     */
    private static DiscordBot instance;
    /**
     * Null until connect succeeds, and again after disconnect; it also stays null when login
     * throws.
     */
    private JDA jda;

    private DiscordBot() {}

    public static DiscordBot getInstance() {
        if (instance == null) {
            instance = new DiscordBot();
        }
        return instance;
    }

    public void connect(String token) {
        try {
            // The GUILD_MESSAGES intent is enabled so guild message events reach
            // onGuildMessageReceived, and registering this object routes JDA callbacks here.
            jda = JDABuilder.createDefault(token)
                    .enableIntents(GatewayIntent.GUILD_MESSAGES)
                    .addEventListeners(this)
                    .build();
        } catch (LoginException e) {
            LOGGER.error("[DiscordSyncer] Failed to connect: invalid bot token. Check config/discordsyncer.cfg", e);
        }
    }

    public void disconnect() {
        if (jda == null) return;

        // The notice must go out before jda is nulled, because sendToDiscord returns at once when
        // jda is null.
        if (ModConfig.announceServerStatus){
            sendToDiscord("**" + ModConfig.minecraftPrefix + "** Server is shutting down.");
        }

        jda.shutdown();
        jda = null;
    }

    public void sendToDiscord(String message) {
        if (jda == null) return;
        // The channel is looked up on each send, so the current channelId value is used; a null
        // result means the channel is not visible to the bot.
        TextChannel channel = jda.getTextChannelById(ModConfig.channelId);
        if (channel == null) {
            LOGGER.warn("[DiscordSyncer] Channel '{}' not found. Check channelId in config/discordsyncer.cfg", ModConfig.channelId);
            return;
        }
        // Only user mentions may ping, so text containing everyone or role mentions does not
        // notify them; send failures are logged, and success has no callback.
        channel.sendMessage(message)
                .allowedMentions(EnumSet.of(Message.MentionType.USER))
                .queue(null, error ->
                LOGGER.error("[DiscordSyncer] Failed to send message: {}", error.getMessage())
        );
    }

    /**
     * True once build has returned, which can be before onReady fires.
     */
    public boolean isConnected() {
        return jda != null;
    }

    @Override
    public void onReady(@Nonnull ReadyEvent event) {
        LOGGER.info("[DiscordSyncer] Connected to Discord as: {}", event.getJDA().getSelfUser().getAsTag());
        if (ModConfig.announceServerStatus){
            sendToDiscord("**" + ModConfig.minecraftPrefix + "**  Server is online!");
        }
    }

    @Override
    public void onGuildMessageReceived(@Nonnull GuildMessageReceivedEvent event) {
        // Skipping bot authors also skips this bot's own relayed messages, so they are not echoed
        // back into Minecraft.
        if (event.getAuthor().isBot()) return;
        if (!event.getChannel().getId().equals(ModConfig.channelId)) return;

        MinecraftServer server = DiscordSyncer.getServer();
        // No server exists before start or after stop, so the message is dropped.
        if (server == null) return;

        String author = event.getAuthor().getName();
        String message = event.getMessage().getContentDisplay();

        // With prefix "[Discord]", author "Alex" and text "hi", players see the colored prefix,
        // then bold gray "Alex", then white ": hi".
        String formatted = ModUtils.textColor + ModConfig.discordPrefix + " " + TextFormatting.BOLD + TextFormatting.GRAY + author + TextFormatting.RESET + TextFormatting.WHITE + ": " + message;
        // File names are appended after the text, each preceded by a space, e.g. " photo.png".
        if (!event.getMessage().getAttachments().isEmpty() && ModConfig.showMessageAttachmentNames) {
            StringBuilder attachmentString = new StringBuilder();
            for (Message.Attachment attachment : event.getMessage().getAttachments()) {
                attachmentString.append(" ").append(attachment.getFileName());
            }
            formatted = formatted + attachmentString;
        }

        // The lambda can only capture an effectively final variable, and formatted may be
        // reassigned above.
        String finalFormatted = formatted;
        server.func_152344_a(() -> server.func_184103_al().func_148539_a(new TextComponentString(finalFormatted)));
    }
}
