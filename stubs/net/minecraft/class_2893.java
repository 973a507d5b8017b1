// Stand-in for Minecraft 1.21.1's class_2893 (GenerationStep) with its Feature steps.
package net.minecraft;

public final class class_2893 {
    public enum class_2895 {
        field_13178("vegetal_decoration");

        private final String name;

        class_2895(String name) {
            this.name = name;
        }

        public String method_15434() {
            return name;
        }
    }
}
