/*
 * Drives the mod through Main's text commands and checks the toggle state of the client and server
 * players, the status messages shown, the PRESS_M flag in the server player's persistent data, and
 * the effect applied on damage and on ticks. Main.load runs once for the whole class. Before each
 * test, join makes new player objects, so they start with new capability entries, and then release
 * and config true leave the key up with status messages on. The server player is taken from
 * SimpleChannel.server, which is also the sender given to every packet the client sends.
 */
package com.elvolin.autorct;

import static org.junit.jupiter.api.Assertions.*;

import com.elvolin.autorct.capability.AutoRCTCapability;
import com.elvolin.autorct.network.ToggleAutoRCTPacket;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AutoRCTModTest {

    static {
        // Loading adds listeners to the static event buses, so it must run only once per JVM; a
        // second load would register every listener again, and each event would then be handled
        // twice.
        Main.load();
    }

    private LocalPlayer client;
    private ServerPlayer server;

    @BeforeEach
    void join() {
        Main.join();
        Main.play("release");
        Main.play("config true");
        // The client player is the LocalPlayer that join has just put into the Minecraft instance.
        client = Minecraft.m_91087_().f_91074_;
        server = SimpleChannel.server;
    }

    private static boolean on(Player player) {
        return AutoRCTCapability.getCapability(player).get().isEnabled();
    }

    private Object takePressM() {
        // Removing the key both reads and clears the flag, so each check sees only what happened
        // since the last one; null means the flag was never set.
        return server.getPersistentData().remove("PRESS_M");
    }

    @Test
    void start() {
        assertSame(AutoRCTConfig.spec, ModLoadingContext.CONFIGS.get(ModConfig.Type.CLIENT));
        Main.play("press");
        assertTrue(on(server));
    }

    @Test
    void key() {
        KeyMapping key = Main.KEYS.mappings.get(0);
        // Exactly one key mapping must be registered: V, under the mod's own category.
        assertEquals(List.of(key), Main.KEYS.mappings);
        assertEquals(List.of("key.autorct.toggle", GLFW.GLFW_KEY_V, "key.categories.autorct"),
                List.of(key.name, key.key, key.category));
    }

    @Test
    void toggleOncePerPress() {
        // While the key is held, the second press must not toggle again; after the release, the
        // next press toggles back, so only ON and then OFF appear.
        Main.play("press");
        Main.play("press");
        Main.play("release");
        Main.play("press");
        assertEquals(List.of("action bar: [Auto RCT] ON (GREEN)", "action bar: [Auto RCT] OFF (RED)"), client.shown);
    }

    @Test
    void hiddenMessage() {
        // With status messages off, both sides still switch on, but nothing is shown.
        Main.play("config false");
        Main.play("press");
        assertTrue(on(client) && on(server));
        assertEquals(List.of(), client.shown);
    }

    @Test
    void serverToggle() {
        Main.play("press");
        Main.play("damage 2");
        assertEquals(true, takePressM());
        Main.play("release");
        Main.play("press");
        // Switching off must leave the server disabled, with no flag and no effect.
        assertEquals(List.of(false, false, false), List.of(on(server), takePressM(), server.m_21023_(Main.EFFECT)));

        // A packet with no sender must still be marked handled and must change no player.
        NetworkEvent.Context noSender = new NetworkEvent.Context(null);
        new ToggleAutoRCTPacket(true).handle(() -> noSender);
        assertTrue(noSender.packetHandled);
        assertFalse(on(server));
    }

    @Test
    void damage() {
        Main.play("damage 2");
        assertTrue(server.effects.isEmpty());
        Main.play("press");
        takePressM();
        Main.play("damage 2");
        MobEffectInstance applied = server.effects.get(Main.EFFECT);
        // Expected effect: amplifier 1, duration Integer.MAX_VALUE, not ambient, not visible, icon
        // shown.
        assertEquals(new MobEffectInstance(Main.EFFECT, Integer.MAX_VALUE, 1, false, false, true), applied);
        assertEquals(true, takePressM());
        Main.play("damage 2");
        // Further damage must keep the same instance rather than replace it.
        assertSame(applied, server.effects.get(Main.EFFECT));

        server.effects.clear();
        takePressM();
        // A dead player (health 0), and later a registry with no entry for the effect, must each
        // get no effect and no flag.
        server.health = 0;
        Main.play("damage 2");
        server.health = 10;
        ForgeRegistries.MOB_EFFECTS.remove(Main.RCT);
        Main.play("damage 2");
        // The registry is static and shared with later tests, so the entry must be put back.
        ForgeRegistries.MOB_EFFECTS.put(Main.RCT, Main.EFFECT);
        assertTrue(server.effects.isEmpty());
        assertNull(takePressM());
    }

    @Test
    void reapplyEveryFortiethTick() {
        Main.play("press");
        // Expected: no effect at tick count 40 at full health, none from a START-phase event, none
        // up to count 79, and the effect at count 80 once health is 10.
        Main.play("tick 40");
        server.health = 10;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, server));
        Main.play("tick 39");
        assertTrue(server.effects.isEmpty());
        Main.play("tick 1");
        assertTrue(server.m_21023_(Main.EFFECT));
    }
}
