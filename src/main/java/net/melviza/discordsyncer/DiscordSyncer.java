/*
 * Serves as the Forge mod entry point, wiring the bot into the mod lifecycle. preInit keeps the
 * logger; init registers ModEvents on the Forge event bus and applies the prefix color.
 * serverStarting remembers the server and connects the bot unless the token or channel is still a
 * placeholder, and serverStopping disconnects and clears the server. The static server field is
 * the handle DiscordBot uses to broadcast, and it is null outside a running server.
 */
package net.melviza.discordsyncer;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.melviza.discordsyncer.event.ModEvents;
import net.melviza.discordsyncer.lycanites.LycanitesEventAppender;
import net.melviza.discordsyncer.scalinghealth.ScalingHealthAppender;
import net.melviza.discordsyncer.utils.ModUtils;

import org.apache.logging.log4j.Logger;

/**
 * A remote version of "*" lets clients join whatever mod version they have, including none.
 */
@Mod(
        modid = DiscordSyncer.MODID,
        name = DiscordSyncer.NAME,
        version = DiscordSyncer.VERSION,
        acceptableRemoteVersions = "*"
)
public class DiscordSyncer
{
    public static final String MODID = "discordsyncer";
    public static final String NAME = "Discord Syncer";
    public static final String VERSION = "1.3";

    /**
     * Null until preInit runs; serverStarting logs through it, relying on preInit coming first.
     */
    private static Logger logger;
    private static MinecraftServer server;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        logger = event.getModLog();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        MinecraftForge.EVENT_BUS.register(ModEvents.class);

        ModUtils.updateTextColor(ModConfig.prefixColor);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        // These run before the placeholder check, so they are registered even when Discord sync is
        // not configured.
        LycanitesEventAppender.registerOnce();
        ScalingHealthAppender.registerOnce();

        server = event.getServer();

        // If either setting keeps its default text the bot never connects, so isConnected stays
        // false and event handlers send nothing.
        if (ModConfig.botToken.equals("YOUR_BOT_TOKEN_HERE") || ModConfig.channelId.equals("YOUR_CHANNEL_ID_HERE")) {
            logger.warn("[DiscordSyncer] Bot token or channel ID not set. Edit config/discordsyncer.cfg to enable Discord sync.");
            return;
        }

        // onReady in DiscordBot posts the "Server is online!" message
        logger.info("[DiscordSyncer] Connecting to Discord...");
        DiscordBot.getInstance().connect(ModConfig.botToken);
    }

    @Mod.EventHandler
    public void serverStopping(FMLServerStoppingEvent event)
    {
        // disconnect returns immediately when no connection was made, so this also covers the
        // unconfigured case.
        DiscordBot.getInstance().disconnect();
        server = null;
    }

    public static MinecraftServer getServer() { return server; }

    public static Logger getLogger() {
        return logger;
    }
}
