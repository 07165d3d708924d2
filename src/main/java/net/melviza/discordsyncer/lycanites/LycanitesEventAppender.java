/*
 * registerOnce starts the single shared instance and attaches it to the root logger, after which
 * log4j calls append for each event that reaches that logger. append drops the event unless
 * external mod events are enabled and the logger is STDOUT. It then searches the formatted message
 * and sends only the matched part to Discord, behind the bold Minecraft prefix.
 */
package net.melviza.discordsyncer.lycanites;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.melviza.discordsyncer.DiscordBot;
import net.melviza.discordsyncer.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Posts Lycanites Mobs' mob events, from "Mob Event" on, as Forge logs its standard output on "STDOUT".
 */
public class LycanitesEventAppender extends AbstractAppender {

    /**
     * Group 1 starts at the first "Mob Event", and find allows any text before the tag:
     * "[LycanitesMobs] [Info] [] Mob Event Extended: Zombie Horde" gives "Mob Event Extended:
     * Zombie Horde".
     */
    private static final Pattern MOB_EVENT = Pattern.compile("\\[LycanitesMobs] .*?(Mob Event (Started|Extended|Finished): .*)");
    private static final LycanitesEventAppender INSTANCE = new LycanitesEventAppender();

    private LycanitesEventAppender() {
        super("LycanitesEventAppender", null, null, true, Property.EMPTY_ARRAY);
    }

    public static void registerOnce() {
        // A second call returns here, so the appender is not attached twice while it runs.
        if (INSTANCE.isStarted()) return;
        INSTANCE.start();
        ((Logger) LogManager.getRootLogger()).addAppender(INSTANCE);
    }

    @Override
    public void append(LogEvent event) {
        if (!ModConfig.showExternalModEvents || !event.getLoggerName().equals("STDOUT")) return;
        Matcher matcher = MOB_EVENT.matcher(event.getMessage().getFormattedMessage());
        if (matcher.find()) {
            DiscordBot.getInstance().sendToDiscord("**" + ModConfig.minecraftPrefix + "** " + matcher.group(1));
        }
    }
}
