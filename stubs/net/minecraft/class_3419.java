// Stand-in for Minecraft 1.21.1's class_3419 (SoundCategory).
package net.minecraft;

public enum class_3419 {
    field_15248
}
