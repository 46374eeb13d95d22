/*
 * Server-side logic that keeps the jujutsucraft reverse_cursed_technique effect on players with
 * Auto RCT enabled. Two triggers lead to applyRCTEffect: the player taking damage, and a periodic
 * check that fires while m_21223_ is below m_21233_. applyRCTEffect looks the effect up in the
 * registry, sets the PRESS_M entry in persistent data, and adds the effect only when the player
 * lacks it.
 */
package com.elvolin.autorct.events;

import com.elvolin.autorct.AutoRCTMod;
import com.elvolin.autorct.capability.AutoRCTCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = AutoRCTMod.MOD_ID)
public class PlayerEvents {

    private static final ResourceLocation RCT_EFFECT_ID =
            new ResourceLocation("jujutsucraft", "reverse_cursed_technique");
    /**
     * The longest duration, so the effect effectively lasts until removed by ToggleAutoRCTPacket.
     */
    private static final int RCT_DURATION  = Integer.MAX_VALUE;
    /**
     * Amplifiers count from 0, so 1 means level II of the effect.
     */
    private static final int RCT_AMPLIFIER = 1;
    private static final int TICK_INTERVAL = 40;

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        // Only ServerPlayer entities get past this check, so other living entities are ignored.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_21224_()) return;
        AutoRCTCapability.getCapability(player).ifPresent(data -> {
            if (data.isEnabled()) {
                applyRCTEffect(player);
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        // Passes only when f_19797_ is a multiple of TICK_INTERVAL; for example 0, 40 and 80 pass,
        // while 39 and 41 are skipped.
        if (player.f_19797_ % TICK_INTERVAL != 0) return;

        AutoRCTCapability.getCapability(player).ifPresent(data -> {
            if (data.isEnabled() && player.m_21223_() < player.m_21233_()) {
                applyRCTEffect(player);
            }
        });
    }

    private static void applyRCTEffect(ServerPlayer player) {
        MobEffect rctEffect = ForgeRegistries.MOB_EFFECTS.getValue(RCT_EFFECT_ID);
        // If the id is not in the registry, the method returns before touching PRESS_M.
        if (rctEffect == null) return;

        player.getPersistentData().m_128379_("PRESS_M", true);

        // Adding the effect only when it is missing keeps the existing instance instead of
        // replacing it on every hit or check.
        if (!player.m_21023_(rctEffect)) {
            player.m_7292_(new MobEffectInstance(
                    rctEffect,
                    RCT_DURATION,
                    RCT_AMPLIFIER,
                    false,
                    false,
                    true
            ));
        }
    }
}
