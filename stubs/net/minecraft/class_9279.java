// Stand-in for Minecraft 1.21.1's class_9279 (NbtComponent): custom data, a compound that is copied in and out.
package net.minecraft;

public record class_9279(class_2487 field_49306) {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10707());
    }

    public class_2487 method_57461() {
        return field_49306.method_10707();
    }

    @Override
    public String toString() {
        return field_49306.toString();
    }
}
