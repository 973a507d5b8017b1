// Stand-in for Minecraft 1.21.1's class_1836 (TooltipType): the basic tooltip.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = new class_1836() {
    };
}
