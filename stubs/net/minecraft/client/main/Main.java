// Stand-in for Minecraft.
package net.minecraft.client.main;

import com.elvolin.autorct.AutoRCTConfig;
import com.elvolin.autorct.AutoRCTMod;
import com.elvolin.autorct.KeyBindings;
import com.elvolin.autorct.capability.AutoRCTCapability;
import com.elvolin.autorct.events.ClientKeyHandler;
import com.elvolin.autorct.events.PlayerEvents;

import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    public static final ResourceLocation RCT = new ResourceLocation("jujutsucraft", "reverse_cursed_technique");
    public static final MobEffect EFFECT = new MobEffect();
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();

    /**
     * Unlike Minecraft's Main, which launches the game, this main reads one command per line from
     * standard input, plays it and prints the state of both players after each.
     */
    public static void main(String[] args) {
        load();
        join();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            play(in.nextLine());
            ServerPlayer server = SimpleChannel.server;
            System.out.printf("client %s, server %s, PRESS_M %s, health %s, tick %s, effect %s%n",
                    AutoRCTCapability.getCapability(Minecraft.m_91087_().f_91074_).get().isEnabled(),
                    AutoRCTCapability.getCapability(server).get().isEnabled(),
                    server.getPersistentData().getOrDefault("PRESS_M", false), server.health, server.f_19797_, server.effects.values());
        }
    }

    /**
     * Minecraft's Main has no load, join or play; here load registers the mod and its subscribers
     * by hand, then posts the setup and key-mapping events.
     */
    public static void load() {
        System.setProperty("log4j2.level", "INFO");
        ForgeRegistries.MOB_EFFECTS.put(RCT, EFFECT);
        new AutoRCTMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> subscriber : List.of(PlayerEvents.class, ClientKeyHandler.class, KeyBindings.class)) {
            Mod.EventBusSubscriber.Bus bus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus();
            (bus == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(KEYS);
        KEYS.mappings.forEach(k -> System.out.println("Key " + k.name + ": " + k.key + ", " + k.category));
    }

    public static void join() {
        Minecraft.m_91087_().f_91074_ = new LocalPlayer();
        Minecraft.m_91087_().f_91073_ = new Object();
        SimpleChannel.server = new ServerPlayer();
    }

    public static void play(String line) {
        if (!line.matches("press|release|(damage|tick) \\d+|config (true|false)")) {
            System.out.println("Lines: press, release, damage N, tick N, config true|false");
            return;
        }
        String[] word = line.split(" ");
        ServerPlayer server = SimpleChannel.server;
        switch (word[0]) {
            case "press", "release" -> {
                KeyBindings.TOGGLE_AUTO_RCT.down = word[0].equals("press");
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "damage" -> {
                MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(server));
                server.health = Math.max(0, server.health - Integer.parseInt(word[1]));
            }
            case "tick" -> {
                for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                    server.f_19797_++;
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, server));
                }
            }
            default -> AutoRCTConfig.SHOW_STATUS_MESSAGE.set(word[1].equals("true"));
        }
    }
}
