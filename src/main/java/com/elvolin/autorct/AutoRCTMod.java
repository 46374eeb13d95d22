/*
 * Entry point that registers the CLIENT config and, at common setup, the capability and the
 * network channel. The constructor only hooks commonSetup onto the mod event bus; the capability
 * and the toggle message are registered later, when Forge fires FMLCommonSetupEvent, so the
 * channel has no message types before that event.
 */
package com.elvolin.autorct;

import com.elvolin.autorct.capability.AutoRCTCapability;
import com.elvolin.autorct.network.AutoRCTNetwork;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(AutoRCTMod.MOD_ID)
public class AutoRCTMod {

    public static final String MOD_ID = "autorct";
    public static final Logger LOGGER = LogManager.getLogger();

    public AutoRCTMod() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, AutoRCTConfig.spec);

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Auto RCT: common setup.");
        AutoRCTCapability.register();
        AutoRCTNetwork.register();
    }
}
