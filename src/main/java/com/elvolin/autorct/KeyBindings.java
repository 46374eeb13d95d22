/*
 * Creates the Auto RCT toggle key mapping, bound to V by default under the mod's own key category,
 * and registers it when the client fires RegisterKeyMappingsEvent on the mod bus.
 */
package com.elvolin.autorct;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = AutoRCTMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindings {

    public static final String CATEGORY = "key.categories.autorct";
    public static final String KEY_TOGGLE_AUTO_RCT = "key.autorct.toggle";

    /**
     * Null until register runs; ClientKeyHandler reads it on every key event, so it relies on this
     * registration having already happened.
     */
    public static KeyMapping TOGGLE_AUTO_RCT;

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        TOGGLE_AUTO_RCT = new KeyMapping(KEY_TOGGLE_AUTO_RCT,
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_V,
                CATEGORY);
        event.register(TOGGLE_AUTO_RCT);
    }
}
