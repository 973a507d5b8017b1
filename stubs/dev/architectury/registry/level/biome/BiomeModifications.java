// Replacement for Architectury API's BiomeModifications: additions kept until the server applies them to each biome.
// Its context and mutable properties stand here as nested types, with only the members the mod calls.
package dev.architectury.registry.level.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private static final List<BiConsumer<BiomeContext, Mutable>> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addProperties(Predicate<BiomeContext> predicate, BiConsumer<BiomeContext, Mutable> modifier) {
        ADDITIONS.add((context, mutable) -> {
            if (predicate.test(context)) {
                modifier.accept(context, mutable);
            }
        });
    }

    /** The host's part: runs every addition on one biome, adding features through the host's generation settings. */
    public static void apply(class_5321<class_1959> biome, GenerationMutable generation) {
        ADDITIONS.forEach(addition -> addition.accept(() -> Optional.of(biome.method_29177()), () -> generation));
    }

    public interface BiomeContext {
        Optional<class_2960> getKey();
    }

    public interface Mutable {
        GenerationMutable getGenerationProperties();
    }

    public interface GenerationMutable {
        void addFeature(class_2893.class_2895 decoration, class_5321<class_6796> feature);
    }
}
