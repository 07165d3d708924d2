/*
 * registerOnce starts the one shared instance and attaches it to the root logger. append then
 * keeps only events from the "Scaling Health" logger, and only while external mod events are on.
 * When the message matches, it sends the whole message to Discord behind the bold Minecraft
 * prefix.
 */
package net.melviza.discordsyncer.scalinghealth;

import java.util.regex.Pattern;

import net.melviza.discordsyncer.DiscordBot;
import net.melviza.discordsyncer.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Posts Scaling Health's blight deaths, such as "Blight Zombie was killed by Steve", from its log.
 */
public class ScalingHealthAppender extends AbstractAppender {

    /**
     * matches needs the whole line to fit: "Blight Zombie has died" and "Blight Zombie was killed
     * by Steve" pass, while "Zombie has died" fails for lack of "Blight ".
     */
    private static final Pattern BLIGHT_DEATH = Pattern.compile("Blight .+ (was killed by .+|has died)");
    private static final ScalingHealthAppender INSTANCE = new ScalingHealthAppender();

    private ScalingHealthAppender() {
        super("ScalingHealthAppender", null, null, true, Property.EMPTY_ARRAY);
    }

    public static void registerOnce() {
        if (INSTANCE.isStarted()) return;
        INSTANCE.start();
        ((Logger) LogManager.getRootLogger()).addAppender(INSTANCE);
    }

    @Override
    public void append(LogEvent event) {
        // Lines from any other logger are skipped, even with the same text, such as a blight death
        // printed on STDOUT.
        if (!ModConfig.showExternalModEvents || !event.getLoggerName().equals("Scaling Health")) return;
        String line = event.getMessage().getFormattedMessage();
        if (BLIGHT_DEATH.matcher(line).matches()) {
            DiscordBot.getInstance().sendToDiscord("**" + ModConfig.minecraftPrefix + "** " + line);
        }
    }
}
