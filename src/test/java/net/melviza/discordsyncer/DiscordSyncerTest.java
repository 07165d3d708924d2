/*
 * Drives the whole mod end to end against the in-memory Discord guild and Minecraft server. Each
 * test sets ModConfig fields, restarts the mod through its Forge lifecycle handlers, and then
 * fires Forge events, log lines and Discord messages. It checks what lands in channel 100 and in
 * the server's broadcasts. Discord events reach the bot only when Guild.deliver runs, so restart
 * and say both end with a deliver call. ModConfig fields are static and shared by every test,
 * which is why start resets the token, channel and colour before each one.
 */
package net.melviza.discordsyncer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DiscordSyncerTest {

    /**
     * Bold prefix expected before the mod's own posts; chat lines follow mcToDiscordFormat
     * instead, and messages written by Discord users carry no prefix.
     */
    private static final String MC = "**[Minecraft]** ";
    private final DiscordSyncer mod = new DiscordSyncer();
    /**
     * Each new Guild becomes the one Guild.login checks, so this per-test instance, with token
     * "bot-token", is the one the mod logs in to.
     */
    private final Guild discord = new Guild("SyncBot", "bot-token");
    private final TextChannel channel = discord.createTextChannel("100");
    /**
     * A capacity of 20 gives the "(1/20 online)" counts; the constructor also stores this server
     * in FMLCommonHandler.instance().server.
     */
    private final MinecraftServer server = new MinecraftServer(20);
    private final EntityPlayer steve = new EntityPlayer("Steve", server);
    /**
     * A human user, with the bot flag false, so the game shows its Discord messages.
     */
    private final User alex = new User("Alex", false);

    @BeforeClass
    public static void forge() {
        // INFO lets the info() lines logged in session pass to the appenders.
        Configurator.setRootLevel(Level.INFO);
        // Registered once for the class, so the OnConfigChangedEvent posts in
        // prefixColourFollowsTheConfig reach the config handler.
        MinecraftForge.EVENT_BUS.register(ModConfig.ConfigEventHandler.class);
    }

    @Before
    public void start() {
        ModConfig.botToken = "bot-token";
        ModConfig.channelId = "100";
        ModConfig.prefixColor = "purple";
        restart();
    }

    private void restart() {
        // Stopping first shuts down the bot left from the previous start; that bot is still
        // connected and posts "Server is shutting down.", which is why session's output begins
        // with that line.
        mod.serverStopping(new FMLServerStoppingEvent());
        mod.preInit(new FMLPreInitializationEvent(DiscordSyncer.MODID));
        mod.init(new FMLInitializationEvent());
        mod.serverStarting(new FMLServerStartingEvent(server));
        // Delivers the ReadyEvent queued at login; without this, the bot's listeners never see
        // onReady.
        discord.deliver();
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    private void say(Message message) {
        // Posting only queues the message; deliver hands it to the bot's listener before say
        // returns, so its effect can be checked right after.
        discord.post(message);
        discord.deliver();
    }

    private List<String> sent() {
        List<String> sent = new ArrayList<>();
        // Includes what users posted to channel 100, because Guild.post stores every message in
        // its channel; that is why "Hi" and "beep" appear in the expected output.
        for (Message message : channel.messages) sent.add(message.getContentDisplay());
        return sent;
    }

    private List<String> broadcasts() {
        // The player list stub keeps every in-game broadcast as plain text, with its § codes.
        return server.func_184103_al().broadcasts;
    }

    private AdvancementEvent advancement(boolean hidden) {
        // The third argument is the hidden flag; only the advancement that is not hidden is
        // expected in Discord.
        DisplayInfo display = new DisplayInfo(new TextComponentString("Stone Age"), new TextComponentString("Mine stone"), hidden);
        return new AdvancementEvent(steve, new Advancement(display));
    }

    // Steve alone online; what is skipped and what comes after the stop reach nobody.
    private String session() {
        // Both lists are cleared before restart, so only this session's posts are returned,
        // starting with the previous bot's shutdown.
        channel.messages.clear();
        broadcasts().clear();
        restart();
        // Added before the login event so the count reads 1/20, and removed after logout so it
        // reads 0/20.
        server.players.add(steve);
        post(new PlayerEvent.PlayerLoggedInEvent(steve));
        post(new ServerChatEvent(steve, "hi @everyone"));
        post(new PlayerEvent.PlayerLoggedOutEvent(steve));
        server.players.remove(steve);
        // The § code is stripped, so Discord gets "Steve fell far".
        post(new LivingDeathEvent(steve, new DamageSource("fell \u00a7cfar")));
        // A death that is not a player's, absent from the expected output.
        post(new LivingDeathEvent(new EntityLivingBase("Zombie", server), new DamageSource("fell")));
        post(advancement(false));
        post(advancement(true));
        // An advancement with no display, which is not posted either.
        post(new AdvancementEvent(steve, new Advancement(null)));
        // Posted as "Steve executed command: *time* set day".
        post(new CommandEvent(() -> "time", steve, new String[] {"set", "day"}));
        Logger stdout = LogManager.getLogger("STDOUT");
        // Only the part from "Mob Event" on is posted; the source tag in front is dropped.
        stdout.info("[com.lycanitesmobs.LycanitesMobs:printInfo:353]: [LycanitesMobs] [Info] [] Mob Event Started: Zombie Horde In Dimension: 0");
        stdout.info("[LycanitesMobs] [Info] [] Mob Event Extended: Zombie Horde");
        stdout.info("[LycanitesMobs] [Info] [] Mob Event Finished: Zombie Horde");
        // This line has no "Mob Event" part, so nothing is posted.
        stdout.info("[LycanitesMobs] [Info] [] Spawned 3 mobs");
        // A blight line on STDOUT is ignored: the Scaling Health appender reads only its own
        // logger, and the line has no "Mob Event".
        stdout.info("Blight Zombie has died");
        // The text fits the pattern but comes from the wrong logger, so it is skipped.
        LogManager.getLogger("Other").info("[LycanitesMobs] [Info] [] Mob Event Started: Zombie Horde");
        Logger scalingHealth = LogManager.getLogger("Scaling Health");
        scalingHealth.info("Blight Zombie was killed by Steve");
        scalingHealth.info("Blight Zombie has died");
        // Not a blight, so it is not posted.
        scalingHealth.info("Zombie has died");
        // The game shows the attachment names after the text: "Alex: Hi a.png b.txt".
        say(new Message(alex, channel, "Hi", "a.png", "b.txt"));
        // The author is a bot: the message is stored in the channel, so "beep" is in sent(), but
        // it is never broadcast in game.
        say(new Message(new User("OtherBot", true), channel, "beep"));
        // Channel 200 is not the configured one, so the game never shows this message.
        say(new Message(alex, discord.createTextChannel("200"), "elsewhere"));
        mod.serverStopping(new FMLServerStoppingEvent());
        // Posted after the stop, so this chat line reaches neither side.
        post(new ServerChatEvent(steve, "anyone there?"));
        // The Discord lines are joined by newlines, followed by the broadcast list in its
        // List.toString form, "[...]".
        return String.join("\n", sent()) + "\n" + broadcasts();
    }

    @Test
    public void gameEventsReachDiscordAndDiscordMessagesReachTheGame() {
        // This format gives Steve's chat "<Steve> hi @everyone" with no prefix.
        ModConfig.mcToDiscordFormat = "<{player}> {message}";
        assertEquals(MC + "Server is shutting down.\n" + MC + " Server is online!\n" + MC + "*Steve* joined the server. (1/20 online)\n"
                + "<Steve> hi @everyone\n" + MC + "*Steve* left the server. (0/20 online)\n" + MC + "Steve fell far\n"
                + MC + "*Steve* has made the advancement **[Stone Age]** - Mine stone\n" + MC + "Steve executed command: *time* set day\n"
                + MC + "Mob Event Started: Zombie Horde In Dimension: 0\n" + MC + "Mob Event Extended: Zombie Horde\n"
                + MC + "Mob Event Finished: Zombie Horde\n" + MC + "Blight Zombie was killed by Steve\n" + MC + "Blight Zombie has died\n"
                + "Hi\nbeep\n" + MC + "Server is shutting down.\n[\u00a7d[Discord] \u00a7l\u00a77Alex\u00a7r\u00a7f: Hi a.png b.txt]", session());
        // Index 3 is the chat line, after the shutdown, online and join posts; only USER mentions
        // are allowed on it, so its @everyone pings nobody.
        assertEquals("[USER]", String.valueOf(channel.messages.get(3).allowedMentions));
    }

    @Test
    public void placeholdersWrongTokenOrMissingChannelSendNothing() {
        // The cases are a placeholder token, a placeholder channel, a wrong token and an unknown
        // channel id; only the last logs in, because its token matches the Guild's.
        for (String[] config : new String[][] {{"YOUR_BOT_TOKEN_HERE", "100"}, {"bot-token", "YOUR_CHANNEL_ID_HERE"}, {"wrong-token", "100"}, {"bot-token", "999"}}) {
            ModConfig.botToken = config[0];
            ModConfig.channelId = config[1];
            restart();
            channel.messages.clear();
            post(new ServerChatEvent(steve, "hello"));
            // Only the "999" case connects, and even then nothing reaches channel 100.
            assertEquals(config[1].equals("999"), DiscordBot.getInstance().isConnected());
            assertEquals(asList(), sent());
        }
    }

    @Test
    public void prefixColourFollowsTheConfig() {
        // Case is ignored: "Red" picks RED, code c, and the second init call reads the colour
        // again.
        ModConfig.prefixColor = "Red";
        mod.init(new FMLInitializationEvent());
        say(new Message(alex, channel, "Red"));
        // dark_aqua gives 3; bold is not a colour, so it falls back to light purple, d; a change
        // event for another mod id leaves d in place even though the config says gold.
        for (String[] change : new String[][] {{"dark_aqua", DiscordSyncer.MODID}, {"bold", DiscordSyncer.MODID}, {"gold", "othermod"}}) {
            ModConfig.prefixColor = change[0];
            post(new OnConfigChangedEvent(change[1]));
            say(new Message(alex, channel, change[0]));
        }
        StringBuilder colours = new StringBuilder();
        // charAt(1) is the colour code after the § that opens each broadcast's prefix.
        for (String line : broadcasts()) colours.append(line.charAt(1));
        assertEquals("c3dd", colours.toString());
    }

    @Test
    public void eachShowFlagSetFalseStopsItsPost() throws ReflectiveOperationException {
        // Each flag is paired with text that appears in the output only while that flag's posts
        // are sent.
        String[][] flags = {{"announceServerStatus", "Server is"}, {"showPlayerJoin", "joined"}, {"showPlayerLeave", "left"},
                {"showPlayerDeaths", "fell"}, {"showAdvancements", "Stone Age"}, {"showAdvancementDescription", "Mine stone"},
                {"showCommands", "executed"}, {"showExternalModEvents", "Zombie"}, {"showMessageAttachmentNames", "a.png"}};
        // Baseline taken with every flag true.
        String all = session();
        for (String[] flag : flags) {
            Field field = ModConfig.class.getField(flag[0]);
            // The fields are public static booleans, hence the null receiver; only one flag is off
            // at a time, and it is set back before the assert.
            field.setBoolean(null, false);
            String without = session();
            field.setBoolean(null, true);
            // On failure, the assertion message names the flag.
            assertTrue(flag[0], all.contains(flag[1]) && !without.contains(flag[1]));
        }
    }
}
