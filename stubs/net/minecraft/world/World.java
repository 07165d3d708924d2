// Stand-in for a Minecraft world.
package net.minecraft.world;

public class World {
}
