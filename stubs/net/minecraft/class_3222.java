// Stand-in for Minecraft 1.21.1's class_3222 (ServerPlayerEntity): messages print to the console as "[Name] text".
package net.minecraft;

public class class_3222 extends class_1657 {
    private int permissionLevel;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public class_2168 method_5671() {
        return new class_2168(method_5820(), permissionLevel, this);
    }

    @Override
    public void method_6078(class_1282 source) {
        System.out.println("[Server] " + method_5820() + " died (" + source.method_5525() + ")");
        super.method_6078(source);
    }

    /**
     * Ignores overlay, which in Minecraft puts the text on the action bar, not in chat.
     */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + method_5820() + "] " + message.getString());
    }
}
