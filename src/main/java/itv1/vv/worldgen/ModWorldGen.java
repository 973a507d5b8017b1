/*
 * Adds the tobacco_patch feature, keyed in the itv1_vv namespace, at one generation step to every
 * biome whose key equals one fixed biome key. Nothing is added until register() is called.
 */
package itv1.vv.worldgen;

import dev.architectury.registry.level.biome.BiomeModifications;

import net.minecraft.class_1972;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class ModWorldGen {

    // Наш PlacedFeature табака
    public static final class_5321<class_6796> TOBACCO_PATCH =
            class_5321.method_29179(class_7924.field_41245, class_2960.method_60655("itv1_vv", "tobacco_patch"));

    private ModWorldGen() {}

    public static void register() {
        // Добавляем feature только в один биом
        BiomeModifications.addProperties(
                ctx -> ctx.getKey().map(class_1972.field_35119.method_29177()::equals).orElse(false),
                (ctx, mut) -> mut.getGenerationProperties()
                        .addFeature(class_2893.class_2895.field_13178, TOBACCO_PATCH)
        );
    }

}
