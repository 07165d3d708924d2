package net.melviza.discordsyncer.utils;

import net.minecraft.util.text.TextFormatting;

public class ModUtils {

    // The colour of the Discord prefix in game, worked out from ModConfig.prefixColor.
    public static TextFormatting textColor;

    // A colour name in any case, such as "red" or "dark_aqua"; anything else, "bold" too, gives light purple.
    public static void updateTextColor(String color) {
        // Kept when nothing matches, including a null colour, since equalsIgnoreCase(null) is
        // false.
        TextFormatting chosen = TextFormatting.LIGHT_PURPLE;
        for (TextFormatting format : TextFormatting.values()) {
            if (format.func_96302_c() && format.name().equalsIgnoreCase(color)) chosen = format;
        }
        textColor = chosen;
    }
}
