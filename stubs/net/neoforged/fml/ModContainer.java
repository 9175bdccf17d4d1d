// Stand-in for the loader's mod container: loads a mod's config.
package net.neoforged.fml;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir) {
    /** Loads the spec at once from configDir/modid-type.toml. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
