// Stand-in for Forge's server stopping event.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent {
}
