// Stand-in for Minecraft 1.21.1's class_1294 (StatusEffects): the effects the mod gives.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5899 = method_5594("poison", new class_1291());
    public static final class_6880<class_1291> field_5903 = method_5594("hunger", new class_1291());
    public static final class_6880<class_1291> field_5904 = method_5594("speed", new class_1291());
    public static final class_6880<class_1291> field_5907 = method_5594("resistance", new class_1291());
    public static final class_6880<class_1291> field_5909 = method_5594("slowness", new class_1291());
    public static final class_6880<class_1291> field_5910 = method_5594("strength", new class_1291());
    public static final class_6880<class_1291> field_5911 = method_5594("weakness", new class_1291());
    public static final class_6880<class_1291> field_5913 = method_5594("jump_boost", new class_1291());
    public static final class_6880<class_1291> field_5914 = method_5594("health_boost", new class_1291());
    public static final class_6880<class_1291> field_5916 = method_5594("nausea", new class_1291());
    public static final class_6880<class_1291> field_5917 = method_5594("haste", new class_1291());
    public static final class_6880<class_1291> field_5920 = method_5594("wither", new class_1291());
    public static final class_6880<class_1291> field_5924 = method_5594("regeneration", new class_1291());
    public static final class_6880<class_1291> field_5925 = method_5594("night_vision", new class_1291());
    public static final class_6880<class_1291> field_5926 = method_5594("luck", new class_1291());

    /**
     * The game registers each effect in its status-effect registry and returns that entry; here
     * the effect is only wrapped with its id, and nothing is registered.
     */
    private static class_6880<class_1291> method_5594(String id, class_1291 effect) {
        return new class_6880<>("minecraft:" + id, effect);
    }
}
