// Stand-in for Minecraft 1.21.1's class_2487 (NbtCompound): named values; a missing or other-typed value reads as 0, false or "".
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public final class class_2487 {
    private final Map<String, Object> entries = new TreeMap<>();

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /**
     * Only an int stored under the key reads back; Minecraft converts any stored number, so a long
     * or a boolean put there reads as its int value.
     */
    public int method_10550(String key) {
        return entries.get(key) instanceof Integer value ? value : 0;
    }

    public long method_10537(String key) {
        return entries.get(key) instanceof Long value ? value : 0L;
    }

    public boolean method_10577(String key) {
        return entries.get(key) instanceof Boolean value && value;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String value ? value : "";
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void method_10544(String key, long value) {
        entries.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        entries.put(key, value);
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        copy.entries.putAll(entries);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2487 compound && entries.equals(compound.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
