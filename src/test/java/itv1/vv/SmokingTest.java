/*
 * Tests cigarettes and their holders by console. A use with a cigarette in one hand and an igniter
 * in the other lights it, spends the cigarette, wears or spends the igniter, may add a butt and
 * starts a cooldown. A sneaking player can light another player's cigarette. Packs and the cigar
 * case hand out and take back their own cigarettes, and tooltips must show translated lines.
 */
package itv1.vv;

import static itv1.vv.Console.absent;
import static itv1.vv.Console.expect;
import static itv1.vv.Console.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Cigarettes, lighting a partner, packs and the cigar case, tooltips. */
class SmokingTest {

    @Test
    void cigaretteSmokedWithALighter() throws Exception {
        Console.newPlayer("Smoker");
        // One of three cigarettes is used, its butt goes to slot 1, the lighter takes one damage
        // of 96 and the cooldown shows 39.
        expect(run("hold main itv1_vv:sigareta_arid 3", "hold off itv1_vv:lighter", "use", "show"),
                "main hand: 2 sigareta_arid", "slot 1: 1 bichok", "off hand: 1 lighter, damage 1/96",
                "minecraft:haste x 1, Duration: 160", "minecraft:speed x 1, Duration: 160", "cooldowns: {sigareta_arid=39}");
    }

    @Test
    void igniterRules() throws Exception {
        Console.newPlayer("Igniter");
        // Overdose is off, so the repeated cigarettes below are judged only by the igniter.
        run("vice overdose false", "hold main itv1_vv:sigareta_arid 5");
        expect(run("hold off minecraft:flint_and_steel", "use", "show", "tick 40"), "off hand: 1 flint_and_steel, damage 1/64");
        // The fire charge is spent rather than damaged, so 2 become 1.
        expect(run("hold off minecraft:fire_charge 2", "use", "show", "tick 40"), "off hand: 1 fire_charge\n");
        expect(run("hold off itv1_vv:zippo", "use", "show", "tick 40"), "off hand: 1 zippo, damage 1/256");
        // An emerald lights nothing, so neither hand changes and no cooldown starts.
        String out = run("hold off minecraft:emerald", "use", "show");
        expect(out, "[Igniter] You need a lighter in the other hand!", "main hand: 2 sigareta_arid", "off hand: 1 emerald");
        absent(out, "cooldowns: {sigareta");
        // Three lit cigarettes leave 5 - 3 = 2 and 3 butts. In creative the use spends no
        // cigarette and no lighter durability, and it adds no butt.
        expect(run("creative true", "hold off itv1_vv:lighter", "use", "show"),
                "main hand: 2 sigareta_arid", "off hand: 1 lighter, damage 0/96", "slot 1: 3 bichok");
    }

    @Test
    void buttsOnlyFromCigarettesThatReturnOneWhileButtsAreOn() throws Exception {
        Console.newPlayer("Butts");
        run("vice overdose false", "hold off itv1_vv:lighter");
        // Neither the kosyak nor a butt leaves a butt behind.
        absent(run("hold main itv1_vv:kosyak", "use", "hold main itv1_vv:bichok 2", "use", "show"), "slot 1");
        String out = run("vice butts false", "hold main itv1_vv:sigareta_sigi 2", "use", "show");
        expect(out, "main hand: 1 sigareta_sigi");
        absent(out, "slot 1");
    }

    @Test
    void lightingAPartnersCigarette() throws Exception {
        Console.newPlayer("Partner");
        run("hold main itv1_vv:sigareta_regent");
        Console.newPlayer("Helper");
        // The helper sneaks with a lighter in the main hand. The lighter takes the damage, while
        // the partner gets the effect and the cooldown.
        String out = run("sneak true", "hold main itv1_vv:lighter", "interact Partner", "show", "player Partner", "show");
        expect(out, "[Helper] You lit up Partner's cigarette", "[Partner] Helper lit your cigarette",
                "[Helper] main hand: 1 lighter, damage 1/96", "minecraft:jump_boost x 1, Duration: 160",
                "[Partner] cooldowns: {sigareta_regent=39}");
        // Run as Partner, this empties the partner's main hand, so the helper's second try finds
        // no cigarette, prints nothing and leaves the lighter at 1/96.
        out = run("hold main air", "player Helper", "interact Partner", "show");
        absent(out, "lit");
        expect(out, "[Helper] main hand: 1 lighter, damage 1/96");
    }

    @Test
    void packGivesOutAndTakesBackCigarettes() throws Exception {
        Console.newPlayer("Packer");
        expect(run("hold main itv1_vv:pachka_arid", "show"), "Cigarettes left: 20/20");
        // Sneaking takes one cigarette out. The bar is 13 wide, and 13 * 19 / 20 = 12.35 shows as
        // 12.
        expect(run("sneak true", "use", "show"), "[Packer] Took a cigarette: 19/20 left", "slot 1: 1 sigareta_arid",
                "Cigarettes left: 19/20", "bar 12/13");
        expect(run("sneak false", "hold off itv1_vv:sigareta_arid 2", "use", "show"),
                "[Packer] Put back into the pack: 20/20", "off hand: 1 sigareta_arid");
        // A full pack refuses, so the off-hand cigarette stays.
        String out = run("use", "show");
        absent(out, "Put back");
        expect(out, "off hand: 1 sigareta_arid");
    }

    @Test
    void cigarCaseEmptiesAndTakesOnlyItsCigar() throws Exception {
        Console.newPlayer("Caser");
        // Nine sneaking uses on a case of 8 take all 8, and the ninth finds it empty. The
        // non-sneaking use then refuses the arid cigarette, since the case takes only its own
        // cigar.
        String out = run("hold main itv1_vv:premium_portsigara", "hold off itv1_vv:sigareta_arid", "sneak true",
                "use", "use", "use", "use", "use", "use", "use", "use", "use", "sneak false", "use", "show");
        expect(out, "Took a cigarette: 0/8 left", "[Caser] The pack is empty!", "slot 1: 8 premium_sigara",
                "Cigarettes left: 0/8", "off hand: 1 sigareta_arid");
        absent(out, "Put back");
    }

    @Test
    void tooltipsAreTranslated() throws Exception {
        Console.newPlayer("Reader");
        for (String item : List.of("tabak", "suh_tabak", "krepki_suh_tabak", "pachka_empty", "sigareta_arid", "sigareta_imperial",
                "sigareta_regent", "sigareta_royalleone", "sigareta_sigi", "premium_sigara", "bichok", "samokrutka", "kosyak",
                "trubka_1", "trubka_2_prem")) {
            String out = run("hold main itv1_vv:" + item, "show");
            absent(out, "tooltip.", "item.");
            // More than two pieces means at least two indented tooltip lines.
            assertTrue(out.split("\\[Reader]   ").length > 2, out);
        }
    }
}
