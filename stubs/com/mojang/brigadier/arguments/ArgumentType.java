// Replacement for Brigadier's ArgumentType: parses one word of a command.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public interface ArgumentType<T> {
    /**
     * Takes a whole word, unlike Brigadier's parse, which reads from a StringReader.
     */
    T parse(String word) throws CommandSyntaxException;

    /** A number as Brigadier reads it (digits, '.' and '-' only), within its bounds. */
    static <N extends Number & Comparable<N>> N readNumber(String word, String kind, Function<String, N> parser,
                                                            N minimum, N maximum) throws CommandSyntaxException {
        N value;
        try {
            value = parser.apply(word.matches("[0-9.-]+") ? word : "");
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid " + kind.toLowerCase() + " '" + word + "'");
        }
        if (value.compareTo(minimum) < 0) {
            throw new CommandSyntaxException(kind + " must not be less than " + minimum + ", found " + value);
        }
        if (value.compareTo(maximum) > 0) {
            throw new CommandSyntaxException(kind + " must not be more than " + maximum + ", found " + value);
        }
        return value;
    }
}
