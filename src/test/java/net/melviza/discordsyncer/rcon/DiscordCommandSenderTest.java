/*
 * Checks how DiscordCommandSender turns captured command output and errors into one Discord reply.
 * The reply is a short marker when nothing was captured and a code block otherwise. When the text
 * would pass 2000 characters, it is cut and marked with "...".
 */
package net.melviza.discordsyncer.rcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.util.text.TextComponentString;

import org.junit.Test;

public class DiscordCommandSenderTest {

    @Test
    public void replyHoldsTheCapturedLinesWithinDiscordsLimit() {
        DiscordCommandSender sender = new DiscordCommandSender();
        // With nothing captured yet, the reply is the inline "`Done.`".
        assertEquals("`Done.`", sender.buildReply());
        sender.func_145747_a(new TextComponentString("Set the time to 1000"));
        // A null error adds no line to the reply.
        sender.captureError(null);
        sender.captureError("Unknown command");
        assertEquals("```\nSet the time to 1000\nError: Unknown command\n```", sender.buildReply());

        // Without the "a", a cut at 1989 would split a pair.
        String pairs = new String(new char[1500]).replace("\0", "\uD83D\uDE00");
        // 1500 pairs make 3000 chars, well past the limit.
        for (String output : new String[] {pairs, "a" + pairs}) {
            DiscordCommandSender longSender = new DiscordCommandSender();
            longSender.func_145747_a(new TextComponentString(output));
            String reply = longSender.buildReply();
            assertTrue(reply.length() <= 2000);
            assertTrue(reply.endsWith("...\n```"));
            // length - 8 is the last kept char before the 7-char "...\n```" tail, and it must not
            // be a high surrogate left without its pair.
            assertFalse(Character.isHighSurrogate(reply.charAt(reply.length() - 8)));
        }
    }
}
