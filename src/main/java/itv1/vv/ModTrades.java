/*
 * Adds two villager trades at level 5 for one profession once the Architectury SETUP lifecycle
 * event fires: one sells a tobacco bush for four of an item, the other buys one tabak for one of
 * that item. registerModTrades only subscribes the listener, and the trades are added later when
 * SETUP runs.
 */
package itv1.vv;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.registry.level.entity.trade.SimpleTrade;
import dev.architectury.registry.level.entity.trade.TradeRegistry;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_9306;

public class ModTrades {
    // 防止交易被重复注册
    private static boolean registered = false;

    public static void registerModTrades() {
        LifecycleEvent.SETUP.register(() -> {
            // The flag is checked inside the listener, so calling registerModTrades again adds
            // another listener, but only the first one to run registers the trades.
            if (registered) return;
            registered = true;

            // Trade emeralds for a tobacco bush
            TradeRegistry.registerVillagerTrade(class_3852.field_17056, 5, new class_3853.class_1652[]{
                new SimpleTrade(
                    new class_9306(class_1802.field_8687, 4),
                    Optional.empty(),
                    new class_1799(ITV1Vice.TOBACCO_BUSH.get(), 1),
                    12, 15, 0.05f
                )
            });

            // Trade tabak for emeralds
            TradeRegistry.registerVillagerTrade(class_3852.field_17056, 5, new class_3853.class_1652[]{
                new SimpleTrade(
                    new class_9306(ITV1Vice.TABAK.get(), 1),
                    Optional.empty(),
                    new class_1799(class_1802.field_8687, 1),
                    16, 10, 0.05f
                )
            });

            ITV1Vice.LOGGER.info("ModTrades registered successfully for Master Farmer.");
        });
    }
}
