// Stand-in for Minecraft's player list: it prints and keeps what it broadcasts.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class PlayerList {

    public final List<String> broadcasts = new ArrayList<>();

    public void func_148539_a(ITextComponent component) {
        broadcasts.add(component.func_150260_c());
        System.out.println("[Server] " + component.func_150260_c());
    }
}
