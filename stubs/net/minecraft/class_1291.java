// Stand-in for Minecraft 1.21.1's class_1291 (StatusEffect).
package net.minecraft;

public class class_1291 {
}
