/*
 * Checks what the booted server holds once the mod is loaded: its registry entries, the config
 * file, the master farmer's offers, the one biome that gets the tobacco patch, and the creative
 * group's name, icon and order. Each test calls Console.server() first so the shared server is up
 * before any registry is read.
 */
package itv1.vv;

import static itv1.vv.Console.expect;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import itv1.vv.worldgen.ModWorldGen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** What the game holds once Main has loaded the mod from its fabric.mod.json. */
class StartTest {

    /**
     * Keeps only ids in the itv1_vv namespace, in registry order.
     */
    private static <T> List<String> modIds(class_2378<T> registry) {
        return StreamSupport.stream(registry.spliterator(), false).map(registry::method_10221).map(class_2960::toString)
                .filter(id -> id.startsWith("itv1_vv:")).toList();
    }

    @Test
    void modLoadsFromFabricModJson() throws Exception {
        Console.server();
        assertEquals(List.of("itv1_vv:tobacco_bush"), modIds(class_7923.field_41175));
        // 36 matches the 36 entries listed in the item group test below, the bush's item included.
        assertEquals(36, modIds(class_7923.field_41178).size());
        assertTrue(Files.readString(Path.of("config", "itv1_vv.json")).contains("\"packCigaretteCount\""));
        expect(Console.run("player Starter", "op 4", "vice status"), "[Starter] [ITV1] Vice settings: overdose=");
    }

    @Test
    void masterFarmerGetsTheTwoOffers() {
        Console.server();
        Map<Integer, List<class_3853.class_1652>> farmer = class_3853.field_17067.get(class_3852.field_17056);
        // Only level 5 has trades.
        assertEquals(List.of(5), List.copyOf(farmer.keySet()));
        List<String> offers = farmer.get(5).stream().map(trade -> {
            // Both arguments are null, so these trade factories must build their offers without
            // using them.
            class_1914 offer = trade.method_7246(null, null);
            return offer.method_57556().itemStack() + " -> " + offer.method_8250() + " " + offer.method_8248() + " "
                    + offer.method_19279() + " " + offer.method_19278() + " " + offer.method_57557().isPresent();
        }).toList();
        assertEquals(List.of("4 emerald -> 1 tobacco_bush 12 15 0.05 false", "1 tabak -> 1 emerald 16 10 0.05 false"), offers);
    }

    @Test
    void onlyOldGrowthPineTaigaGetsTheTobaccoPatch() {
        MinecraftServer server = Console.server();
        // Every biome other than the named one must have no features at all.
        server.biomeFeatures.forEach((biome, features) -> assertEquals(
                biome.equals(class_1972.field_35119) ? Map.of(class_2893.class_2895.field_13178, List.of(ModWorldGen.TOBACCO_PATCH)) : Map.of(),
                features, biome.toString()));
        // Without this check, a map lacking that biome would still pass the forEach above.
        assertTrue(server.biomeFeatures.containsKey(class_1972.field_35119));
    }

    @Test
    void itemGroupHoldsTheEntriesInTheCodesOrder() {
        Console.server();
        class_1761 group = class_7923.field_44687.method_10223(class_2960.method_60655("itv1_vv", "vice_tab"));
        // The entries are read only after this call.
        group.method_47306(new class_1761.class_8128());
        assertEquals("[ITV1] Vice & Vices", group.method_7737().getString());
        // The icon is one premium pipe.
        assertEquals("1 trubka_2_prem", group.method_7747().toString());
        assertEquals("premium_portsigara premium_sigara pachka_arid sigareta_arid pachka_imperial sigareta_imperial"
                        + " pachka_regent sigareta_regent pachka_royalleone sigareta_royalleone pachka_sigi sigareta_sigi"
                        + " bichok samokrutka kosyak lighter zippo pachka_empty trubka_1 trubka_2_prem premium_vape black_vape"
                        + " liquid_valley liquid_royal liquid_berry liquid_watermelon liquid_mango liquid_cappuccino liquid_mint"
                        + " liquid_lemon liquid_pine liquid_blueberry tobacco_bush tabak suh_tabak krepki_suh_tabak",
                group.method_47313().stream().map(class_1799::method_7909).map(Object::toString).collect(Collectors.joining(" ")));
    }
}
