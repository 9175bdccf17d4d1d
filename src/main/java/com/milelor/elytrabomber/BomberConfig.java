/*
 * Defines the bombing settings as one NeoForge config spec, filled in a static block that defines
 * every value inside the "bombing" section and builds SPEC last.
 */
package com.milelor.elytrabomber;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Configurable values for the bombing mechanic.
 */
public class BomberConfig {

    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.IntValue COOLDOWN_TICKS;
    public static final ModConfigSpec.IntValue FUSE_TICKS;
    public static final ModConfigSpec.BooleanValue REQUIRE_TNT_IN_INVENTORY;
    public static final ModConfigSpec.BooleanValue INHERIT_PLAYER_VELOCITY;
    public static final ModConfigSpec.DoubleValue DROP_VELOCITY_MULTIPLIER;

    static {
        // The push and pop pair places every key in this section, so fuseTicks is stored as
        // bombing.fuseTicks.
        BUILDER.push("bombing");

        COOLDOWN_TICKS = BUILDER
            .comment("Cooldown in ticks between TNT drops (20 ticks = 1 second)")
            .defineInRange("cooldownTicks", 20, 1, 200);

        FUSE_TICKS = BUILDER
            .comment("Fuse time in ticks before TNT explodes (default 80 = 4 seconds)")
            .defineInRange("fuseTicks", 80, 10, 200);

        REQUIRE_TNT_IN_INVENTORY = BUILDER
            .comment("If true, requires and consumes TNT from the player's inventory")
            .define("requireTntInInventory", true);

        INHERIT_PLAYER_VELOCITY = BUILDER
            .comment("If true, dropped TNT inherits the player's flight velocity")
            .define("inheritPlayerVelocity", true);

        // This scales only the horizontal parts of the player's velocity, so the default 0.8 turns
        // a horizontal speed of 1.5 into 1.2.
        DROP_VELOCITY_MULTIPLIER = BUILDER
            .comment("Multiplier for the inherited horizontal velocity (1.0 = same as player)")
            .defineInRange("dropVelocityMultiplier", 0.8, 0.0, 2.0);

        BUILDER.pop();
        // Build runs only after pop, so the spec holds all five values and a closed section.
        SPEC = BUILDER.build();
    }
}
