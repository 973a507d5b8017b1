// Stand-in for Minecraft 1.21.1's class_1542 (ItemEntity): a stack dropped on the ground. The stand-in world keeps
// no entities, so what a full inventory drops is gone.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world, x, y, z);
    }
}
