// Stand-in for Minecraft 1.21.1's class_8109 (DamageSources).
package net.minecraft;

/**
 * Builds a new source on every call, where the game returns ones it cached.
 */
public class class_8109 {
    public class_1282 method_48832() {
        return new class_1282("wither");
    }

    public class_1282 method_51847() {
        return new class_1282("genericKill");
    }
}
