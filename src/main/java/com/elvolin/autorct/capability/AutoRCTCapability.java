package com.elvolin.autorct.capability;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

/**
 * Whether Auto RCT is on, kept per player object, so the client's and the server's player each
 * hold their own state.
 */
public class AutoRCTCapability {

    private static Map<Player, AutoRCTCapability> store;

    private boolean enabled;

    /**
     * Called from common setup on both sides; until then no player has the capability.
     */
    public static void register() {
        store = Collections.synchronizedMap(new WeakHashMap<>());
    }

    public static Optional<AutoRCTCapability> getCapability(Player player) {
        if (store == null) return Optional.empty();
        return Optional.of(store.computeIfAbsent(player, p -> new AutoRCTCapability()));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
