// Stand-in for Minecraft 1.21.1's class_1661 (PlayerInventory): 36 main slots (the selected one is the main hand)
// and the off hand.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public final List<class_1799> field_7544 = new ArrayList<>(List.of(class_1799.field_8037));
    public int field_7545;
    private final class_1657 player;

    public class_1661(class_1657 player) {
        this.player = player;
    }

    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    /** Fills stacks of the same item (main hand, off hand, then the main slots), then the first empty slot. */
    public boolean method_7394(class_1799 stack) {
        List<class_1799> slots = new ArrayList<>(List.of(method_7391(), field_7544.get(0)));
        slots.addAll(field_7547);
        for (class_1799 slot : slots) {
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                slot.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7960();
    }

    public void method_7381() {
        for (int i = 0; i < field_7547.size(); i++) {
            class_1799 stack = field_7547.get(i);
            stack.method_7909().method_7888(stack, player.method_37908(), player, i, i == field_7545);
        }
        field_7544.get(0).method_7909().method_7888(field_7544.get(0), player.method_37908(), player, 0, false);
    }
}
