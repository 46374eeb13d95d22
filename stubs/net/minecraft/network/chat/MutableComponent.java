// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130940_(ChatFormatting style) { this.style = style; return this; }

    /**
     * This text form is the stub's own, not Minecraft's.
     */
    @Override
    public String toString() { return text + " (" + style + ")"; }
}
