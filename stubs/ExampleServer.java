// Stand-in for Forge running a server: it loads the mod and plays a short session.
import net.dv8tion.jda.api.entities.Guild;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.entities.User;
import net.melviza.discordsyncer.DiscordSyncer;
import net.melviza.discordsyncer.ModConfig;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class ExampleServer {

    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        Guild discord = new Guild("SyncBot", "example-bot-token");
        TextChannel channel = discord.createTextChannel("100");
        ModConfig.botToken = "example-bot-token";
        ModConfig.channelId = "100";

        EventBus bus = MinecraftForge.EVENT_BUS;
        DiscordSyncer mod = new DiscordSyncer();
        bus.register(ModConfig.ConfigEventHandler.class);
        mod.preInit(new FMLPreInitializationEvent(DiscordSyncer.MODID));
        mod.init(new FMLInitializationEvent());
        MinecraftServer server = new MinecraftServer(20);
        mod.serverStarting(new FMLServerStartingEvent(server));
        discord.deliver();

        EntityPlayer steve = new EntityPlayer("Steve", server);
        server.players.add(steve);
        bus.post(new PlayerEvent.PlayerLoggedInEvent(steve));
        bus.post(new ServerChatEvent(steve, "Hello from the server!"));
        DisplayInfo display = new DisplayInfo(new TextComponentString("Stone Age"), new TextComponentString("Mine stone"), false);
        bus.post(new AdvancementEvent(steve, new Advancement(display)));
        bus.post(new CommandEvent(() -> "time", steve, new String[] {"set", "day"}));
        bus.post(new LivingDeathEvent(steve, new DamageSource("fell from a high place")));

        discord.post(new Message(new User("Alex", false), channel, "Hi Steve!", "castle.png"));
        discord.deliver();

        bus.post(new PlayerEvent.PlayerLoggedOutEvent(steve));
        server.players.remove(steve);
        mod.serverStopping(new FMLServerStoppingEvent());
    }
}
