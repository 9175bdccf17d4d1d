package com.milelor.elytrabomber;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main mod entry point.
 *
 * Elytra Bomber lets players drop live TNT entities while
 * fall-flying with an Elytra. The TNT inherits the player's flight
 * velocity and explodes after a configurable fuse time.
 *
 * Default key: G (rebindable)
 */
@Mod(ElytraBomber.MODID)
public class ElytraBomber {

    public static final String MODID = "elytrabomber";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    /**
     * The config is registered as COMMON, so both sides load it. The payload listener goes on the
     * mod event bus because RegisterPayloadHandlersEvent is fired there.
     */
    public ElytraBomber(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Elytra Bomber loaded! Time to rain fire from above.");

        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, BomberConfig.SPEC);

        // Register network handlers
        modEventBus.addListener(BomberNetwork::onRegisterPayloads);
    }
}
