// Stand-in for Minecraft 1.21.1's class_2680 (BlockState), with the members of AbstractBlockState the mod calls.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26215() {
        // The game counts every block flagged as air; here only plain air is.
        return block == class_2246.field_10124;
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
