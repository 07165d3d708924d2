// Stand-in for Forge's @Mod and its nested annotations.
package net.minecraftforge.fml.common;

/**
 * All members are required here, while Forge gives name and version defaults.
 */
public @interface Mod {
    String modid();
    String name();
    String version();
    String acceptableRemoteVersions();

    @interface EventHandler {
    }

    @interface EventBusSubscriber {
        String modid();
    }
}
