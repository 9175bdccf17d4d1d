// Stand-in for the game's client and loader: loads the mod and plays it from typed commands.
package net.minecraft.client.main;

import java.nio.file.Path;
import java.util.List;
import java.util.Scanner;

import com.milelor.elytrabomber.ElytraBomber;
import com.milelor.elytrabomber.client.BomberKeyHandler;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class Main {
    private final IEventBus gameBus = BusBuilder.builder().build();
    public final RegisterPayloadHandlersEvent payloads = new RegisterPayloadHandlersEvent();
    public final RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
    public final Level level = new Level(), serverLevel = new Level();
    /** Shared by both players, standing in for the game's inventory sync. */
    public final Inventory inventory = new Inventory();
    public final LocalPlayer player = new LocalPlayer();
    public final ServerPlayer serverPlayer = new ServerPlayer();

    /** Loads the mod with its config from configDir, then sets up one player at (0, 64, 0) in a new world. */
    public Main(Path configDir) {
        IEventBus modBus = BusBuilder.builder().build();
        new ElytraBomber(modBus, new ModContainer(ElytraBomber.MODID, configDir));
        modBus.register(BomberKeyHandler.ModBusEvents.class);
        gameBus.register(BomberKeyHandler.class);
        modBus.post(payloads);
        modBus.post(keys);
        keys.mappings.forEach(k -> System.out.print("Key " + k.name + " on " + k.key + " in " + k.category.id() + "; "));
        payloads.registered.forEach((type, r) -> System.out.print("payload " + type.id() + " " + r.version() + "; "));
        System.out.println();
        player.level = level;
        serverPlayer.level = serverLevel;
        for (Player p : List.of(player, serverPlayer)) {
            p.inventory = inventory;
            p.y = 64;
        }
        Minecraft mc = Minecraft.getInstance();
        mc.player = player;
        mc.level = level;
        mc.connection = new ClientPacketListener(payloads.registered, serverPlayer);
    }

    /**
     * Unlike the game's entry point, which starts the client, this reads commands from standard
     * input, and a bad number or a missing argument prints the command list instead.
     */
    public static void main(String[] args) {
        Main game = new Main(Path.of("config"));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try { game.play(line); } catch (NumberFormatException | IndexOutOfBoundsException e) { game.play(""); }
        }
    }

    /** Plays one typed command. */
    public void play(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "give" -> {
                int slot = 0;
                while (!inventory.getItem(slot).isEmpty()) slot++;
                inventory.setItem(slot, new ItemStack(Items.TNT, Integer.parseInt(words[1])));
            }
            case "fly", "land" -> {
                for (Player p : List.of(player, serverPlayer)) {
                    if (words[0].equals("fly")) p.setDeltaMovement(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                    p.fallFlying = words[0].equals("fly");
                }
            }
            case "press" -> {
                keys.mappings.stream().filter(k -> k.key == InputConstants.KEY_G).forEach(k -> k.clickCount++);
                tick();
            }
            case "wait" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
            }
            default -> System.out.println("Commands: give N, fly VX VY VZ, land, press, wait N");
        }
    }

    /** Posts the client tick, advances both game times and prints the TNT the server gained. */
    private void tick() {
        int seen = serverLevel.entities.size();
        // Only the Post client tick fires here, not Pre as in NeoForge, and the client and server
        // game times then advance together.
        gameBus.post(new ClientTickEvent.Post());
        level.gameTime++;
        serverLevel.gameTime++;
        serverLevel.entities.subList(seen, serverLevel.entities.size()).forEach(e -> System.out.println(e + "; TNT left: " + tntLeft()));
    }

    public int tntLeft() {
        int count = 0;
        for (int i = 0; i < inventory.getContainerSize(); i++) count += inventory.getItem(i).getCount();
        return count;
    }
}
