// Stand-in for NeoForge's config spec: checked values read from TOML with night-config.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

public class ModConfigSpec {
    /**
     * The file is parsed with READ_NOTHING, so a missing file reads as empty and every value gives
     * its default; no file is written, while NeoForge creates one.
     */
    private Config config;

    /** A value missing from the file, of another type or out of range reads as its default. */
    public void load(Path file) { config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public void push(String name) { path.add(name); }
        public void pop() { path.remove(path.size() - 1); }
        /**
         * The comment is dropped; NeoForge writes it into the file.
         */
        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return spec; }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            return define(new IntValue(), key, defaultValue, v -> v >= min && v <= max);
        }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            return define(new DoubleValue(), key, defaultValue, v -> v >= min && v <= max);
        }

        public BooleanValue define(String key, boolean defaultValue) {
            return define(new BooleanValue(), key, defaultValue, v -> true);
        }

        @SuppressWarnings("unchecked")
        private <T, V extends ConfigValue<T>> V define(V value, String key, T defaultValue, Predicate<T> valid) {
            List<String> full = new ArrayList<>(path);
            full.add(key);
            value.reader = () -> {
                if (spec.config == null) throw new IllegalStateException("Config not loaded yet");
                Object read = spec.config.get(full);
                return defaultValue.getClass().isInstance(read) && valid.test((T) read) ? (T) read : defaultValue;
            };
            return value;
        }
    }

    public static class ConfigValue<T> {
        Supplier<T> reader;

        public T get() { return reader.get(); }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class DoubleValue extends ConfigValue<Double> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
