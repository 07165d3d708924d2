/*
 * Turns server events into Discord posts through DiscordBot.sendToDiscord, as static handlers
 * registered on the Forge bus by DiscordSyncer.init. Most handlers first check that the bot is
 * connected and that their ModConfig toggle is on, then build Markdown text led by the bold
 * minecraftPrefix. Join and leave posts add an online count from the playerCount overloads. Chat
 * relay has no toggle, and onCommand skips the connection check.
 */
package net.melviza.discordsyncer.event;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.melviza.discordsyncer.DiscordBot;
import net.melviza.discordsyncer.ModConfig;

public class ModEvents {

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!DiscordBot.getInstance().isConnected()) { return; }
        if (!ModConfig.showPlayerJoin) { return; }
        // With 3 of 20 slots used, this gives "(3/20 online)".
        String count = playerCount(event.player.func_184102_h());
        DiscordBot.getInstance().sendToDiscord("**" + ModConfig.minecraftPrefix + "** *" + event.player.func_70005_c_() + "* joined the server. " + count);
    }

    // The leaving player is still counted when this fires, so subtract 1 from the count
    @SubscribeEvent
    public static void onPlayerLeave(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!DiscordBot.getInstance().isConnected()) { return; }
        if (!ModConfig.showPlayerLeave) { return; }
        // With 4 counted including the leaver and 20 slots, the offset makes this "(3/20 online)".
        String count = playerCount(event.player.func_184102_h(), -1);
        DiscordBot.getInstance().sendToDiscord("**" + ModConfig.minecraftPrefix + "** *" + event.player.func_70005_c_() + "* left the server. " + count);
    }

    private static String playerCount(MinecraftServer server) {
        return playerCount(server, 0);
    }

    private static String playerCount(MinecraftServer server, int offset) {
        // A null server yields an empty suffix, leaving the message with a trailing space.
        if (server == null) {return "";}
        int current = server.func_71233_x() + offset;
        int max = server.func_71275_y();
        return "(" + current + "/" + max + " online)";
    }

    @SubscribeEvent
    public static void onMinecraftChat(ServerChatEvent event) {
        if (!DiscordBot.getInstance().isConnected()) { return; }
        // Chat text is inserted unchanged, so Markdown characters typed by players are rendered by
        // Discord.
        String formatted = ModConfig.mcToDiscordFormat
                .replace("{player}", event.getUsername())
                .replace("{message}", event.getMessage());
        DiscordBot.getInstance().sendToDiscord(formatted);

    }

    @SubscribeEvent
    public static void onAdvancement(AdvancementEvent event) {
        if (!DiscordBot.getInstance().isConnected()) { return; }
        if (!ModConfig.showAdvancements) { return; }
        Advancement advancement = event.getAdvancement();
        DisplayInfo display = advancement.func_192068_c();

        // Skip advancements without display info and hidden ones
        if (display == null ||  display.func_193224_j()) return;

        String title = display.func_192297_a().func_150260_c();
        String player = event.getEntityPlayer().func_70005_c_();
        // E.g. "**[Minecraft]** *Steve* has made the advancement **[Stone Age]**".
        String advancementText ="**" + ModConfig.minecraftPrefix + "** *" + player + "* has made the advancement **[" + title + "]**";

        if (ModConfig.showAdvancementDescription){
            String description = display.func_193222_b().func_150260_c();
            // The description follows the title after " - ".
            advancementText += (" - " + description);
        }

        DiscordBot.getInstance().sendToDiscord(advancementText);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // The type check comes first because the cast below depends on it and because non-player
        // deaths are frequent.
        if (!(event.getEntity() instanceof EntityPlayer)) {return;}
        if (!DiscordBot.getInstance().isConnected()) { return; }
        if (!ModConfig.showPlayerDeaths) { return; }
        // Formatting codes are stripped from the death text so Discord receives plain text.
        String deathMessage = TextFormatting.func_110646_a(event.getSource().func_151519_b((EntityLivingBase) event.getEntity()).func_150260_c());
        DiscordBot.getInstance().sendToDiscord("**" + ModConfig.minecraftPrefix + "** " + deathMessage);
    }

    @SubscribeEvent
    public static void onCommand(CommandEvent event) {
        if (!ModConfig.showCommands) { return; }
        String name = event.getSender().func_70005_c_();
        String command = event.getCommand().func_71517_b();
        // Parameters are joined with single spaces; with none, the post ends in a space after the
        // command name.
        String args = String.join(" ", event.getParameters());
        // E.g. "**[Minecraft]** Steve executed command: *time* set day".
        String combined = "**" + ModConfig.minecraftPrefix + "** " + name + " executed command: *" + command + "* " + args;
        DiscordBot.getInstance().sendToDiscord(combined);
    }
}
