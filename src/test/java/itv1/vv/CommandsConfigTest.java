/*
 * Checks the /vice settings commands, the JSON config at config/itv1_vv.json and the tobacco bush.
 * Two tests launch the server as a separate JVM in a temporary folder, so the file is written from
 * the defaults and read back across a restart. The other tests share the in-process server through
 * Console. A setting must echo its field name, refuse values out of range, be written to the file
 * at once and feed the item counts, durations and rates.
 */
package itv1.vv;

import static itv1.vv.Console.expect;
import static itv1.vv.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The /vice commands, the config file, /vice spawntobacco and the tobacco bush. */
class CommandsConfigTest {

    /**
     * Parses the config that the server wrote under that working folder.
     */
    private static JsonObject configFile(Path dir) throws Exception {
        return JsonParser.parseString(Files.readString(dir.resolve("config/itv1_vv.json"))).getAsJsonObject();
    }

    /** Runs the start as its users do, in its own JVM and folder, with these lines on standard input. */
    private static String start(Path dir, String... lines) throws Exception {
        // Uses the running JVM's java binary and class path, with the temp folder as working
        // directory, so the config lands there.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Lines are joined by newlines with none after the last, and closing the stream gives the
        // child end of input.
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        // Errors are merged into this stream, which is drained before waitFor so that a full pipe
        // cannot stall the child.
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return printed;
    }

    @Test
    void aSettingIsStillThereAfterARestart(@TempDir Path dir) throws Exception {
        start(dir, "vice overdoseChance 0.25");
        // A second JVM in the same folder reads overdoseChance 0.25 back, while every other
        // setting keeps its default.
        expect(start(dir, "vice status"), "[Player] [ITV1] Vice settings: overdose=true, addiction=true, butts=true,"
                + " addictionChance=0.5, overdoseChance=0.25, overdoseCooldown=200, withdrawalSpeed=1.0");
    }

    @Test
    void configFileIsWrittenWithTheDefaultsAndFeedsTheItems(@TempDir Path dir) throws Exception {
        start(dir);
        JsonObject config = configFile(dir);
        assertEquals(20, config.get("packCigaretteCount").getAsInt());
        // These edited values must reach the items on the next start.
        config.addProperty("packCigaretteCount", 5);
        config.addProperty("cigarCaseCount", 3);
        config.addProperty("woodPipeDurability", 10);
        config.addProperty("woodPipeSmokeDuration", 100);
        config.addProperty("nicotineOverdoseDuration", 111);
        config.addProperty("weedOverdoseDuration", 222);
        config.addProperty("overdoseChance", 1);
        config.addProperty("vapeBatteryConsumptionRate", 5);
        Files.writeString(dir.resolve("config/itv1_vv.json"), config.toString());
        String out = start(dir, "hold main itv1_vv:pachka_arid", "show", "hold main itv1_vv:premium_portsigara", "show",
                "hold main itv1_vv:trubka_1", "hold off itv1_vv:suh_tabak", "use", "hold off itv1_vv:lighter", "use", "tick 50", "use", "show",
                "hold main itv1_vv:premium_vape", "hold off itv1_vv:liquid_mint", "use", "hold off air", "use", "show",
                "player Stoner", "hold main itv1_vv:kosyak 2", "hold off itv1_vv:lighter", "use", "tick 60", "use", "show");
        // Worked through: the pack shows 5 and the case 3. The pipe shows durability 10 and smokes
        // for 100 ticks, and its second use overdoses at chance 1 with wither for 111 ticks. One
        // vape puff at rate 5 leaves 75 - 5 = 70. The second kosyak gives the weed overdose for
        // 222 ticks.
        expect(out, "Cigarettes left: 5/5", "Cigarettes left: 3/3", "damage 0/10", "minecraft:resistance x 1, Duration: 100",
                "[Player] effects: [minecraft:resistance x 1, Duration: 100, minecraft:haste x 1, Duration: 100, minecraft:wither x 2, Duration: 111",
                "Puffs left: 70/75", "[Stoner] effects: [", "minecraft:wither x 2, Duration: 222");
    }

    @Test
    void eachSettingAnswersAndIsSavedAtOnce() throws Exception {
        Console.newPlayer("Admin");
        String out = run("vice overdose false", "vice addiction false", "vice butts false", "vice addictionChance 0.25",
                "vice overdoseChance 0.75", "vice overdoseCooldown 600", "vice withdrawalSpeed 2", "vice status");
        expect(out, "[Admin] [ITV1] Vice: overdose = false", "addiction = false", "buttDrop = false", "addictionGainChance = 0.25",
                "overdoseChance = 0.75", "overdoseCooldownTicks = 600", "withdrawalSpeedMultiplier = 2.0",
                "[Admin] [ITV1] Vice settings: overdose=false, addiction=false, butts=false, addictionChance=0.25,"
                        + " overdoseChance=0.75, overdoseCooldown=600, withdrawalSpeed=2.0");
        // Path.of("") is the test JVM's working folder, where the shared server keeps its file, so
        // this proves that each change is saved without a restart.
        JsonObject file = configFile(Path.of(""));
        assertEquals("false false false 0.25 0.75 600 2.0", file.get("enableOverdose") + " " + file.get("enableAddiction") + " "
                + file.get("enableButtDrop") + " " + file.get("addictionGainChance") + " " + file.get("overdoseChance") + " "
                + file.get("overdoseCooldownTicks") + " " + file.get("withdrawalSpeedMultiplier"));
    }

    @Test
    void outOfRangeValuesAndPlayersBelowOpLevel2AreRefused() throws Exception {
        Console.newPlayer("Careless");
        // Each bad value is refused with the argument parser's message. At op level 1 the command
        // is not found at all. With op 2 restored, status shows that every setting still holds its
        // default.
        expect(run("vice overdoseChance 2", "vice overdoseCooldown -1", "vice withdrawalSpeed 0.05", "vice butts maybe",
                        "vice addictionChance NaN", "op 1", "vice overdose false", "op 2", "vice status"),
                "Float must not be more than 1.0, found 2.0", "Integer must not be less than 0, found -1",
                "Float must not be less than 0.1, found 0.05", "Invalid bool, expected true or false but found 'maybe'",
                "Invalid float 'NaN'", "[Careless] Unknown or incomplete command: vice overdose false",
                "overdose=true, addiction=true, butts=true, addictionChance=0.5, overdoseChance=0.5, overdoseCooldown=200, withdrawalSpeed=1.0");
    }

    @Test
    void spawnTobaccoPlantsBushesOnTheGrassNearThePlayer() throws Exception {
        Console.newPlayer("Planter");
        // The second line runs from the server console, which has no player and is refused.
        String out = run("vice spawntobacco", "console vice spawntobacco");
        expect(out, "[Server] [ITV1] Only a player can use this.");
        class_1937 world = Console.server().method_30002();
        int bushes = 0;
        // Scans x and z from -4 to 4 at height 64, and every bush found there must stand on grass.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                if (world.method_8320(new class_2338(x, 64, z)).method_27852(ITV1Vice.TOBACCO_BUSH_BLOCK.get())) {
                    bushes++;
                    assertTrue(world.method_8320(new class_2338(x, 63, z)).method_27852(class_2246.field_10219));
                }
            }
        }
        // The printed count must match the bushes actually found, and it must lie between 1 and 7.
        expect(out, "[Planter] [ITV1] Vice: test patch planted = " + bushes + " bushes");
        assertTrue(bushes >= 1 && bushes <= 7, out);
    }

    @Test
    void bushStandsOnlyOnGrassDirtOrFarmlandAndDropsTabak() throws Exception {
        class_1937 world = Console.server().method_30002();
        class_2680 bush = ITV1Vice.TOBACCO_BUSH_BLOCK.get().method_9564();
        class_2248[] grounds = {class_2246.field_10219, class_2246.field_10566, class_2246.field_10362, class_2246.field_10340, class_2246.field_10124};
        StringBuilder stands = new StringBuilder();
        for (int i = 0; i < grounds.length; i++) {
            // Each ground gets its own column at y 80 and is placed directly beneath the spot
            // being tested.
            class_2338 pos = new class_2338(100 + i, 80, 100);
            world.method_8652(pos.method_10074(), grounds[i].method_9564(), 3);
            stands.append(bush.method_26184(world, pos)).append(' ');
        }
        // The first three grounds hold the bush; the last two do not.
        assertEquals("true true true false false ", stands.toString());
        // Reads the bush's loot table from the classpath and takes the name of the first entry in
        // its first pool.
        String drop = JsonParser.parseString(new String(getClass().getResourceAsStream("/data/itv1_vv/loot_table/blocks/tobacco_bush.json")
                .readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools").get(0).getAsJsonObject()
                .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString();
        // That id must resolve in the item registry to the TABAK item.
        assertEquals(ITV1Vice.TABAK.get(), class_7923.field_41178.method_10223(class_2960.method_60654(drop)));
    }
}
