// Stand-in for Minecraft 1.21.1's class_1799 (ItemStack): an item, a count, damage that wears and breaks it,
// and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int method_7914() {
        return method_7909().method_7882();
    }

    public int method_7936() {
        return method_7909().maxDamage();
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    /**
     * Unlike Minecraft, the amount is used as given: no Unbreaking roll can lower or cancel it,
     * and no advancement criterion is triggered.
     */
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        if (!method_7963() || player != null && player.method_31549().field_7477) {
            return;
        }
        method_7974(damage + amount);
        if (damage >= method_7936()) {
            class_1792 broken = method_7909();
            method_7934(1);
            breakCallback.accept(broken);
        }
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return false; // no data pack is loaded, so every tag is empty
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(method_7909(), method_7947());
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public static boolean method_31577(class_1799 left, class_1799 right) {
        return left.method_7909() == right.method_7909() && left.damage == right.damage
                && left.components.equals(right.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
