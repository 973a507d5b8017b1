/*
 * Drives addiction through console lines. addict gives a fresh player a stack of one smoke and a
 * lighter, with overdose off, gain chance 1 and withdrawal speed 10. chain then uses the smoke
 * with 60 idle ticks after each use. The tests count the printed messages and read
 * AddictionManager.getStage by the player's UUID. Each test makes its own named player through
 * Console.newPlayer, which also resets the config file.
 */
package itv1.vv;

import static itv1.vv.Console.absent;
import static itv1.vv.Console.expect;
import static itv1.vv.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import itv1.vv.addiction.AddictionManager;
import itv1.vv.config.ModConfig;

import java.util.UUID;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Addiction and withdrawal, with the rules of AddictionManager. */
class AddictionTest {

    /** Smokes in a chain: each use within 160 ticks of the last. */
    private static String chain(int smokes) {
        // Each round adds what the use and the 60 idle ticks print, so callers can count messages
        // across the whole chain.
        StringBuilder printed = new StringBuilder();
        for (int i = 0; i < smokes; i++) {
            printed.append(run("use", "tick 60"));
        }
        return printed.toString();
    }

    /**
     * Overdose is off so chained smokes are never cut short; at speed 10 the need interval is
     * 18000 / 10 = 1800 ticks at stage 1.
     */
    private static void addict(String name, String cigarette) throws Exception {
        Console.newPlayer(name);
        run("vice overdose false", "vice addictionChance 1", "vice withdrawalSpeed 10",
                "hold main itv1_vv:" + cigarette + " 20", "hold off itv1_vv:lighter");
    }

    private static UUID uuid(String name) {
        return Console.server().method_3760().method_14566(name).method_5667();
    }

    /**
     * Pattern.quote keeps the brackets literal, and the -1 limit keeps trailing empty pieces, so a
     * match at the very end still counts: splitting "a[X]" on "[X]" gives two pieces, so one
     * match.
     */
    private static int count(String printed, String part) {
        return printed.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void chainedSmokingAddictsAndWithdrawalFollows() throws Exception {
        addict("Addict", "sigareta_arid");
        String out = chain(5);
        assertEquals(1, count(out, "addiction stage"), out);
        expect(out, "[Addict] You are getting hooked: addiction stage 1");
        expect(chain(2), "addiction stage 2", "addiction stage 3");
        // At stage 3 the interval is 18000 / 10 / 3 = 600 ticks, so 1000 idle ticks pass it and
        // withdrawal begins exactly once.
        out = run("tick 1000", "show");
        assertEquals(1, count(out, "[Addict] Withdrawal sets in"), out);
        assertEquals(1, count(out, "[Addict] You crave a smoke"), out);
        expect(out, "minecraft:weakness x 3", "minecraft:slowness x 1", "minecraft:nausea x 1", "health: 20.0");
        // 300 more ticks of withdrawal must have cost health.
        absent(run("tick 300", "show"), "health: 20.0");
    }

    @Test
    void nothingGainedWithChanceZeroOrAddictionOff() throws Exception {
        addict("Chance0", "sigareta_arid");
        // Chance 0 overrides the 1 set by addict, so six smokes leave stage 0.
        run("vice addictionChance 0");
        chain(6);
        assertEquals(0, AddictionManager.getStage(uuid("Chance0")));
        addict("AddictionOff", "sigareta_arid");
        run("vice addiction false");
        chain(6);
        assertEquals(0, AddictionManager.getStage(uuid("AddictionOff")));
    }

    @Test
    void mostlyWeedUsersGetTheHeavyProfile() throws Exception {
        addict("Stoner", "kosyak");
        expect(chain(3), "addiction stage 1");
        // 1900 ticks exceed the 1800-tick need interval of stage 1 at speed 10.
        String out = run("tick 1900", "show");
        expect(out, "[Stoner] Heavy withdrawal sets in", "minecraft:weakness x 2", "minecraft:slowness x 2", "minecraft:hunger x 1");
    }

    @Test
    void longGapsLowerTheStageThenCure() throws Exception {
        addict("Quitter", "sigareta_arid");
        expect(chain(6), "addiction stage 2");
        String out = run("tick 1300", "use", "tick 1300", "use", "tick 1300", "use");
        assertEquals(2, count(out, "the craving eases"), out);
        expect(out, "[Quitter] The craving weakens: addiction stage 1");
        // Gaps of 1900 ticks exceed the stage 1 interval of 1800, so the last stage is lost.
        out = run("tick 1900", "use", "tick 1900", "use", "tick 1900", "use");
        expect(out, "[Quitter] You are no longer addicted");
        assertEquals(0, AddictionManager.getStage(uuid("Quitter")));
    }

    @Test
    void deathClearsTheAddiction() throws Exception {
        addict("Mortal", "sigareta_arid");
        expect(chain(5), "addiction stage 1");
        expect(run("kill"), "[Server] Mortal died");
        // Two more smokes stay short of stage 1 because death cleared the progress as well as the
        // stage.
        absent(chain(2), "addiction stage");
        assertEquals(0, AddictionManager.getStage(uuid("Mortal")));
    }

    @Test
    void needIntervalScalesWithTheSpeedAndHasAFloor() throws Exception {
        Console.newPlayer("Speed");
        // Stage 0 never needs a smoke.
        assertEquals(Long.MAX_VALUE, AddictionManager.needInterval(0));
        assertEquals(18000, AddictionManager.needInterval(1));
        run("vice withdrawalSpeed 2");
        assertEquals(9000, AddictionManager.needInterval(1));
        assertEquals(3000, AddictionManager.needInterval(3));
        // Set in memory only; the next newPlayer deletes the file and reloads the config.
        ModConfig.get().maxNicotineAddictionTicks = 100;
        assertEquals(200, AddictionManager.needInterval(3));
    }
}
