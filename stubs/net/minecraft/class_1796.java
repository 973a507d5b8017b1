// Stand-in for Minecraft 1.21.1's class_1796 (ItemCooldownManager): ticks left per item, one less each player tick.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> field_8024 = new LinkedHashMap<>();

    public boolean method_7904(class_1792 item) {
        return field_8024.containsKey(item);
    }

    public void method_7906(class_1792 item, int duration) {
        field_8024.put(item, duration);
    }

    public void method_7903() {
        field_8024.replaceAll((item, left) -> left - 1);
        field_8024.values().removeIf(left -> left <= 0);
    }
}
