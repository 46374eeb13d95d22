// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Unlike Minecraft's, this is a plain HashMap.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void m_128379_(String key, boolean value) { put(key, value); }
}
