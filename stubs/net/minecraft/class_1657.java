// Stand-in for Minecraft 1.21.1's class_1657 (PlayerEntity): name, hands from the inventory, abilities, cooldowns.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 field_7514 = new class_1661(this);
    private final class_1656 field_7503 = new class_1656();
    private final class_1796 field_7484 = new class_1796();

    protected class_1657(class_1937 world, String name) {
        super(world, 0.5, 64.0, 0.5);
        this.name = name;
    }

    public String method_5820() {
        return name;
    }

    public class_1661 method_31548() {
        return field_7514;
    }

    public class_1656 method_31549() {
        return field_7503;
    }

    public class_1796 method_7357() {
        return field_7484;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0);
    }

    @Override
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) {
            field_7514.field_7547.set(field_7514.field_7545, stack);
        } else {
            field_7514.field_7544.set(0, stack);
        }
    }

    /**
     * Ignores retainOwnership and places the entity at the player's feet; Minecraft returns null
     * for an empty stack and throws the item from eye height.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), stack);
    }

    public abstract void method_7353(class_2561 message, boolean overlay);

    @Override
    public void method_5773() {
        super.method_5773();
        field_7484.method_7903();
        field_7514.method_7381();
    }
}
