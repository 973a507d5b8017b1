/*
 * Registers one entity-interaction listener that lets a player holding an igniter start another
 * player's cigarette for them. Each failed check returns pass, so other handlers still see the
 * interaction. On success it starts the target's item use, plays a sound, costs the igniter one
 * point of durability outside creative mode, messages both players and interrupts the event.
 */
package itv1.vv.event;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.InteractionEvent;

import itv1.vv.item.CigaretteItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class PlayerInteractHandler {

    /**
     * Call this once during setup; each call adds another listener.
     */
    public static void register() {
        // Sneak-using an igniter on another player lights the cigarette that player is holding.
        InteractionEvent.INTERACT_ENTITY.register((player, entity, hand) -> {
            class_1937 level = player.method_37908();
            if (!player.method_5715()) return EventResult.pass();
            if (!(entity instanceof class_1657 target)) return EventResult.pass();

            class_1799 lighter = player.method_5998(hand);
            if (!isIgniter(lighter)) return EventResult.pass();

            // Checks the first hand, then the other, so a cigarette in either hand counts; when
            // both hands hold one, the first hand wins.
            class_1268 targetHand = class_1268.field_5808;
            class_1799 targetItem = target.method_5998(targetHand);
            if (!(targetItem.method_7909() instanceof CigaretteItem)) {
                targetHand = class_1268.field_5810;
                targetItem = target.method_5998(targetHand);
            }
            if (!(targetItem.method_7909() instanceof CigaretteItem targetCig)) return EventResult.pass();

            // Passes if that cigarette item is on cooldown for the target or the target is already
            // using an item, so an ongoing use is not restarted.
            if (target.method_7357().method_7904(targetCig) || target.method_6115()) return EventResult.pass();

            // Starts the target's use of the item in the hand where the cigarette was found.
            target.method_6019(targetHand);
            level.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_15145, class_3419.field_15248, 0.6F, 1.2F);

            // Durability and messages run only when the level's side flag is false; the hand
            // change and sound above run either way.
            if (!level.field_9236) {
                if (!player.method_31549().field_7477 && lighter.method_7963()) {
                    if (player instanceof class_3222 serverPlayer && level instanceof class_3218 serverLevel) {
                        lighter.method_7956(1, serverLevel, serverPlayer, item -> {});
                    } else {
                        // Without a server player and level, the stored damage is raised by one
                        // directly, so 10 becomes 11.
                        lighter.method_7974(lighter.method_7919() + 1);
                    }
                }
                player.method_7353(class_2561.method_43469("message.itv1_vv.lit_up_partner", target.method_5820())
                        .method_27692(class_124.field_1060), true);
                target.method_7353(class_2561.method_43469("message.itv1_vv.partner_lit_you", player.method_5820())
                        .method_27692(class_124.field_1060), true);
            }

            // Interrupting with true stops later handlers from also handling this interaction.
            return EventResult.interruptTrue();
        });
    }

    private static boolean isIgniter(class_1799 stack) {
        // An empty stack never counts as an igniter.
        if (stack.method_7960()) return false;
        return stack.method_31574(class_1802.field_8884)
                || stack.method_31574(class_1802.field_8814)
                || CigaretteItem.isIgniterStack(stack);
    }
}
