/*
 * Builds a client config spec with one boolean, showStatusMessage under the autorct section,
 * defaulting to true; the static block sets both fields once, when the class loads.
 */
package com.elvolin.autorct;

import net.minecraftforge.common.ForgeConfigSpec;

public class AutoRCTConfig {

    public static final ForgeConfigSpec.BooleanValue SHOW_STATUS_MESSAGE;

    public static final ForgeConfigSpec spec;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("Auto RCT settings").push("autorct");

        SHOW_STATUS_MESSAGE = builder
                .comment("Show a status message in the action bar when toggling Auto RCT.")
                .define("showStatusMessage", true);

        builder.pop();
        spec = builder.build();
    }
}
