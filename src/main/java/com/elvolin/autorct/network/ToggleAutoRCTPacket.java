/*
 * Carries one boolean from client to server and applies it to the sender. The server handler
 * stores the value in the sender's capability; enabling sets PRESS_M true, while disabling sets it
 * false and removes the reverse_cursed_technique effect that PlayerEvents adds. On the wire the
 * packet is a single boolean, written by toBytes and read back by fromBytes.
 */
package com.elvolin.autorct.network;

import com.elvolin.autorct.capability.AutoRCTCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ToggleAutoRCTPacket {

    private final boolean enabled;

    public ToggleAutoRCTPacket(boolean enabled) {
        this.enabled = enabled;
    }

    public static ToggleAutoRCTPacket fromBytes(FriendlyByteBuf buf) {
        return new ToggleAutoRCTPacket(buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(enabled);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            // getSender is null when the packet arrives on the client side; in that case only the
            // handled flag is set.
            if (sender != null) {
                AutoRCTCapability.getCapability(sender).ifPresent(data -> {
                    data.setEnabled(enabled);
                });

                if (enabled) {
                    sender.getPersistentData().m_128379_("PRESS_M", true);
                } else {
                    sender.getPersistentData().m_128379_("PRESS_M", false);
                    MobEffect rctEffect = ForgeRegistries.MOB_EFFECTS.getValue(RCT_EFFECT_ID);
                    if (rctEffect != null) {
                        sender.m_21195_(rctEffect);
                    }
                }
            }
            ctx.get().setPacketHandled(true);
        });
    }

    public static void sendToServer(boolean enabled) {
        AutoRCTNetwork.CHANNEL.sendToServer(new ToggleAutoRCTPacket(enabled));
    }

    /**
     * This must name the same effect as RCT_EFFECT_ID in PlayerEvents, or disabling would leave
     * the effect in place.
     */
    private static final ResourceLocation RCT_EFFECT_ID =
            new ResourceLocation("jujutsucraft", "reverse_cursed_technique");
}
