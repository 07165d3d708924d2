/*
 * Holds the mod's settings as static fields that Forge fills from its config file and that other
 * classes read directly at the moment they need them. Because values are read on each use, most
 * changes apply to the next message, while botToken is read only when the server starts. The
 * nested handler copies values edited through the config screen back into these fields and
 * reapplies the prefix color, since that color is cached in ModUtils rather than read per message.
 */
package net.melviza.discordsyncer;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.melviza.discordsyncer.utils.ModUtils;

@Config(modid = DiscordSyncer.MODID)
public class ModConfig {

    @Config.Comment({
            "Your Discord bot token.",
            "Get it from: https://discord.com/developers/applications",
            "Required permissions: Read Messages, Send Messages",
            "Required privileged intents: Message Content Intent (enable in the Bot settings page)"
    })
    public static String botToken = "YOUR_BOT_TOKEN_HERE";

    @Config.Comment({
            "ID of the Discord channel to sync with.",
            "Enable Developer Mode in Discord (User Settings > Advanced), then right-click the channel and select 'Copy ID'."
    })
    public static String channelId = "YOUR_CHANNEL_ID_HERE";

    @Config.Comment({
            "Format for Minecraft -> Discord messages.",
            "Placeholders: {player} = player name, {message} = chat message"
    })
    public static String mcToDiscordFormat = "**{player}**: {message}";

    @Config.Comment("Prefix shown before Discord messages in Minecraft chat.")
    public static String discordPrefix = "[Discord]";

    @Config.Comment("Prefix shown before Minecraft messages in Discord chat.")
    public static String minecraftPrefix = "[Minecraft]";

    @Config.Comment("What color should the Discord prefix show as in chat? Defaults to Purple if invalid color.")
    public static String prefixColor = "purple";

    @Config.Comment("True/False, should player deaths be posted to Discord?")
    public static boolean showPlayerDeaths = true;

    @Config.Comment("True/False, should player join messages be posted to Discord?")
    public static boolean showPlayerJoin = true;

    @Config.Comment("True/False, should player leave messages be posted to Discord?")
    public static boolean showPlayerLeave = true;

    @Config.Comment("True/False, should attachment names be included in messages?")
    public static boolean showMessageAttachmentNames = true;

    @Config.Comment("True/False, should the bot announce Server Online/Offline?")
    public static boolean announceServerStatus = true;

    @Config.Comment("True/False, should player advancements be posted to Discord?")
    public static boolean showAdvancements = true;

    @Config.Comment("True/False, should player advancement descriptions be added to advancement post")
    public static boolean showAdvancementDescription = true;

    @Config.Comment("True/False, should external mod events (Lycanites mob events, Scaling Health blight deaths) be posted to Discord?")
    public static boolean showExternalModEvents = true;

    /**
     * Checked before the connection test in onCommand, which relies on sendToDiscord returning
     * when there is no connection.
     */
    @Config.Comment("True/False, should commands be posted to Discord?")
    public static boolean showCommands = true;

    /**
     * Forge finds and registers this class's static handlers, so no manual registration is needed.
     */
    @Mod.EventBusSubscriber(modid = DiscordSyncer.MODID)
    public static class ConfigEventHandler {
        @SubscribeEvent
        public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
            // The event fires for every mod's config screen, so only this mod's ID is acted on.
            if (event.getModID().equals(DiscordSyncer.MODID)) {
                // Syncing must come first so updateTextColor reads the newly edited prefixColor.
                ConfigManager.sync(DiscordSyncer.MODID, Config.Type.INSTANCE);
                ModUtils.updateTextColor(ModConfig.prefixColor);
            }
        }
    }
}
