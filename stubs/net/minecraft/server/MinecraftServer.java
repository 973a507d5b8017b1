// Stand-in for Minecraft 1.21.1's MinecraftServer: one flat world, its players and commands, the biomes with the
// features that biome modifications add to them, and the tick.
package net.minecraft.server;

import com.google.gson.JsonObject;

import dev.architectury.event.events.common.TickEvent;
import dev.architectury.registry.level.biome.BiomeModifications;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

public class MinecraftServer {
    /* The biomes of the stand-in world. */
    private static final List<String> BIOMES = List.of("plains", "forest", "taiga", "snowy_taiga",
            "old_growth_pine_taiga", "old_growth_spruce_taiga", "desert");

    private int field_4572;
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.field_25420, new class_7157() {
    });
    public final Map<class_5321<class_1959>, Map<class_2893.class_2895, List<class_5321<class_6796>>>> biomeFeatures =
            new LinkedHashMap<>();

    public MinecraftServer() {
        for (String id : BIOMES) {
            class_5321<class_1959> biome = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(id));
            Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);
            BiomeModifications.apply(biome, (step, feature) ->
                    features.computeIfAbsent(step, key -> new ArrayList<>()).add(resolve(feature)));
            biomeFeatures.put(biome, features);
        }
    }

    /** A placed feature resolves only when its data file, and that of the configured feature it places, are there. */
    private static class_5321<class_6796> resolve(class_5321<class_6796> feature) {
        JsonObject placed = readData(feature.method_29177(), "placed_feature");
        readData(class_2960.method_60654(placed.get("feature").getAsString()), "configured_feature");
        return feature;
    }

    private static JsonObject readData(class_2960 id, String kind) {
        String path = "data/" + id.method_12836() + "/worldgen/" + kind + "/" + id.method_12832() + ".json";
        InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Unbound " + kind + " " + id + ": no " + path);
        }
        return Main.json(in);
    }

    public int method_3780() {
        return field_4572;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return world;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168("Server", 4, null);
    }

    /**
     * Counts the tick, ticks the world and each player, then fires SERVER_POST; Minecraft's tick
     * also runs autosaves and network handling, which this stub leaves out.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        field_4572++;
        world.method_18765(shouldKeepTicking);
        for (class_3222 player : List.copyOf(playerManager.method_14571())) {
            player.method_5773();
        }
        TickEvent.SERVER_POST.invoker().tick(this);
    }
}
