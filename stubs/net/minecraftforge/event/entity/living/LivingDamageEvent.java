// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.player.Player;

/**
 * Carries no damage source or amount, unlike Forge's.
 */
public class LivingDamageEvent {
    private final Player entity;

    public LivingDamageEvent(Player entity) { this.entity = entity; }
    public Player getEntity() { return entity; }
}
