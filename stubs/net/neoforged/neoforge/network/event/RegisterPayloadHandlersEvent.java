// Stand-in for NeoForge's payload registration event; it keeps what is registered.
package net.neoforged.neoforge.network.event;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    public final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration> registered = new HashMap<>();

    /**
     * Ignores its argument; NeoForge uses it as the version.
     */
    public PayloadRegistrar registrar(String modId) { return new PayloadRegistrar(registered, "1"); }
}
