// Stand-in for Minecraft 1.21.1's class_1293 (StatusEffectInstance): an effect, its amplifier, and ticks left.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> field_5896;
    private int field_5895;
    private final int field_5893;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.field_5896 = type;
        this.field_5895 = duration;
        this.field_5893 = amplifier;
    }

    public class_6880<class_1291> method_5579() {
        return field_5896;
    }

    public int method_5584() {
        return field_5895;
    }

    public int method_5578() {
        return field_5893;
    }

    /**
     * Only counts down; Minecraft also applies the effect's tick and keeps infinite (-1) durations
     * running.
     */
    public boolean method_5585(class_1309 entity, Runnable onUpdate) {
        return --field_5895 > 0;
    }

    @Override
    public String toString() {
        return field_5896.method_55840() + " x " + (field_5893 + 1) + ", Duration: " + field_5895;
    }
}
