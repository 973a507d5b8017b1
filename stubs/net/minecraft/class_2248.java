// Stand-in for Minecraft 1.21.1's class_2248 (Block).
package net.minecraft;

public class class_2248 extends class_4970 {
    public static final int field_31036 = 3;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        // The game also turns each '/' in the path into '.'; this stub keeps it.
        return "block." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
