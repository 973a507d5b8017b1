/*
 * A packable smoking item whose state lives in the stack's custom NBT as a Tobacco flag, a
 * TobaccoType string and a Charges count. Using it with tobacco in the other hand packs it to full
 * charges. Using a packed pipe with an igniter, or in creative, starts a 32-tick use that spawns
 * client-side smoke. When that use finishes, the server applies effects by tobacco type, rolls for
 * overdose against a per-player last-smoke time, reports to AddictionManager, spends one charge
 * and sets a 50-tick cooldown. The item bar and tooltip read the same tag fields.
 */
package itv1.vv.item;

import itv1.vv.ITV1Vice;
import itv1.vv.addiction.AddictionManager;
import itv1.vv.config.ModConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class PipeItem extends class_1792 {
    /**
     * Effect duration in ticks; raw tobacco and the third strong effect use half of it.
     */
    private final int smokeDuration;
    /**
     * Charges written when packing, and the denominator for the item bar.
     */
    private final int maxCharges;
    /**
     * Raises the effect amplifier for dry and strong tobacco by one level.
     */
    private final boolean isPremium;
    /**
     * Passed to AddictionManager.onSmoke after every finished smoke.
     */
    private int addictionWeight = 1;

    public static final class_6862<class_1792> PIPES_TAG = class_6862.method_40092(class_7924.field_41197,
            class_2960.method_60655("itv1_vv", "pipes"));

    // Last smoke time per player, used to detect smoking again within the overdose window
    private static final Map<UUID, Long> LAST_SMOKE_TIME = new HashMap<>();

    public PipeItem(class_1792.class_1793 settings, int smokeDuration, int maxCharges, boolean isPremium) {
        super(settings);
        this.smokeDuration = smokeDuration;
        this.maxCharges = maxCharges;
        this.isPremium = isPremium;
    }

    /**
     * Returns this so it can be chained where the item is built; weights below 1 are raised to 1,
     * so 0 becomes 1.
     */
    public PipeItem setAddictionWeight(int weight) {
        this.addictionWeight = Math.max(1, weight);
        return this;
    }

    /**
     * Reads the custom-data compound and falls back to an empty default, so missing keys read as
     * false, 0 or an empty string; edits reach the stack only through setTag.
     */
    private static class_2487 getTag(class_1799 stack) {
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /**
     * Replaces the stack's whole custom-data component with the given compound.
     */
    private static void setTag(class_1799 stack, class_2487 tag) {
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        // The bar shows only for a packed pipe with charges below max, so a freshly packed pipe
        // shows no bar until its first smoke.
        class_2487 tag = getTag(stack);
        if (tag.method_10577("Tobacco")) {
            return tag.method_10550("Charges") < this.maxCharges;
        }
        return false;
    }

    @Override
    public int method_31569(class_1799 stack) {
        class_2487 tag = getTag(stack);
        int charges = tag.method_10550("Charges");
        // Fills 0 to 13 steps in proportion to remaining charges, e.g. 3 of 4 charges gives
        // round(9.75) = 10; Math.max keeps a maxCharges of 0 from dividing by zero.
        return Math.round(13.0f * charges / Math.max(1, this.maxCharges));
    }

    @Override
    public int method_31571(class_1799 stack) {
        return 0xD4A373;
    }

    @Override
    public void method_7852(class_1937 level, class_1309 livingEntity, class_1799 stack, int remainingUseDuration) {
        // Runs only on the client each use tick: a particle half a block ahead along the look
        // direction at eye height, drifting up at 0.05.
        if (level.field_9236) {
            double x = livingEntity.method_23317() + livingEntity.method_5720().field_1352 * 0.5;
            double y = livingEntity.method_23318() + livingEntity.method_5751();
            double z = livingEntity.method_23321() + livingEntity.method_5720().field_1350 * 0.5;
            level.method_8406(class_2398.field_11251, x, y, z, 0.0, 0.05, 0.0);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 pipeStack = player.method_5998(hand);
        // A pipe still on cooldown from its last smoke refuses every use, including packing.
        if (player.method_7357().method_7904(this)) {
            return class_1271.method_22431(pipeStack);
        }
        // The "offhand" is whichever hand is not holding the pipe, so packing and lighting work
        // with the pipe in either hand.
        class_1268 otherHand = hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 offhandStack = player.method_5998(otherHand);
        class_2487 tag = getTag(pipeStack);
        // A packed pipe cannot be repacked; it only becomes packable again once its charges burn
        // out.
        boolean isPacked = tag.method_10577("Tobacco");
        if (!isPacked) {
            // Stays empty when the other hand holds none of the three tobacco items, which selects
            // the pipe_empty message below.
            String tobaccoType = "";
            if (offhandStack.method_7909() == ITV1Vice.TABAK.get()) {
                tobaccoType = "raw";
            } else if (offhandStack.method_7909() == ITV1Vice.SUH_TABAK.get()) {
                tobaccoType = "dry";
            } else if (offhandStack.method_7909() == ITV1Vice.KREPKI_SUH_TABAK.get()) {
                tobaccoType = "strong";
            }
            if (!tobaccoType.isEmpty()) {
                // Tag changes, item consumption and the message happen only on the server, yet
                // both sides return success.
                if (!level.field_9236) {
                    tag.method_10556("Tobacco", true);
                    tag.method_10582("TobaccoType", tobaccoType);
                    tag.method_10569("Charges", this.maxCharges);
                    setTag(pipeStack, tag);
                    // Creative players keep their tobacco.
                    if (!player.method_31549().field_7477) {
                        offhandStack.method_7934(1);
                    }
                    player.method_7353(class_2561.method_43471("message.itv1_vv.pipe_packed").method_27692(class_124.field_1060),
                            true);
                }
                return class_1271.method_22427(pipeStack);
            } else {
                if (!level.field_9236) {
                    player.method_7353(class_2561.method_43471("message.itv1_vv.pipe_empty").method_27692(class_124.field_1061), true);
                }
                return class_1271.method_22431(pipeStack);
            }
        } else {
            // Creative mode skips the igniter check; otherwise CigaretteItem.isIgniterStack judges
            // the other-hand stack, and the igniter itself is not consumed here.
            boolean hasIgniter = player.method_31549().field_7477
                    || CigaretteItem.isIgniterStack(offhandStack);
            if (!hasIgniter) {
                if (!level.field_9236) {
                    player.method_7353(class_2561.method_43471("message.itv1_vv.no_lighter").method_27692(class_124.field_1061), true);
                }
                return class_1271.method_22431(pipeStack);
            }
            // Starts the 32-tick use; when it completes, method_7861 applies the smoke.
            player.method_6019(hand);
            return class_1271.method_22428(pipeStack);
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        // Runs only on the server and only for players, so nothing else changes the pipe's tag.
        if (!level.field_9236 && entity instanceof class_1657 player) {
            class_2487 tag = getTag(stack);
            String tobaccoType = tag.method_10558("TobaccoType");
            // Example: a premium pipe with strong tobacco gives the first effect amplifier 2 and
            // the second amplifier 1.
            int amplifier = this.isPremium ? 1 : 0;
            // An unrecognized type matches no case and applies no effects, but the overdose,
            // addiction and charge steps below still run.
            switch (tobaccoType) {
                case "raw":
                    player.method_6092(new class_1293(class_1294.field_5911, this.smokeDuration / 2, 0));
                    break;
                case "dry":
                    player.method_6092(new class_1293(class_1294.field_5907, this.smokeDuration, amplifier));
                    player.method_6092(new class_1293(class_1294.field_5917, this.smokeDuration, 0));
                    break;
                case "strong":
                    player.method_6092(new class_1293(class_1294.field_5907, this.smokeDuration, amplifier + 1));
                    player.method_6092(new class_1293(class_1294.field_5910, this.smokeDuration, amplifier));
                    player.method_6092(new class_1293(class_1294.field_5924, this.smokeDuration / 2, 0));
                    break;
            }
            UUID playerId = player.method_5667();
            long currentTime = level.method_8510();
            long lastSmokeTime = LAST_SMOKE_TIME.getOrDefault(playerId, 0L);
            long overdoseWindow = AddictionManager.overdoseWindow(playerId);
            // The check is skipped on a player's first smoke because the default of 0 fails
            // lastSmokeTime > 0. The map is static, so smoking two different pipes back to back
            // still counts. Example with a window of 600: a last smoke at 1000 and a current time
            // of 1400 gives 400 < 600, so the roll happens.
            if (ModConfig.isOverdoseEnabled() && lastSmokeTime > 0L && (currentTime - lastSmokeTime) < overdoseWindow) {
                // The random float is compared with overdoseChance, so a chance of 0 never
                // triggers an overdose and 1 always does; losing the roll still calls
                // CigaretteItem.closeCall.
                if (player.method_59922().method_43057() < ModConfig.get().overdoseChance) {
                    player.method_6092(new class_1293(class_1294.field_5920, ModConfig.get().nicotineOverdoseDuration, 1));
                    player.method_6092(new class_1293(class_1294.field_5916, 160, 0));
                    player.method_6092(new class_1293(class_1294.field_5911, 200, 1));
                    player.method_7353(class_2561.method_43471("message.itv1_vv.nicotine_overdose").method_27692(class_124.field_1061), true);
                } else {
                    CigaretteItem.closeCall(player, level);
                }
            }
            // Recorded after the check so the comparison above uses the previous smoke time.
            LAST_SMOKE_TIME.put(playerId, currentTime);
            // Addiction is tracked only for server-side player instances.
            if (player instanceof class_3222 serverPlayer) {
                AddictionManager.onSmoke(serverPlayer, this.addictionWeight);
            }
            // Example: with 1 charge left the count reaches 0, the pipe is reset to unpacked with
            // the burnt-out message, and it must be repacked.
            int charges = tag.method_10550("Charges") - 1;
            if (charges <= 0) {
                tag.method_10556("Tobacco", false);
                tag.method_10582("TobaccoType", "");
                tag.method_10569("Charges", 0);
                player.method_7353(class_2561.method_43471("message.itv1_vv.pipe_burnt_out").method_27692(class_124.field_1080),
                        true);
            } else {
                tag.method_10569("Charges", charges);
            }
            // Writes the changed charges back to the stack; without this the stack would keep its
            // old value.
            setTag(stack, tag);
            // The 50-tick cooldown is what the cooldown check at the start of method_7836 rejects.
            player.method_7357().method_7906(this, 50);
        }
        return stack;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip,
            class_1836 tooltipFlag) {
        class_2487 tag = getTag(stack);
        boolean isPacked = tag.method_10577("Tobacco");
        if (isPacked) {
            int charges = tag.method_10550("Charges");
            String type = tag.method_10558("TobaccoType");
            tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pipe.packed").method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43469("tooltip.itv1_vv.pipe.charges", charges, this.maxCharges)
                    .method_27692(class_124.field_1054));
            tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pipe.tobacco_type." + type).method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pipe.empty").method_27692(class_124.field_1061));
        }
        // The packing hint is added whether or not the pipe is packed.
        tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pipe.how_to_pack").method_27692(class_124.field_1080));
        super.method_7851(stack, context, tooltip, tooltipFlag);
    }
}
