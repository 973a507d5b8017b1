// Replacement for Architectury API's TradeRegistry: adds trade factories to a profession's level in the game's table.
package dev.architectury.registry.level.entity.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class TradeRegistry {
    private TradeRegistry() {
    }

    public static void registerVillagerTrade(class_3852 profession, int level, class_3853.class_1652... trades) {
        // Any level is accepted here; Architectury throws IllegalArgumentException for a level
        // below 1.
        class_3853.field_17067.computeIfAbsent(profession, key -> new TreeMap<>())
                .computeIfAbsent(level, key -> new ArrayList<>()).addAll(List.of(trades));
    }
}
