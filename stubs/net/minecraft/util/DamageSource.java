// Stand-in for Minecraft's damage source.
package net.minecraft.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class DamageSource {

    private final String message;

    public DamageSource(String message) { this.message = message; }
    /**
     * Joins the name and text, with no translation.
     */
    public ITextComponent func_151519_b(EntityLivingBase entity) { return new TextComponentString(entity.func_70005_c_() + " " + message); }
}
