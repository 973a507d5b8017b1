// Replacement for Brigadier's FloatArgumentType: a float within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class FloatArgumentType implements ArgumentType<Float> {
    private final float minimum;
    private final float maximum;

    private FloatArgumentType(float minimum, float maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static FloatArgumentType floatArg(float min, float max) {
        return new FloatArgumentType(min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }

    /**
     * Takes a whole word, unlike Brigadier, whose parse reads from a StringReader.
     */
    @Override
    public Float parse(String word) throws CommandSyntaxException {
        return ArgumentType.readNumber(word, "Float", Float::valueOf, minimum, maximum);
    }
}
