// Stand-in for Minecraft 1.21.1's class_7157 (CommandRegistryAccess): handed to the command callbacks, unused by the mod.
package net.minecraft;

public interface class_7157 {
}
