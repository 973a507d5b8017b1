/*
 * Declares every block and item of the mod as deferred registry entries and brings them, with the
 * mod's event hooks, online in one init call. Loading the class only queues each entry's supplier
 * in one of three deferred registers. No item is built until init loads the config and then
 * flushes the block and item registers, so suppliers that read config values or the bush block see
 * ready state. Three small subclasses add a per-item tooltip key on top of the plain, cigarette
 * and pipe item bases. After registration, init hands off to separate classes for creative tabs,
 * player interaction, trades, addiction tracking and world generation.
 */
package itv1.vv;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import itv1.vv.addiction.AddictionManager;
import itv1.vv.block.TobaccoBushBlock;
import itv1.vv.config.ModConfig;
import itv1.vv.event.PlayerInteractHandler;
import itv1.vv.item.CigaretteItem;
import itv1.vv.item.E_LiquidItem;
import itv1.vv.item.PachkaSigItem;
import itv1.vv.item.PipeItem;
import itv1.vv.item.VapeItem;
import itv1.vv.tab.ModCreativeModeTabs;
import itv1.vv.worldgen.ModWorldGen;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1786;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITV1Vice {
    /**
     * The same string is the namespace for every entry below and the logger name, and it is
     * repeated literally inside each tooltip key, so renaming it means updating those keys too.
     */
    public static final String MOD_ID = "itv1_vv";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Each register keeps its entries as unbuilt suppliers until its own register() is called in
     * init; nothing here creates a block or item at class load.
     */
    public static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create(MOD_ID, class_7924.field_41254);
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create(MOD_ID, class_7924.field_41197);
    public static final DeferredRegister<class_1761> TABS = DeferredRegister.create(MOD_ID, class_7924.field_44688);

    /**
     * The block's properties are derived from an existing block constant rather than built from
     * scratch; the TOBACCO_BUSH item further down places this block.
     */
    public static final RegistrySupplier<class_2248> TOBACCO_BUSH_BLOCK = BLOCKS.register(
            "tobacco_bush",
            () -> new TobaccoBushBlock(class_4970.class_2251.method_9630(class_2246.field_10182))
    );

    // 草烟相关制品（含带提示的子类）
    public static class CustomTooltipItem extends class_1792 {
        /**
         * Holds the key for one extra tooltip line; the same pattern recurs in the cigarette and
         * pipe subclasses because each must extend a different base class.
         */
        private final String tooltipKey;
        public CustomTooltipItem(class_1792.class_1793 properties, String tooltipKey) {
            super(properties);
            this.tooltipKey = tooltipKey;
        }
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
            // A null or empty key adds no line, and the custom line goes in before the super call
            // so it sits above whatever the base item appends.
            if (tooltipKey != null && !tooltipKey.isEmpty()) {
                tooltip.add(class_2561.method_43471(tooltipKey));
            }
            super.method_7851(stack, context, tooltip, tooltipFlag);
        }
    }
    /**
     * The tobacco stages and the empty pack use default properties and differ from a plain item
     * only by their tooltip key.
     */
    public static final RegistrySupplier<class_1792> TABAK = ITEMS.register(
            "tabak",
            () -> new CustomTooltipItem(new class_1792.class_1793(), "tooltip.itv1_vv.tabak")
    );
    public static final RegistrySupplier<class_1792> SUH_TABAK = ITEMS.register(
            "suh_tabak",
            () -> new CustomTooltipItem(new class_1792.class_1793(), "tooltip.itv1_vv.suh_tabak")
    );
    public static final RegistrySupplier<class_1792> KREPKI_SUH_TABAK = ITEMS.register(
            "krepki_suh_tabak",
            () -> new CustomTooltipItem(new class_1792.class_1793(), "tooltip.itv1_vv.krepki_suh_tabak")
    );
    public static final RegistrySupplier<class_1792> PACHKA_EMPTY = ITEMS.register(
            "pachka_empty",
            () -> new CustomTooltipItem(new class_1792.class_1793(), "tooltip.itv1_vv.pachka_empty")
    );

    // 香烟注册（支持每种香烟独立的提示词键）
    public static class CigaretteTooltipItem extends CigaretteItem {
        private final String tooltipKey;
        /**
         * Every argument except the tooltip key is passed straight to CigaretteItem; this subclass
         * stores only the key.
         */
        public CigaretteTooltipItem(class_1792.class_1793 properties, int smokeDuration, boolean returnsButt, int cooldownTicks, String smokeType, String tooltipKey) {
            super(properties, smokeDuration, returnsButt, cooldownTicks, smokeType);
            this.tooltipKey = tooltipKey;
        }
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
            if (tooltipKey != null && !tooltipKey.isEmpty()) {
                tooltip.add(class_2561.method_43471(tooltipKey));
            }
            super.method_7851(stack, context, tooltip, tooltipFlag);
        }
    }

    /**
     * Read by the constructor's parameter names: smokeDuration 160, returnsButt true,
     * cooldownTicks 40, smokeType nicotine. The addEffect calls chain on the returned item, each
     * with an effect and a second value of 0 or 1, and the whole chain runs only when
     * ITEMS.register() invokes the supplier.
     */
    public static final RegistrySupplier<class_1792> SIGARETA_ARID = ITEMS.register(
            "sigareta_arid",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 160, true, 40, "nicotine",
                    "tooltip.itv1_vv.sigareta_arid")
                    .addEffect(class_1294.field_5917, 0)
                    .addEffect(class_1294.field_5904, 0)
    );

    /**
     * Longer burn than the basic cigarettes: smokeDuration 200 and cooldown 50, with one effect at
     * level value 1.
     */
    public static final RegistrySupplier<class_1792> SIGARETA_IMPERIAL = ITEMS.register(
            "sigareta_imperial",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 200, true, 50, "nicotine",
                    "tooltip.itv1_vv.sigareta_imperial")
                    .addEffect(class_1294.field_5907, 1)
                    .addEffect(class_1294.field_5910, 0)
    );

    public static final RegistrySupplier<class_1792> SIGARETA_REGENT = ITEMS.register(
            "sigareta_regent",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 160, true, 40, "nicotine",
                    "tooltip.itv1_vv.sigareta_regent")
                    .addEffect(class_1294.field_5904, 1)
                    .addEffect(class_1294.field_5913, 0)
    );

    public static final RegistrySupplier<class_1792> SIGARETA_ROYALLEONE = ITEMS.register(
            "sigareta_royalleone",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 220, true, 60, "nicotine",
                    "tooltip.itv1_vv.sigareta_royalleone")
                    .addEffect(class_1294.field_5924, 0)
                    .addEffect(class_1294.field_5914, 0)
    );

    public static final RegistrySupplier<class_1792> SIGARETA_SIGI = ITEMS.register(
            "sigareta_sigi",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 160, true, 40, "nicotine",
                    "tooltip.itv1_vv.sigareta_sigi")
                    .addEffect(class_1294.field_5925, 0)
                    .addEffect(class_1294.field_5926, 0)
    );

    /**
     * The properties call gets 8 instead of the usual 20, smokeDuration is 300 and cooldown 80,
     * and all three effects carry second value 1; the cigar case below is filled with this item.
     */
    public static final RegistrySupplier<class_1792> PREMIUM_SIGARA = ITEMS.register(
            "premium_sigara",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(8), 300, true, 80, "nicotine",
                    "tooltip.itv1_vv.premium_sigara")
                    .addEffect(class_1294.field_5910, 1)
                    .addEffect(class_1294.field_5907, 1)
                    .addEffect(class_1294.field_5924, 1)
    );

    /**
     * Unlike the packaged cigarettes, returnsButt is false here and in the hand-rolled entry
     * below; this one also gets 32 in the properties call and the shortest cooldown, 20.
     */
    public static final RegistrySupplier<class_1792> BICHOK = ITEMS.register(
            "bichok",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(32), 160, false, 20, "nicotine",
                    "tooltip.itv1_vv.bichok")
                    .addEffect(class_1294.field_5920, 1)
    );

    public static final RegistrySupplier<class_1792> SAMOKRUTKA = ITEMS.register(
            "samokrutka",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 120, false, 30, "nicotine",
                    "tooltip.itv1_vv.samokrutka")
                    .addEffect(class_1294.field_5920, 1)
                    .addEffect(class_1294.field_5899, 0)
    );

    /**
     * The only entry with smokeType weed and the only one that calls setAddictionWeight, here with
     * 2; it also chains the most effects, four.
     */
    public static final RegistrySupplier<class_1792> KOSYAK = ITEMS.register("kosyak",
            () -> new CigaretteTooltipItem(new class_1792.class_1793().method_7889(20), 260, false, 60, "weed",
                    "tooltip.itv1_vv.kosyak")
                    .setAddictionWeight(2)
                    .addEffect(class_1294.field_5916, 1)
                    .addEffect(class_1294.field_5903, 1)
                    .addEffect(class_1294.field_5909, 0)
                    .addEffect(class_1294.field_5911, 0)
    );

    /**
     * Both igniters use the same item class and differ only in the number passed to method_7895:
     * 96 here, 256 for the zippo.
     */
    public static final RegistrySupplier<class_1792> LIGHTER = ITEMS.register("lighter",
            () -> new class_1786(new class_1792.class_1793().method_7895(96)));

    public static final RegistrySupplier<class_1792> ZIPPO = ITEMS.register("zippo",
            () -> new class_1786(new class_1792.class_1793().method_7895(256)));

    // 烟斗（含带提示的子类）
    public static class PipeTooltipItem extends PipeItem {
        private final String tooltipKey;
        /**
         * Both pipes below pass maxUses 4, so isPremium and the config-driven numbers are what
         * tell them apart.
         */
        public PipeTooltipItem(class_1792.class_1793 properties, int smokeDuration, int maxUses, boolean isPremium, String tooltipKey) {
            super(properties, smokeDuration, maxUses, isPremium);
            this.tooltipKey = tooltipKey;
        }
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 tooltipFlag) {
            if (tooltipKey != null && !tooltipKey.isEmpty()) {
                tooltip.add(class_2561.method_43471(tooltipKey));
            }
            super.method_7851(stack, context, tooltip, tooltipFlag);
        }
    }
    /**
     * ModConfig.get() is read inside the supplier, so durability and smoke duration come from the
     * config loaded at the start of init rather than from whatever state exists at class load.
     */
    public static final RegistrySupplier<class_1792> TRUBKA_1 = ITEMS.register(
            "trubka_1",
            () -> new PipeTooltipItem(new class_1792.class_1793().method_7895(ModConfig.get().woodPipeDurability), ModConfig.get().woodPipeSmokeDuration, 4, false, "tooltip.itv1_vv.trubka_1")
    );
    public static final RegistrySupplier<class_1792> TRUBKA_2_PREM = ITEMS.register(
            "trubka_2_prem",
            () -> new PipeTooltipItem(new class_1792.class_1793().method_7895(ModConfig.get().premiumPipeDurability), ModConfig.get().premiumPipeSmokeDuration, 4, true, "tooltip.itv1_vv.trubka_2_prem")
    );

    /**
     * Each pack is handed the cigarette's RegistrySupplier, not a built item, and takes its count
     * from packCigaretteCount; the cigarettes are registered in the same ITEMS flush, so the
     * supplier can be resolved once registration is done.
     */
    public static final RegistrySupplier<class_1792> PACHKA_ARID = ITEMS.register("pachka_arid",
            () -> new PachkaSigItem(new class_1792.class_1793(), SIGARETA_ARID, ModConfig.get().packCigaretteCount));

    public static final RegistrySupplier<class_1792> PACHKA_IMPERIAL = ITEMS.register("pachka_imperial",
            () -> new PachkaSigItem(new class_1792.class_1793(), SIGARETA_IMPERIAL, ModConfig.get().packCigaretteCount));

    public static final RegistrySupplier<class_1792> PACHKA_REGENT = ITEMS.register("pachka_regent",
            () -> new PachkaSigItem(new class_1792.class_1793(), SIGARETA_REGENT, ModConfig.get().packCigaretteCount));

    public static final RegistrySupplier<class_1792> PACHKA_ROYALLEONE = ITEMS.register("pachka_royalleone",
            () -> new PachkaSigItem(new class_1792.class_1793(), SIGARETA_ROYALLEONE, ModConfig.get().packCigaretteCount));

    public static final RegistrySupplier<class_1792> PACHKA_SIGI = ITEMS.register("pachka_sigi",
            () -> new PachkaSigItem(new class_1792.class_1793(), SIGARETA_SIGI, ModConfig.get().packCigaretteCount));

    /**
     * The cigar case reads cigarCaseCount instead of packCigaretteCount and holds PREMIUM_SIGARA.
     */
    public static final RegistrySupplier<class_1792> PREMIUM_PORTSIGARA = ITEMS.register("premium_portsigara",
            () -> new PachkaSigItem(new class_1792.class_1793(), PREMIUM_SIGARA, ModConfig.get().cigarCaseCount));

    // Vape / E-Liquid items
    public static final RegistrySupplier<class_1792> PREMIUM_VAPE = ITEMS.register("premium_vape",
            () -> new VapeItem(new class_1792.class_1793().method_7895(75)));

    /**
     * Built exactly like PREMIUM_VAPE with 75 passed to method_7895; the two differ only by
     * registry id.
     */
    public static final RegistrySupplier<class_1792> BLACK_VAPE = ITEMS.register("black_vape",
            () -> new VapeItem(new class_1792.class_1793().method_7895(75)));

    /**
     * Every liquid shares the same properties with 16 and differs only by the name string passed
     * to E_LiquidItem.
     */
    public static final RegistrySupplier<class_1792> LIQUID_VALLEY = ITEMS.register("liquid_valley",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Valley Blend"));
    public static final RegistrySupplier<class_1792> LIQUID_ROYAL = ITEMS.register("liquid_royal",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Royal Leone"));
    public static final RegistrySupplier<class_1792> LIQUID_BERRY = ITEMS.register("liquid_berry",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Forest Berry Fusion"));
    public static final RegistrySupplier<class_1792> LIQUID_WATERMELON = ITEMS.register("liquid_watermelon",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Watermelon Chill"));
    public static final RegistrySupplier<class_1792> LIQUID_MANGO = ITEMS.register("liquid_mango",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Mango Peach"));
    public static final RegistrySupplier<class_1792> LIQUID_CAPPUCCINO = ITEMS.register("liquid_cappuccino",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Cappuccino Cream"));
    public static final RegistrySupplier<class_1792> LIQUID_MINT = ITEMS.register("liquid_mint",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Pure Mint"));
    public static final RegistrySupplier<class_1792> LIQUID_LEMON = ITEMS.register("liquid_lemon",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Sour Lemon"));
    public static final RegistrySupplier<class_1792> LIQUID_PINE = ITEMS.register("liquid_pine",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Pine Forest"));
    public static final RegistrySupplier<class_1792> LIQUID_BLUEBERRY = ITEMS.register("liquid_blueberry",
            () -> new E_LiquidItem(new class_1792.class_1793().method_7889(16), "Blueberry Energy"));

    /**
     * TOBACCO_BUSH_BLOCK.get() runs when this supplier does, which needs the block already
     * registered; that holds because init flushes BLOCKS before ITEMS.
     */
    public static final RegistrySupplier<class_1792> TOBACCO_BUSH = ITEMS.register("tobacco_bush",
            () -> new class_1747(TOBACCO_BUSH_BLOCK.get(), new class_1792.class_1793()));

    /**
     * Calling init first triggers the static initializer, so every supplier above is already
     * queued; the steps below then build and register them, then wire up the remaining systems.
     */
    public static void init() {
        // 加载模组配置（必须在所有注册调用之前执行，供各物品构造函数读取数值）
        ModConfig.load();

        // The version and game strings in this log line are literals, not read from the config or
        // any metadata.
        LOGGER.info("Initializing " + MOD_ID + " v5.0.0 for MC 1.21.1");
        // Blocks go first because the bush item's supplier resolves the block during the item
        // flush.
        BLOCKS.register();
        ITEMS.register();
        TABS.register();
        // Runs after the tab register is flushed; the handler, trade, addiction and world
        // generation hooks follow, all after every block and item has been registered.
        ModCreativeModeTabs.register();
        // Register player interaction handler
        PlayerInteractHandler.register();

        // Register villager trades
        ModTrades.registerModTrades();

        // 注册成瘾追踪事件
        AddictionManager.register();

        // Register world generation features
        ModWorldGen.register();
    }
}
