/*
 * Reads the radius and random-flower settings from a properties file in the loader's config
 * directory, validates each value, and writes the normalized result back. load is the only way in:
 * it parses the file, builds the record through readInt and readBoolean, which fall back to
 * defaults on missing or malformed values, then calls save unless the read failed.
 */
package src.maxmeal.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

import src.maxmeal.MaxBoneMeal;

public record MaxBoneMealConfig(int radius, boolean randomFlowers) {
    private static final int DEFAULT_RADIUS = 3;
    /**
     * Upper bound for the clamp in readInt: a stored value of 100 is used and rewritten as 32, and
     * a negative value becomes 0.
     */
    private static final int MAX_RADIUS = 32;
    private static final boolean DEFAULT_RANDOM_FLOWERS = true;

    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve(MaxBoneMeal.MOD_ID + ".properties");

    public static MaxBoneMealConfig load() {
        Properties properties = new Properties();
        boolean readable = true;

        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                properties.load(reader);
            } catch (IOException exception) {
                readable = false;
                MaxBoneMeal.LOGGER.warn("Could not read config {}, using defaults.", CONFIG_PATH, exception);
            }
        }

        // Saving straight after reading rewrites the file with normalized values: clamped radius,
        // defaults for missing or bad keys, and a new file on first run; an unreadable file is kept.
        MaxBoneMealConfig config = new MaxBoneMealConfig(
            readInt(properties, "radius", DEFAULT_RADIUS, 0, MAX_RADIUS),
            readBoolean(properties, "randomFlowers", DEFAULT_RANDOM_FLOWERS)
        );
        if (readable) {
            config.save();
        }
        return config;
    }

    private void save() {
        Properties properties = new Properties();
        properties.setProperty("radius", Integer.toString(radius));
        properties.setProperty("randomFlowers", Boolean.toString(randomFlowers));

        try {
            // Creates the config directory if it is absent, since newBufferedWriter fails when the
            // parent directory does not exist.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                properties.store(writer, "Max Bone Meal config");
            }
        } catch (IOException exception) {
            MaxBoneMeal.LOGGER.warn("Could not write config {}.", CONFIG_PATH, exception);
        }
    }

    private static int readInt(Properties properties, String key, int fallback, int min, int max) {
        String raw = properties.getProperty(key);
        if (raw == null) {
            return fallback;
        }

        try {
            // Trims before parsing, so ' 5 ' reads as 5. Out-of-range numbers are clamped rather
            // than rejected, so -4 becomes 0; only non-numeric text such as '3.5' falls back to
            // the default.
            return Math.clamp(Integer.parseInt(raw.trim()), min, max);
        } catch (NumberFormatException exception) {
            MaxBoneMeal.LOGGER.warn("Invalid integer config value for '{}': '{}'. Using {}.", key, raw, fallback);
            return fallback;
        }
    }

    private static boolean readBoolean(Properties properties, String key, boolean fallback) {
        String raw = properties.getProperty(key);
        if (raw == null) {
            return fallback;
        }

        // Strict check, because Boolean.parseBoolean silently maps any other text such as 'yes' to
        // false; 'TRUE' is accepted. Unlike readInt, the value is not trimmed, so 'true ' with a
        // trailing space is rejected.
        if (!raw.equalsIgnoreCase("true") && !raw.equalsIgnoreCase("false")) {
            MaxBoneMeal.LOGGER.warn("Invalid boolean config value for '{}': '{}'. Using {}.", key, raw, fallback);
            return fallback;
        }

        return Boolean.parseBoolean(raw);
    }
}
