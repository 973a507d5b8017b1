// Stand-in for Minecraft 1.21.1's class_124 (Formatting): the colours the mod uses.
package net.minecraft;

public enum class_124 {
    field_1054, field_1060, field_1061, field_1063, field_1075, field_1080
}
