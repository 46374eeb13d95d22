// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ForgeRegistries {
    public static final Registry<MobEffect> MOB_EFFECTS = new Registry<>();

    /**
     * A plain HashMap, unlike Forge's registry.
     */
    public static class Registry<V> extends HashMap<ResourceLocation, V> {
        public V getValue(ResourceLocation key) { return get(key); }
    }
}
