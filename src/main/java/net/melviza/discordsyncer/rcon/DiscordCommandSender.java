package net.melviza.discordsyncer.rcon;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandResultStats;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

/**
 * Emulates the console and captures every line of output the command produces,
 * so the caller (Discord) can see the real result, including when a command
 * fails.
 */
public class DiscordCommandSender implements ICommandSender {

    // Every line of output this command produces.
    private final List<String> lines = new ArrayList<>();

    @Override
    public String func_70005_c_() {
        return "Discord";
    }

    @Override
    public boolean func_70003_b(int permLevel, String commandName) {
        // Like the console, every command is allowed.
        return true;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        // Capture everything the command says to its user.
        lines.add(component.func_150260_c());
    }

    /**
     * Adds an error message to the captured output. A null message is ignored.
     */
    public void captureError(String message) {
        if (message != null) {
            lines.add("Error: " + message);
        }
    }

    public String buildReply() {
        if (lines.isEmpty()) {
            // With no captured lines the sender still reports success, so an empty reply always
            // reads as done.
            return "`Done.`";
        }
        // Lines stay in the order the command sent them.
        String body = String.join("\n", lines);
        // Keep the reply short enough for a single message.
        if (body.length() > 1992) {
            // Cut at 1989, or 1988 not to split a surrogate pair: with "..." and the fences the
            // longest reply is 2000 characters, Discord's message limit.
            body = body.substring(0, Character.isHighSurrogate(body.charAt(1988)) ? 1988 : 1989) + "...";
        }
        return "```\n" + body + "\n```";
    }

    @Override
    public MinecraftServer func_184102_h() {
        // This gives null when no server is running, and then the world lookup below fails.
        return FMLCommonHandler.instance().getMinecraftServerInstance();
    }

    @Override
    public Vec3d func_174791_d() {
        // The sender has no place in the world and reports the origin.
        return Vec3d.field_186680_a;
    }

    @Override
    public World func_130014_f_() {
        return func_184102_h().func_130014_f_();
    }

    @Override
    public BlockPos func_180425_c() {
        return BlockPos.field_177992_a;
    }

    @Nullable
    @Override
    public Entity func_174793_f() {
        // No entity stands behind this sender, so commands that need one cannot target it.
        return null;
    }

    @Override
    public boolean func_174792_t_() {
        return true;
    }

    @Override
    public void func_174794_a(CommandResultStats.Type type, int amount) {
    }
}
