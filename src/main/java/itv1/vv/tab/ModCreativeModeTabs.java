/*
 * Defines one registry entry, SMOKING_TAB, in ITV1Vice.TABS under the name "vice_tab". A supplier
 * builds it from a builder chain with a literal title, an icon made from the TRUBKA_2_PREM item,
 * and a callback that adds ITV1Vice items in a fixed order. The static field is initialized when
 * the class is first loaded, which calling register() triggers. The item suppliers are read only
 * when those lambdas actually run.
 */
package itv1.vv.tab;

import dev.architectury.registry.registries.RegistrySupplier;

import itv1.vv.ITV1Vice;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class ModCreativeModeTabs {

    /**
     * The entry is held as a RegistrySupplier, so callers reach the built value through get()
     * rather than through the field itself.
     */
    public static final RegistrySupplier<class_1761> SMOKING_TAB =
            ITV1Vice.TABS.register("vice_tab",
                    () -> class_1761.method_47307(class_1761.class_7915.field_41049, 0)

                            .method_47321(class_2561.method_43470("[ITV1] Vice & Vices"))

                            .method_47320(() -> new class_1799(ITV1Vice.TRUBKA_2_PREM.get()))

                            .method_47317((displayParameters, output) -> {

                                // Each method_45421 call appends one item, so the listing order
                                // follows the call order below. Removing a line drops that item
                                // from this listing only, not from wherever the item itself is
                                // registered.
                                output.method_45421(ITV1Vice.PREMIUM_PORTSIGARA.get());
                                output.method_45421(ITV1Vice.PREMIUM_SIGARA.get());

                                // Packs and their cigarettes are added in pairs, pack first, for
                                // each of five brands.
                                output.method_45421(ITV1Vice.PACHKA_ARID.get());
                                output.method_45421(ITV1Vice.SIGARETA_ARID.get());
                                output.method_45421(ITV1Vice.PACHKA_IMPERIAL.get());
                                output.method_45421(ITV1Vice.SIGARETA_IMPERIAL.get());
                                output.method_45421(ITV1Vice.PACHKA_REGENT.get());
                                output.method_45421(ITV1Vice.SIGARETA_REGENT.get());
                                output.method_45421(ITV1Vice.PACHKA_ROYALLEONE.get());
                                output.method_45421(ITV1Vice.SIGARETA_ROYALLEONE.get());
                                output.method_45421(ITV1Vice.PACHKA_SIGI.get());
                                output.method_45421(ITV1Vice.SIGARETA_SIGI.get());

                                output.method_45421(ITV1Vice.BICHOK.get());
                                output.method_45421(ITV1Vice.SAMOKRUTKA.get());
                                output.method_45421(ITV1Vice.KOSYAK.get());
                                output.method_45421(ITV1Vice.LIGHTER.get());
                                output.method_45421(ITV1Vice.ZIPPO.get());

                                output.method_45421(ITV1Vice.PACHKA_EMPTY.get());
                                output.method_45421(ITV1Vice.TRUBKA_1.get());
                                output.method_45421(ITV1Vice.TRUBKA_2_PREM.get());
                                output.method_45421(ITV1Vice.PREMIUM_VAPE.get());
                                output.method_45421(ITV1Vice.BLACK_VAPE.get());

                                // The ten liquid variants follow the devices, and a new liquid
                                // needs its own line here to appear in this listing.
                                output.method_45421(ITV1Vice.LIQUID_VALLEY.get());
                                output.method_45421(ITV1Vice.LIQUID_ROYAL.get());
                                output.method_45421(ITV1Vice.LIQUID_BERRY.get());
                                output.method_45421(ITV1Vice.LIQUID_WATERMELON.get());
                                output.method_45421(ITV1Vice.LIQUID_MANGO.get());
                                output.method_45421(ITV1Vice.LIQUID_CAPPUCCINO.get());
                                output.method_45421(ITV1Vice.LIQUID_MINT.get());
                                output.method_45421(ITV1Vice.LIQUID_LEMON.get());
                                output.method_45421(ITV1Vice.LIQUID_PINE.get());
                                output.method_45421(ITV1Vice.LIQUID_BLUEBERRY.get());

                                output.method_45421(ITV1Vice.TOBACCO_BUSH.get());
                                output.method_45421(ITV1Vice.TABAK.get());
                                output.method_45421(ITV1Vice.SUH_TABAK.get());
                                output.method_45421(ITV1Vice.KREPKI_SUH_TABAK.get());
                            })

                            .method_47324()
            );

    /**
     * Calling this method loads the class and so runs the SMOKING_TAB initializer, which performs
     * the registration. The log line is its only other effect.
     */
    public static void register() {
        ITV1Vice.LOGGER.info("ModCreativeModeTabs registered.");
    }
}
