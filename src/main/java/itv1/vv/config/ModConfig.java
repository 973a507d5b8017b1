/*
 * Holds the mod's settings as one static ConfigData and moves it to and from a JSON file through
 * Gson. load() replaces that object each time it runs. When the file is missing it uses the
 * defaults and also writes them to disk. When the file reads it uses the parsed values, and when
 * reading or parsing fails it uses the defaults and logs an error. Changes made through get()
 * reach the file only when save() runs, and a later load() discards any that were not saved.
 */
package itv1.vv.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import itv1.vv.ITV1Vice;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The mod's settings, kept in config/itv1_vv.json under the game folder.
 * A missing file is written with the defaults.
 */
public final class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is relative, so it resolves against the process's working directory.
     */
    private static final Path FILE = Path.of("config", ITV1Vice.MOD_ID + ".json");

    private static ConfigData data = new ConfigData();

    /**
     * Gson creates this through its no-argument constructor, so a key absent from the file keeps
     * the default given here.
     */
    public static final class ConfigData {
        public boolean enableOverdose = true;
        public boolean enableAddiction = true;
        public boolean enableButtDrop = true;
        public float addictionGainChance = 0.5f;
        public float overdoseChance = 0.5f;
        public int overdoseCooldownTicks = 200;
        public float withdrawalSpeedMultiplier = 1.0f;
        public int maxNicotineAddictionTicks = 6000;
        public int woodPipeDurability = 64;
        public int woodPipeSmokeDuration = 600;
        public int premiumPipeDurability = 256;
        public int premiumPipeSmokeDuration = 1200;
        public int packCigaretteCount = 20;
        public int cigarCaseCount = 8;
        public int nicotineOverdoseDuration = 200;
        public int weedOverdoseDuration = 400;
        public double vapeBatteryConsumptionRate = 1.0;
    }

    private ModConfig() {
    }

    public static void load() {
        if (!Files.exists(FILE)) {
            data = new ConfigData();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
            // Gson returns null for an empty file, which falls back to the defaults.
            data = loaded == null ? new ConfigData() : loaded;
        } catch (IOException | JsonParseException e) {
            // The unreadable file is left on disk as it is; only the copy in memory holds the
            // defaults.
            ITV1Vice.LOGGER.error("Could not read " + FILE + ", using the defaults", e);
            data = new ConfigData();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            ITV1Vice.LOGGER.error("Could not write " + FILE, e);
        }
    }

    /**
     * This is the live object, not a copy; anyone holding it keeps seeing the old values after
     * load() swaps in a new one.
     */
    public static ConfigData get() {
        return data;
    }

    public static boolean isOverdoseEnabled() {
        return data.enableOverdose;
    }

    public static boolean isButtDropEnabled() {
        return data.enableButtDrop;
    }
}
