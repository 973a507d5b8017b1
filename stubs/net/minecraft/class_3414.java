// Stand-in for Minecraft 1.21.1's class_3414 (SoundEvent).
package net.minecraft;

public class class_3414 {
}
