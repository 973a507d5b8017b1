// Stand-in for Minecraft 1.21.1's class_4970 (AbstractBlock) with its settings.
package net.minecraft;

public abstract class class_4970 {
    /**
     * Settings are dropped here; Minecraft's constructor keeps them.
     */
    protected class_4970(class_4970.class_2251 settings) {
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            return new class_2251();
        }
    }
}
