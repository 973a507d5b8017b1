/*
 * Smokable item that only starts its 32-tick use when an igniter is held in either hand, then
 * wears down or uses up the other hand's igniter, with client ticks emitting smoke particles. When
 * use completes on the server, it applies the configured effects and cooldown, checks for an
 * overdose against the player's previous smoke time, reports the smoke to AddictionManager, and
 * consumes the item, possibly giving back a butt. Per-player timestamps live in two static maps
 * keyed by UUID, so all CigaretteItem instances share one smoke history per player. addEffect and
 * setAddictionWeight return this so they can be chained after construction.
 */
package itv1.vv.item;

import itv1.vv.ITV1Vice;
import itv1.vv.addiction.AddictionManager;
import itv1.vv.config.ModConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class CigaretteItem extends class_1792 {
    /**
     * Maps each effect to its amplifier, and each one is applied with the shared duration when use
     * finishes. Adding the same effect twice keeps only the last amplifier.
     */
    private final Map<class_6880<class_1291>, Integer> effects = new HashMap<>();
    private final int duration;
    private final boolean returnsButt;
    private final int cooldownTicks;
    /**
     * Only the value "weed" is treated differently: it picks the weed overdose duration and sets
     * the weed flag passed to AddictionManager. Any other string uses the nicotine duration.
     */
    private final String overdoseType;
    private int addictionWeight = 1;

    /**
     * Level time of each player's last completed smoke, shared by every cigarette item; the code
     * here never removes entries.
     */
    private static final Map<UUID, Long> LAST_SMOKE_TIME = new HashMap<>();
    /**
     * Level time of each player's last close-call warning, used to throttle closeCall.
     */
    private static final Map<UUID, Long> LAST_CLOSE_CALL = new HashMap<>();

    /**
     * Item tags checked by isIgniterStack, so any item placed in one of these three tags counts as
     * an igniter.
     */
    public static final class_6862<class_1792> IGNITERS_TAG_C = class_6862.method_40092(
            class_7924.field_41197, class_2960.method_60655("c", "tools/igniters"));
    public static final class_6862<class_1792> IGNITERS_TAG_LIGHTERS = class_6862.method_40092(
            class_7924.field_41197, class_2960.method_60655("c", "lighters"));
    public static final class_6862<class_1792> IGNITERS_TAG_MOD = class_6862.method_40092(
            class_7924.field_41197, class_2960.method_60655("itv1_vv", "igniters"));

    public CigaretteItem(class_1792.class_1793 props, int duration, boolean returnsButt, int cooldownTicks, String overdoseType) {
        super(props);
        this.duration = duration;
        this.returnsButt = returnsButt;
        this.cooldownTicks = cooldownTicks;
        this.overdoseType = overdoseType;
    }

    public CigaretteItem addEffect(class_6880<class_1291> effect, int amplifier) {
        effects.put(effect, amplifier);
        return this;
    }

    public CigaretteItem setAddictionWeight(int weight) {
        // Clamped to at least 1, so a weight of 0 or -3 becomes 1.
        this.addictionWeight = Math.max(1, weight);
        return this;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        // Use lasts 32 ticks, and method_7852 compares the remaining count against this.
        return 32;
    }

    /**
     * Empty stacks are rejected first; after that, a match on any listed item or tag makes the
     * stack an igniter.
     */
    public static boolean isIgniterStack(class_1799 stack) {
        if (stack.method_7960()) return false;
        if (stack.method_31574(class_1802.field_8884)) return true;
        if (stack.method_31574(class_1802.field_8814)) return true;
        if (stack.method_31574(ITV1Vice.LIGHTER.get())) return true;
        if (stack.method_31574(ITV1Vice.ZIPPO.get())) return true;
        if (stack.method_31573(IGNITERS_TAG_C)) return true;
        if (stack.method_31573(IGNITERS_TAG_LIGHTERS)) return true;
        if (stack.method_31573(IGNITERS_TAG_MOD)) return true;
        return false;
    }

    /**
     * Overridable hook, and use() calls this rather than the static check directly.
     */
    protected boolean isIgniter(class_1799 stack) {
        return CigaretteItem.isIgniterStack(stack);
    }

    static void closeCall(class_1657 player, class_1937 level) {
        long now = level.method_8510();
        UUID id = player.method_5667();
        long lastCall = LAST_CLOSE_CALL.getOrDefault(id, 0L);
        // At most one warning per 100 ticks per player: a call at tick 5050 after one at 5000
        // returns early, while one at 5100 goes ahead. With no entry, the default of 0 means only
        // a level time below 100 is throttled.
        if (now - lastCall < 100) return;
        LAST_CLOSE_CALL.put(id, now);

        player.method_6092(new class_1293(class_1294.field_5916, 80, 0));
        player.method_7353(
            class_2561.method_43471("message.itv1_vv.overdose.close_call")
                .method_27692(class_124.field_1054), true);
    }

    /**
     * No wear happens on the client, in creative mode, or for items without durability.
     */
    static void damageIgniter(class_1799 igniter, class_1657 player, class_1937 level) {
        if (level.field_9236 || player.method_31549().field_7477) return;
        if (!igniter.method_7963()) return;
        if (player instanceof class_3222 serverPlayer && level instanceof class_3218 serverLevel) {
            // With a server player and server level, the stack's own durability damage is used
            // with an empty break callback.
            igniter.method_7956(1, serverLevel, serverPlayer, item -> {});
        } else {
            // Otherwise, damage goes up by one and one item is removed once damage reaches max
            // durability.
            igniter.method_7974(igniter.method_7919() + 1);
            if (igniter.method_7919() >= igniter.method_7936()) {
                igniter.method_7934(1);
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        class_1268 otherHand = (hand == class_1268.field_5808) ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 otherStack = player.method_5998(otherHand);

        // Either hand may hold the igniter, but only the other hand's item is worn down below.
        boolean hasIgniter = isIgniter(otherStack) || isIgniter(stack);

        if (hasIgniter) {
            // Starts the held use so method_7852 ticks and method_7861 runs when it completes.
            player.method_6019(hand);
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15145, class_3419.field_15248, 0.6F, 1.2F);

            if (!level.field_9236 && !player.method_31549().field_7477) {
                // A durable igniter loses one durability. A non-durable igniter matching that one
                // vanilla item loses one from its count, and other non-durable igniters are not
                // used up.
                if (otherStack.method_7963() && isIgniter(otherStack)) {
                    damageIgniter(otherStack, player, level);
                } else if (otherStack.method_31574(class_1802.field_8814) && isIgniter(otherStack)) {
                    otherStack.method_7934(1);
                }
            }
            return class_1271.method_22427(stack);
        } else {
            // The warning is sent only from the server, since both sides run this method.
            if (!level.field_9236) {
                player.method_7353(class_2561.method_43471("message.itv1_vv.need_lighter")
                        .method_27692(class_124.field_1061), true);
            }
            return class_1271.method_22431(stack);
        }
    }

    @Override
    public void method_7852(class_1937 level, class_1309 livingEntity, class_1799 stack, int remainingUseDuration) {
        // Particles are client-only and spawn 0.4 blocks ahead of the entity along its look
        // direction, just below eye height.
        if (level.field_9236) {
            double x = livingEntity.method_23317() + livingEntity.method_5720().field_1352 * 0.4;
            double y = livingEntity.method_23318() + livingEntity.method_5751() - 0.1;
            double z = livingEntity.method_23321() + livingEntity.method_5720().field_1350 * 0.4;
            // The first particle type appears only while more than 25 of the 32 use ticks remain,
            // so only at the start; the second appears every tick.
            if (remainingUseDuration > 25) {
                level.method_8406(class_2398.field_11240, x, y, z, 0, 0.01, 0);
            }
            level.method_8406(class_2398.field_11251, x, y, z, 0, 0.04, 0);
        }
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 level, class_1309 entity) {
        if (!level.field_9236) {
            // Each stored effect is applied with this item's duration and its own amplifier.
            effects.forEach((effect, amp) -> entity.method_6092(new class_1293(effect, duration, amp)));

            if (entity instanceof class_1657 player) {
                // A zero or negative cooldownTicks skips the normal cooldown.
                if (cooldownTicks > 0) {
                    player.method_7357().method_7906(this, cooldownTicks);
                }

                UUID playerId = player.method_5667();
                long currentTime = level.method_8510();
                long lastSmokeTime = LAST_SMOKE_TIME.getOrDefault(playerId, 0L);

                long overdoseWindow = AddictionManager.overdoseWindow(playerId);
                // An overdose check needs the feature enabled, an earlier recorded smoke (a stored
                // time of 0 counts as none) and a gap shorter than the player's window. For
                // example, with a window of 1200, a last smoke at 5000 and now at 5600, the gap of
                // 600 is under 1200, so a roll follows.
                if (ModConfig.isOverdoseEnabled() && lastSmokeTime > 0 && (currentTime - lastSmokeTime) < overdoseWindow) {
                    // A random float below overdoseChance means an overdose; otherwise the player
                    // gets the throttled close-call warning.
                    if (player.method_59922().method_43057() < ModConfig.get().overdoseChance) {
                        int odDuration = "weed".equals(overdoseType)
                                ? ModConfig.get().weedOverdoseDuration
                                : ModConfig.get().nicotineOverdoseDuration;
                        player.method_6092(new class_1293(class_1294.field_5920, odDuration, 1));
                        player.method_6092(new class_1293(class_1294.field_5916, 160, 0));
                        player.method_6092(new class_1293(class_1294.field_5911, 200, 0));
                        player.method_7353(
                            class_2561.method_43471("message.itv1_vv.nicotine_overdose")
                                .method_27692(class_124.field_1061), true);
                        // Set after the normal cooldown, so it replaces it.
                        player.method_7357().method_7906(this, ModConfig.get().overdoseCooldownTicks);
                    } else {
                        closeCall(player, level);
                    }
                }

                // Stored after the check so the next smoke is compared with this one; it is
                // recorded even when no overdose check ran.
                LAST_SMOKE_TIME.put(playerId, currentTime);

                if (player instanceof class_3222 serverPlayer) {
                    // Only server players feed addiction tracking, using this item's weight and
                    // weed flag.
                    AddictionManager.onSmoke(serverPlayer, addictionWeight, "weed".equals(overdoseType));
                }

                // Creative players keep the cigarette and get no butt.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                    if (returnsButt && ModConfig.isButtDropEnabled()) {
                        class_1799 butt = new class_1799(ITV1Vice.BICHOK.get());
                        // A butt that does not fit in the inventory is dropped in the world
                        // instead.
                        if (!player.method_31548().method_7394(butt)) {
                            player.method_7328(butt, false);
                        }
                    }
                }
            }
        }
        return stack;
    }
}
