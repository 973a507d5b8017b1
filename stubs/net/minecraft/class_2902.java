// Stand-in for Minecraft 1.21.1's class_2902 (Heightmap).
package net.minecraft;

public final class class_2902 {
    public enum class_2903 {
        field_13194
    }
}
