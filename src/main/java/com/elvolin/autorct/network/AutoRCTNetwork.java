/*
 * Owns the mod's single SimpleChannel, autorct:main, and registers the toggle message on it. Both
 * version predicates accept only "1", so a peer reporting any other protocol version is refused.
 * register binds ToggleAutoRCTPacket's encoder, decoder and handler to discriminator TOGGLE_ID,
 * and its handler runs on the main thread.
 */
package com.elvolin.autorct.network;

import com.elvolin.autorct.AutoRCTMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class AutoRCTNetwork {

    private static final String PROTOCOL_VERSION = "1";

    public static final ResourceLocation CHANNEL_ID =
            new ResourceLocation(AutoRCTMod.MOD_ID, "main");

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            CHANNEL_ID,
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static final byte TOGGLE_ID = 0;
    public static final byte TRIGGER_ID = 1;
    public static final byte SYNC_ID = 2;

    public static void register() {
        CHANNEL.messageBuilder(ToggleAutoRCTPacket.class, TOGGLE_ID)
                .encoder(ToggleAutoRCTPacket::toBytes)
                .decoder(ToggleAutoRCTPacket::fromBytes)
                .consumerMainThread(ToggleAutoRCTPacket::handle)
                .add();
    }
}
