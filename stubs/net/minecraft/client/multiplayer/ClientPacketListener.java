// Stand-in for the game's connection: hands payloads to their registered handlers on the server side.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar.Registration;

public record ClientPacketListener(Map<?, Registration> handlers, ServerPlayer player) {
    /** Passes the payload through its codec to its handler; refuses an unregistered one. */
    @SuppressWarnings("unchecked")
    public void send(ServerboundCustomPayloadPacket packet) {
        Registration registration = handlers.get(packet.payload().type());
        if (registration == null) throw new IllegalStateException("Unknown payload " + packet.payload().type().id());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registration.codec().encode(buffer, packet.payload());
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
            public Player player() { return player; }
            public void enqueueWork(Runnable task) { task.run(); }
        });
    }
}
