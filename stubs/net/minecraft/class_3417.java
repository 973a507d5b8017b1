// Stand-in for Minecraft 1.21.1's class_3417 (SoundEvents): the flint and steel sound.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15145 = new class_3414();
}
