// Stand-in for Minecraft 1.21.1's class_1792 (Item): settings, translation key and the default behaviour
// of the members that the mod's items override.
package net.minecraft;

import java.awt.Color;
import java.util.List;

public class class_1792 implements class_1935 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public int method_7882() {
        return maxCount;
    }

    int maxDamage() {
        return maxDamage;
    }

    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    /**
     * Always passes; Minecraft's version also starts eating when the item has a food component.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
    }

    /**
     * Returns the stack unchanged; Minecraft's version eats it when it carries a food component.
     */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    /**
     * Zero for every item here; Minecraft's version gives a food item's eating time.
     */
    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_31567(class_1799 stack) {
        return stack.method_7986();
    }

    public int method_31569(class_1799 stack) {
        return Math.round(13.0F - stack.method_7919() * 13.0F / stack.method_7936());
    }

    public int method_31571(class_1799 stack) {
        float left = Math.max(0.0F, (stack.method_7936() - stack.method_7919()) / (float) stack.method_7936());
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).method_12832();
    }

    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }

    public interface class_9635 {
        class_9635 field_51353 = new class_9635() {
        };
    }
}
