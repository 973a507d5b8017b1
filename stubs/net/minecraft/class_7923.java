// Stand-in for Minecraft 1.21.1's class_7923 (Registries): the registries of blocks, items and item groups.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1761> field_44687 = create(class_7924.field_44688);

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        return class_2378.method_10230(field_41167, key.method_29177(), new class_2378<T>());
    }
}
