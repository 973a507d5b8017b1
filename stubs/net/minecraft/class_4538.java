// Stand-in for Minecraft 1.21.1's class_4538 (WorldView), with BlockView's getBlockState.
package net.minecraft;

public interface class_4538 {
    class_2680 method_8320(class_2338 pos);

    class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos);

    default boolean method_22347(class_2338 pos) {
        return method_8320(pos).method_26215();
    }
}
