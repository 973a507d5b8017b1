// Stand-in for Minecraft 1.21.1's class_6880 (RegistryEntry): a registered value with its id.
package net.minecraft;

public record class_6880<T>(String method_55840, T value) {
}
