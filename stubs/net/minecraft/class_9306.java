// Stand-in for Minecraft 1.21.1's class_9306 (TradedItem): an item and a count a villager asks for.
package net.minecraft;

public record class_9306(class_1799 itemStack) {
    public class_9306(class_1935 item, int count) {
        this(new class_1799(item, count));
    }
}
