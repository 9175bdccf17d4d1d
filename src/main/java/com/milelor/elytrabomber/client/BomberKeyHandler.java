package com.milelor.elytrabomber.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.milelor.elytrabomber.BomberNetwork;
import com.milelor.elytrabomber.ElytraBomber;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Client-side key binding and input handling.
 *
 * Registers a drop key (default: G) and sends a packet to the server
 * when the key is pressed while the player is fall-flying.
 */
@EventBusSubscriber(modid = ElytraBomber.MODID, value = Dist.CLIENT)
public class BomberKeyHandler {

    // --- Key Category ---

    public static final KeyMapping.Category BOMBER_CATEGORY = new KeyMapping.Category(
        Identifier.fromNamespaceAndPath(ElytraBomber.MODID, "category")
    );

    // --- Key Mapping ---

    public static final KeyMapping DROP_TNT_KEY = new KeyMapping(
        "key.elytrabomber.drop_tnt",
        InputConstants.Type.KEYSYM,
        InputConstants.KEY_G,
        BOMBER_CATEGORY
    );

    /** Client-side cooldown to prevent spamming packets */
    private static long lastDropTick = 0;
    /**
     * This is fixed and does not read the server's cooldownTicks. If the server value is higher, a
     * press after 20 ticks still shows "Bombs away!" while the server ignores it.
     */
    private static final int CLIENT_COOLDOWN = 20; // 1 second

    @EventBusSubscriber(modid = ElytraBomber.MODID, value = Dist.CLIENT)
    public static class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            // The category is registered together with the key that refers to it.
            event.registerCategory(BOMBER_CATEGORY);
            event.register(DROP_TNT_KEY);
        }
    }

    /**
     * Tick event — checks for key press each client tick.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        // consumeClick drains queued presses one at a time. Several presses in one tick are each
        // handled, but the cooldown stops all after the first.
        while (DROP_TNT_KEY.consumeClick()) {
            handleDropKey(mc);
        }
    }

    private static void handleDropKey(Minecraft mc) {
        LocalPlayer player = mc.player;
        if (player == null) return;

        // Only works while fall-flying
        if (!player.isFallFlying()) {
            player.displayClientMessage(
                Component.literal("\u00a7c\u2708 You need to be flying with an elytra to drop TNT!"),
                true // overlay message
            );
            return;
        }

        // Client-side cooldown check; game time restarts when joining another world
        long currentTick = mc.level.getGameTime();
        // If game time is lower than lastDropTick, as after joining another world, the check is
        // skipped and the drop goes ahead. For example, lastDropTick 5000 and tick 100 is allowed.
        // Because lastDropTick starts at 0, ticks 0 to 19 of a new world are blocked.
        if (currentTick >= lastDropTick && currentTick - lastDropTick < CLIENT_COOLDOWN) {
            return;
        }

        // Check if player has TNT (quick client-side check for UX)
        boolean hasTnt = false;
        // Checked whatever requireTntInInventory is set to, because this client code never reads
        // that setting.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i).is(Items.TNT)) {
                hasTnt = true;
                break;
            }
        }

        if (!hasTnt) {
            player.displayClientMessage(
                Component.literal("\u00a7c\ud83d\udca3 No TNT in inventory!"),
                true
            );
            return;
        }

        // Send packet to server
        if (mc.getConnection() != null) {
            // With no connection nothing is sent, but the cooldown and the message below still
            // apply.
            mc.getConnection().send(new ServerboundCustomPayloadPacket(
                new BomberNetwork.DropTntPacket()
            ));
        }

        // Recorded even if the server later rejects the drop.
        lastDropTick = currentTick;

        // Feedback
        player.displayClientMessage(
            Component.literal("\u00a76\ud83d\udca3 Bombs away!"),
            true
        );
    }
}
