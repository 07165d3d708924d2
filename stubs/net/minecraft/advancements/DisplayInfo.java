// Stand-in for how a Minecraft advancement is shown.
package net.minecraft.advancements;

import net.minecraft.util.text.ITextComponent;

public class DisplayInfo {

    private final ITextComponent title;
    private final ITextComponent description;
    private final boolean hidden;

    public DisplayInfo(ITextComponent title, ITextComponent description, boolean hidden) {
        this.title = title;
        this.description = description;
        this.hidden = hidden;
    }

    public ITextComponent func_192297_a() { return title; }
    public ITextComponent func_193222_b() { return description; }
    public boolean func_193224_j() { return hidden; }
}
