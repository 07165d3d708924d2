// Stand-in for a Minecraft advancement.
package net.minecraft.advancements;

public class Advancement {

    private final DisplayInfo display;

    public Advancement(DisplayInfo display) { this.display = display; }
    public DisplayInfo func_192068_c() { return display; }
}
