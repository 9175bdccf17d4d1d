package com.milelor.elytrabomber;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Handles C2S networking: when a player presses the drop key,
 * the client sends a DropTntPacket to the server which validates
 * conditions and spawns a PrimedTnt entity with the player's
 * flight velocity.
 */
public class BomberNetwork {

    /** Cooldown tracking per player UUID */
    private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();

    // --- Packet ---

    public record DropTntPacket() implements CustomPacketPayload {
        public static final Type<DropTntPacket> TYPE = new Type<>(
            Identifier.fromNamespaceAndPath(ElytraBomber.MODID, "drop_tnt")
        );
        /**
         * The packet carries no data, so the unit codec writes nothing and always decodes to the
         * same instance.
         */
        public static final StreamCodec<FriendlyByteBuf, DropTntPacket> STREAM_CODEC =
            StreamCodec.unit(new DropTntPacket());

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return TYPE;
        }
    }

    // --- Registration ---

    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // Bump this version whenever the payload changes so that mismatched client and server
        // versions are detected.
        PayloadRegistrar registrar = event.registrar(ElytraBomber.MODID).versioned("1.0.0");
        registrar.playToServer(
            DropTntPacket.TYPE,
            DropTntPacket.STREAM_CODEC,
            BomberNetwork::handleDropTnt
        );
    }

    // --- Server Handler ---

    private static void handleDropTnt(DropTntPacket packet, IPayloadContext context) {
        // enqueueWork runs the body on the main server thread. COOLDOWNS is a plain HashMap, so
        // every access to it must stay inside this block.
        context.enqueueWork(() -> {
            if (!(context.player() instanceof ServerPlayer player)) return;

            // 1. Check if player is fall-flying (elytra)
            if (!player.isFallFlying()) {
                return;
            }

            // 2. Check cooldown
            long currentTick = player.level().getGameTime();
            UUID playerId = player.getUUID();
            Long lastDrop = COOLDOWNS.get(playerId);
            // A player with no entry always passes. With a cooldown of 20 and a last drop at tick
            // 1000, tick 1015 is rejected and tick 1020 is allowed.
            if (lastDrop != null && (currentTick - lastDrop) < BomberConfig.COOLDOWN_TICKS.get()) {
                return;
            }

            // 3. Check TNT in inventory (if required by config)
            if (BomberConfig.REQUIRE_TNT_IN_INVENTORY.get()) {
                // TNT is taken before the spawn, and the cooldown is recorded only after it. A
                // rejected request therefore consumes nothing and does not restart the cooldown.
                int tntSlot = findTntSlot(player);
                if (tntSlot == -1) {
                    return;
                }
                // Consume one TNT
                ItemStack stack = player.getInventory().getItem(tntSlot);
                stack.shrink(1);
                if (stack.isEmpty()) {
                    player.getInventory().setItem(tntSlot, ItemStack.EMPTY);
                }
            }

            // 4. Spawn primed TNT entity
            spawnBombTnt(player);

            // 5. Record cooldown
            COOLDOWNS.put(playerId, currentTick);
        });
    }

    // --- Helpers ---

    private static int findTntSlot(ServerPlayer player) {
        // Scans slots in container order and returns the first TNT stack found. It returns -1 when
        // there is none.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            if (player.getInventory().getItem(i).is(Items.TNT)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Spawns one block below the player's position, with the player as owner.
     */
    private static void spawnBombTnt(ServerPlayer player) {
        // Spawn TNT at the player's current position, slightly below them
        PrimedTnt tnt = new PrimedTnt(
            player.level(),
            player.getX(),
            player.getY() - 1.0,
            player.getZ(),
            player // owner of the TNT
        );
        tnt.setFuse(BomberConfig.FUSE_TICKS.get());

        // Inherit player's velocity so it flies forward
        if (BomberConfig.INHERIT_PLAYER_VELOCITY.get()) {
            Vec3 playerVel = player.getDeltaMovement();
            double mult = BomberConfig.DROP_VELOCITY_MULTIPLIER.get();
            // For example, a player velocity of (1.0, -0.5, 0.4) with a multiplier of 0.8 gives
            // (0.8, -0.1, 0.32).
            tnt.setDeltaMovement(
                playerVel.x * mult,
                playerVel.y * 0.2, // Reduce vertical — don't shoot straight up/down
                playerVel.z * mult
            );
        } else {
            // At least drop it with a small downward nudge
            tnt.setDeltaMovement(0, -0.1, 0);
        }

        // The fuse and velocity are set before the entity is added, so the tick it appears on
        // already uses them.
        player.level().addFreshEntity(tnt);
    }
}
