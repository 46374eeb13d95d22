/*
 * Watches client key events and turns each fresh press of the toggle key into exactly one flip of
 * the Auto RCT flag. The new value is written to the local capability first, then sent to the
 * server as a ToggleAutoRCTPacket, and is shown as a green ON or red OFF message when
 * showStatusMessage is set.
 */
package com.elvolin.autorct.events;

import com.elvolin.autorct.AutoRCTConfig;
import com.elvolin.autorct.AutoRCTMod;
import com.elvolin.autorct.KeyBindings;
import com.elvolin.autorct.capability.AutoRCTCapability;
import com.elvolin.autorct.network.ToggleAutoRCTPacket;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = AutoRCTMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientKeyHandler {

    /**
     * Key state from the previous key event; it stays true until some event sees the key up.
     */
    private static boolean wasKeyDown = false;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // Both f_91074_ and f_91073_ must be non-null; otherwise the event is ignored and
        // wasKeyDown keeps its old value.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Toggle only once per press, not while the key is held.
        boolean isDown = KeyBindings.TOGGLE_AUTO_RCT.m_90857_();
        // Example: events see the key down, down, up, down; the first and fourth toggle, the
        // second is ignored and the third clears wasKeyDown.
        if (isDown && !wasKeyDown) {
            wasKeyDown = true;
            toggleAutoRCT(mc);
        } else if (!isDown) {
            wasKeyDown = false;
        }
    }

    private static void toggleAutoRCT(Minecraft mc) {
        // If the capability is absent, nothing flips and no packet or message is sent.
        AutoRCTCapability.getCapability(mc.f_91074_).ifPresent(data -> {
            boolean newState = !data.isEnabled();
            data.setEnabled(newState);

            ToggleAutoRCTPacket.sendToServer(newState);

            if (AutoRCTConfig.SHOW_STATUS_MESSAGE.get()) {
                MutableComponent component = newState
                        ? Component.m_237113_("[Auto RCT] ON").m_130940_(ChatFormatting.GREEN)
                        : Component.m_237113_("[Auto RCT] OFF").m_130940_(ChatFormatting.RED);
                mc.f_91074_.m_5661_(component, true);
            }
        });
    }
}
