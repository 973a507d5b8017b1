/*
 * Tests pipes, vapes and overdose by console. A pipe is packed by a use with tobacco in the other
 * hand, then smoked by a use with a lighter there, and each smoke spends a charge. A vape is
 * filled by a use with an e-liquid and puffed with the other hand empty. Overdose depends on the
 * switch and the chance, and on a window between uses that shrinks as the addiction stage rises.
 * Close calls are printed at most once per 100 ticks.
 */
package itv1.vv;

import static itv1.vv.Console.absent;
import static itv1.vv.Console.expect;
import static itv1.vv.Console.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Pipes, vapes and overdose. */
class PipeVapeOverdoseTest {

    /**
     * 40 ticks outlast the 39-tick cooldown that a use leaves, so the next use goes through.
     */
    private static final String SMOKE_AGAIN = "tick 40";

    @Test
    void pipePackedThenSmokedUntilItBurnsOut() throws Exception {
        Console.newPlayer("Piper");
        // Packing takes the tobacco from the off hand and gives 4 charges.
        expect(run("vice overdose false", "hold main itv1_vv:trubka_1", "hold off itv1_vv:suh_tabak", "use", "show"),
                "[Piper] Pipe packed", "off hand: 0 air", "Charges: 4/4", "Tobacco: dry");
        // Lighting smokes a charge at once, so 4 becomes 3.
        expect(run("hold off itv1_vv:lighter", "use", "show"), "minecraft:resistance x 1, Duration: 600",
                "minecraft:haste x 1, Duration: 600", "Charges: 3/4");
        // Three more smokes 50 ticks apart spend the last 3 charges; the tooltip then shows Empty
        // and no charge line.
        String out = run("tick 50", "use", "tick 50", "use", "tick 50", "use", "show");
        expect(out, "[Piper] The pipe burnt out", "[Piper]   Empty");
        absent(out, "Charges:");
    }

    @Test
    void pipeTobaccoTypesAndWhatStopsIt() throws Exception {
        Console.newPlayer("PipeRules");
        run("vice overdose false");
        expect(run("hold main itv1_vv:trubka_1", "use"), "[PipeRules] The pipe is empty: hold tobacco in the other hand");
        // Raw tabak packs the pipe, but the second use has no lighter.
        expect(run("hold off itv1_vv:tabak", "use", "use", "show"), "[PipeRules] You need a lighter in the other hand to light the pipe",
                "Tobacco: raw");
        expect(run("hold off itv1_vv:lighter", "use", "show"), "minecraft:weakness x 1, Duration: 300");
        // The premium pipe with strong dry tobacco gives stronger and longer effects.
        expect(run("hold main itv1_vv:trubka_2_prem", "hold off itv1_vv:krepki_suh_tabak", "use", "hold off itv1_vv:lighter", "use", "show"),
                "minecraft:resistance x 3, Duration: 1200", "minecraft:strength x 2, Duration: 1200", "minecraft:regeneration x 1, Duration: 600");
    }

    @Test
    void vapeFilledThenPuffed() throws Exception {
        Console.newPlayer("Vaper");
        expect(run("hold main itv1_vv:premium_vape", "use", "show"), "Empty: use with an e-liquid", "effects: []", "damage 0/75");
        // The e-liquid is used up and fills all 75 puffs.
        expect(run("hold off itv1_vv:liquid_mint", "use", "show"), "Flavor: Pure Mint", "off hand: 0 air", "Puffs left: 75/75");
        expect(run("hold off air", "use", "show"), "minecraft:speed x 1, Duration: 200", "minecraft:haste x 1, Duration: 200",
                "Puffs left: 74/75");
    }

    @Test
    void vapeFlavoursAndBatteryUntilItBreaks() throws Exception {
        Console.newPlayer("Flavours");
        run("vice overdose false", "hold main itv1_vv:black_vape");
        // Each refill restores the puffs, and SMOKE_AGAIN clears the cooldown before the next
        // flavour.
        expect(run("hold off itv1_vv:liquid_cappuccino", "use", "hold off air", "use", "show", SMOKE_AGAIN),
                "minecraft:speed x 2, Duration: 300", "minecraft:slowness x 1, Duration: 100");
        expect(run("hold off itv1_vv:liquid_berry", "use", "hold off air", "use", "show", SMOKE_AGAIN), "minecraft:regeneration x 1, Duration: 100");
        expect(run("hold off itv1_vv:liquid_royal", "use", "hold off air", "use", "show", SMOKE_AGAIN), "minecraft:resistance x 1, Duration: 200");
        run("hold off itv1_vv:liquid_mint", "use", "hold off air");
        // After the mint refill, 74 puffs leave 75 - 74 = 1, and the last puff breaks the vape.
        for (int puff = 1; puff < 75; puff++) {
            run("use", SMOKE_AGAIN);
        }
        expect(run("show"), "Puffs left: 1/75");
        expect(run("use", "show"), "main hand: 0 air");
    }

    @Test
    void secondCigaretteWithinTheWindowOverdoses() throws Exception {
        Console.newPlayer("Overdoser");
        run("vice overdoseChance 1", "hold main itv1_vv:sigareta_arid 5", "hold off itv1_vv:lighter", "use", SMOKE_AGAIN);
        // The second smoke inside the window overdoses, and the item cooldown becomes the 200-tick
        // overdose cooldown, shown as 199.
        expect(run("use", "show"), "[Overdoser] Nicotine overdose!", "minecraft:wither x 2, Duration: 200",
                "minecraft:nausea x 1, Duration: 160", "minecraft:weakness x 1, Duration: 200", "cooldowns: {sigareta_arid=199}");
        // 200 ticks later the window has passed, so there is neither an overdose nor a close call.
        absent(run("tick 200", "use"), "overdose", "close");
    }

    @Test
    void closeCallAtMostEvery100TicksAndNeverWhenSwitchedOff() throws Exception {
        Console.newPlayer("Lucky");
        // Uses at about ticks 0, 40 and 80 give two chances, but the close call at 40 bars another
        // before 140, so it is printed once.
        String out = run("vice overdoseChance 0", "hold main itv1_vv:sigareta_arid 5", "hold off itv1_vv:lighter",
                "use", SMOKE_AGAIN, "use", SMOKE_AGAIN, "use", "show");
        assertEquals(2, out.split("That was close").length, out);
        absent(out, "overdose!");
        // With overdose off, even chance 1 gives neither an overdose nor a close call.
        absent(run("vice overdose false", "vice overdoseChance 1", SMOKE_AGAIN, "use"), "overdose!", "close");
    }

    @Test
    void pipeAndVapeOverdose() throws Exception {
        Console.newPlayer("PipeOverdose");
        // The second pipe smoke, 50 ticks after the first, overdoses.
        expect(run("vice overdoseChance 1", "hold main itv1_vv:trubka_1", "hold off itv1_vv:suh_tabak", "use",
                "hold off itv1_vv:lighter", "use", "tick 50", "use", "show"),
                "[PipeOverdose] Nicotine overdose!", "minecraft:wither x 2, Duration: 200", "minecraft:weakness x 2, Duration: 200");
        Console.newPlayer("VapeOverdose");
        // Three puffs 40 ticks apart print one overdose message. After it the puff count is reset
        // and the vape gets the overdose cooldown.
        String out = run("vice overdoseChance 1", "hold main itv1_vv:premium_vape", "hold off itv1_vv:liquid_mint", "use",
                "hold off air", "use", SMOKE_AGAIN, "use", SMOKE_AGAIN, "use", "show");
        assertEquals(2, out.split("Overdose! Put the vape down.").length, out);
        expect(out, "minecraft:nausea x 2, Duration: 200", "ConsecutivePuffs=0", "premium_vape=199");
    }

    @Test
    void overdoseWindowShrinksWithTheAddictionStage() throws Exception {
        Console.newPlayer("Stage0");
        // At stage 0 a gap of 98 ticks is still inside the window.
        expect(run("vice overdoseChance 1", "hold main itv1_vv:sigareta_arid 9", "hold off itv1_vv:lighter",
                "use", "tick 98", "use"), "Nicotine overdose!");
        Console.newPlayer("Stage1");
        run("vice overdose false", "vice addictionChance 1", "hold main itv1_vv:sigareta_arid 9", "hold off itv1_vv:lighter");
        // Five cigarettes 40 ticks apart, with overdose off, reach stage 1.
        expect(run("use", SMOKE_AGAIN, "use", SMOKE_AGAIN, "use", SMOKE_AGAIN, "use", SMOKE_AGAIN, "use"), "addiction stage 1");
        // At stage 1 the same 98-tick gap falls outside the shorter window.
        absent(run("vice overdose true", "vice overdoseChance 1", "tick 98", "use"), "overdose!");
    }
}
