// Stand-in: see README.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
    private final Map<String, Boolean> defaults = new LinkedHashMap<>();
    private CommentedFileConfig config;

    public void setConfig(CommentedFileConfig config) {
        this.config = config;
        defaults.forEach((path, value) -> {
            if (!(config.get(path) instanceof Boolean)) {
                config.set(path, value);
            }
        });
        save();
    }

    public void save() {
        config.save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public BooleanValue define(String path, boolean defaultValue) {
            spec.defaults.put(path, defaultValue);
            return new BooleanValue(spec, path);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public record BooleanValue(ForgeConfigSpec spec, String path) implements Supplier<Boolean> {
        @Override
        public Boolean get() {
            // Reads the file config directly, so before setConfig it fails with
            // NullPointerException, where Forge throws IllegalStateException.
            return spec.config.get(path);
        }

        public void set(Boolean value) {
            spec.config.set(path, value);
        }
    }
}
