// Stand-in for Forge's config manager; ModConfig's fields are the config file here.
package net.minecraftforge.common.config;

public class ConfigManager {
    /**
     * Does nothing here, while Forge's sync writes the fields to the config file.
     */
    public static void sync(String modID, Config.Type type) {}
}
