// Stand-in for Minecraft 1.21.1's class_2398 (ParticleTypes): flame and smoke.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11240 = new class_2400();
    public static final class_2400 field_11251 = new class_2400();
}
