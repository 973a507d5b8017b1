// Stand-in for Minecraft 1.21.1's class_2477 (Language): the en_us strings of the lang files loaded so far.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2477 {
    private static final class_2477 INSTANCE = new class_2477();
    public final Map<String, String> translations = new HashMap<>();

    public static class_2477 method_10517() {
        return INSTANCE;
    }

    public String method_48307(String key) {
        return translations.getOrDefault(key, key);
    }
}
