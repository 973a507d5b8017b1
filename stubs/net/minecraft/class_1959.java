// Stand-in for Minecraft 1.21.1's class_1959 (Biome): only its registry key is used.
package net.minecraft;

public class class_1959 {
}
