// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class Player {
    private final CompoundTag persistentData = new CompoundTag();
    /**
     * Public here; Minecraft keeps active effects private.
     */
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public int f_19797_;
    /**
     * Minecraft keeps health in synced entity data, not a public field.
     */
    public float health = 20;

    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_21224_() { return health <= 0; }
    public float m_21223_() { return health; }
    public float m_21233_() { return 20; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_7292_(MobEffectInstance instance) { return effects.put(instance.effect(), instance) == null; }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
}
