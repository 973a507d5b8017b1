// Replacement for Architectury API's SimpleTrade: a trade factory that makes the same offer every time.
package dev.architectury.registry.level.entity.trade;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_9306;

public record SimpleTrade(class_9306 primaryPrice, Optional<class_9306> secondaryPrice, class_1799 sale, int maxTrades,
                          int experiencePoints, float priceMultiplier) implements class_3853.class_1652 {
    @Override
    public class_1914 method_7246(class_1297 entity, class_5819 random) {
        return new class_1914(primaryPrice, secondaryPrice, sale, maxTrades, experiencePoints, priceMultiplier);
    }
}
