package itv1.vv.item;

import net.minecraft.class_1792;

/** An e-liquid that fills a vape with its flavour. */
public class E_LiquidItem extends class_1792 {
    private final String flavorName;

    public E_LiquidItem(class_1792.class_1793 properties, String flavorName) {
        super(properties);
        this.flavorName = flavorName;
    }

    public String getFlavorName() {
        return flavorName;
    }
}
