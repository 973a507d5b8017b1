/*
 * Pack item that keeps a count of one cigarette type in the stack's custom data under
 * "CigarettesLeft". On the server, sneak-use takes one out into the inventory (or drops it), and
 * using the pack while the other hand holds that cigarette puts one back, up to maxCount. Reads
 * fall back to maxCount when the key is missing, and inventory ticks write that default in, so a
 * fresh pack starts full. The tooltip and the item bar show the same count.
 */
package itv1.vv.item;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class PachkaSigItem extends class_1792 {
    private final Supplier<class_1792> cigarItemSupplier;
    private final int maxCount;

    public PachkaSigItem(class_1792.class_1793 props, Supplier<class_1792> cigarItem, int maxCount) {
        // Packs never stack, because the count is stored on each stack.
        super(props.method_7889(1));
        this.cigarItemSupplier = cigarItem;
        this.maxCount = maxCount;
    }

    /**
     * Reads the stack's custom data compound, or an empty default when there is none; callers edit
     * it and store it back with setTag.
     */
    private static class_2487 getTag(class_1799 stack) {
        return stack.method_57825(
                class_9334.field_49628,
                class_9279.field_49302
        ).method_57461();
    }

    private static void setTag(class_1799 stack, class_2487 tag) {
        stack.method_57379(
                class_9334.field_49628,
                class_9279.method_57456(tag)
        );
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 level, class_1297 entity, int slotId, boolean isSelected) {
        super.method_7888(stack, level, entity, slotId, isSelected);

        class_2487 tag = getTag(stack);
        // Fills in a missing count so later reads find a stored value.
        if (!tag.method_10545("CigarettesLeft")) {
            tag.method_10569("CigarettesLeft", maxCount);
            setTag(stack, tag);
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        class_2487 tag = getTag(stack);
        if (!tag.method_10545("CigarettesLeft")) {
            tag.method_10569("CigarettesLeft", maxCount);
        }
        int current = tag.method_10545("CigarettesLeft") ? tag.method_10550("CigarettesLeft") : maxCount;

        class_1268 otherHand = (hand == class_1268.field_5808)
                ? class_1268.field_5810 : class_1268.field_5808;
        class_1799 offhandStack = player.method_5998(otherHand);

        class_1792 cigarItem = cigarItemSupplier.get();

        // Returning a cigarette needs the player not sneaking, the other hand holding exactly this
        // pack's cigarette item, and a pack that is not full; for example, 19 of 20 becomes 20.
        if (!player.method_5715() && cigarItem != null
                && offhandStack.method_7909() == cigarItem && current < maxCount) {
            if (!level.field_9236) {
                tag.method_10569("CigarettesLeft", current + 1);
                setTag(stack, tag);
                if (!player.method_31549().field_7477) {
                    offhandStack.method_7934(1);
                }
                player.method_7353(
                        class_2561.method_43469("message.itv1_vv.returned_to_pack",
                                current + 1, maxCount)
                                .method_27692(class_124.field_1060), true
                );
            }
            // Both sides report consume, but only the server changes the count.
            return class_1271.method_22427(stack);
        }

        if (player.method_5715()) {
            if (!level.field_9236) {
                // Taking one out turns 5 left into 4, and the message shows 4 of maxCount.
                if (cigarItem != null && current > 0) {
                    tag.method_10569("CigarettesLeft", current - 1);
                    setTag(stack, tag);

                    class_1799 cigarStack = new class_1799(cigarItem);
                    if (!player.method_31548().method_7394(cigarStack)) {
                        player.method_7328(cigarStack, false);
                    }

                    player.method_7353(
                            class_2561.method_43469("message.itv1_vv.took_siga",
                                    current - 1, maxCount)
                                    .method_27692(class_124.field_1080), true
                    );
                } else {
                    player.method_7353(
                            class_2561.method_43471("message.itv1_vv.empty_pachka")
                                    .method_27692(class_124.field_1061), true
                    );
                }
            }
            return class_1271.method_22427(stack);
        }

        // Neither sneaking nor returning a cigarette, so the use passes with no effect here.
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        class_2487 tag = getTag(stack);
        int current = tag.method_10545("CigarettesLeft") ? tag.method_10550("CigarettesLeft") : maxCount;
        tooltip.add(class_2561.method_43469("tooltip.itv1_vv.cigarettes_left", current, maxCount)
                .method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pachka_use"));
        tooltip.add(class_2561.method_43471("tooltip.itv1_vv.pachka_use_2"));
        super.method_7851(stack, context, tooltip, flag);
    }

    @Override
    public boolean method_31567(class_1799 stack) {
        class_2487 tag = getTag(stack);
        int current = tag.method_10545("CigarettesLeft") ? tag.method_10550("CigarettesLeft") : maxCount;
        // The bar appears only once at least one cigarette is gone.
        return current < maxCount;
    }

    @Override
    public int method_31569(class_1799 stack) {
        class_2487 tag = getTag(stack);
        int current = tag.method_10545("CigarettesLeft") ? tag.method_10550("CigarettesLeft") : maxCount;
        // Bar length out of 13 steps, in proportion to what is left; for example, 7 of 20 gives
        // round(4.55) = 5.
        return Math.round(13f * current / maxCount);
    }

    @Override
    public int method_31571(class_1799 stack) {
        // Fixed bar color regardless of the count.
        return 0xFFAA00;
    }
}
