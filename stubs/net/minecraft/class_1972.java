// Stand-in for Minecraft 1.21.1's class_1972 (BiomeKeys): Old Growth Pine Taiga. The stand-in server's other
// biomes are listed by id in MinecraftServer.
package net.minecraft;

public final class class_1972 {
    public static final class_5321<class_1959> field_35119 =
            class_5321.method_29179(class_7924.field_41236, class_2960.method_60654("old_growth_pine_taiga"));
}
