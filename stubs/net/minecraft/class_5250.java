// Stand-in for Minecraft 1.21.1's class_5250 (MutableText): a literal, or a key translated through the lang files
// with its arguments in place of %s. Colours don't reach a console.
package net.minecraft;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    @Override
    public String getString() {
        if (key == null) {
            return literal;
        }
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        try {
            return String.format(class_2477.method_10517().method_48307(key), values);
        } catch (IllegalFormatException e) {
            return key;
        }
    }
}
