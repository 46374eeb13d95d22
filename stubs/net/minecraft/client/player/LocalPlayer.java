// Stand-in for Minecraft.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /**
     * Minecraft's LocalPlayer has no such list of messages.
     */
    public final List<String> shown = new ArrayList<>();

    public void m_5661_(Component message, boolean actionBar) {
        shown.add((actionBar ? "action bar: " : "chat: ") + message);
        System.out.println(shown.get(shown.size() - 1));
    }
}
