// Stand-in for NeoForge's payload registrar: records codec, handler and version by type.
package net.neoforged.neoforge.network.registration;

import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Only playToServer exists; NeoForge's registrar also registers client-bound payloads.
 */
public record PayloadRegistrar(Map<CustomPacketPayload.Type<?>, Registration> registered, String version) {
    public PayloadRegistrar versioned(String version) { return new PayloadRegistrar(registered, version); }

    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec, IPayloadHandler<T> handler) {
        registered.put(type, new Registration(version, codec, handler));
    }

    public record Registration(String version, StreamCodec codec, IPayloadHandler handler) {}
}
