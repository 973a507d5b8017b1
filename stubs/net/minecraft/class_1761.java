// Stand-in for Minecraft 1.21.1's class_1761 (ItemGroup): name, icon, and the entries its collector adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 field_26391;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 field_41037;
    private Collection<class_1799> field_40859 = List.of();

    private class_1761(class_7913 builder) {
        this.field_26391 = builder.displayName;
        this.iconSupplier = builder.iconSupplier;
        this.field_41037 = builder.entryCollector;
    }

    /**
     * Ignores the row and column, which Minecraft's builder keeps to place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 method_7737() {
        return field_26391;
    }

    public class_1799 method_7747() {
        return iconSupplier.get();
    }

    public void method_47306(class_8128 context) {
        List<class_1799> stacks = new ArrayList<>();
        // Duplicates are kept here, whereas Minecraft throws when the same stack is added to a tab
        // twice.
        field_41037.accept(context, item -> stacks.add(new class_1799(item)));
        field_40859 = stacks;
    }

    public Collection<class_1799> method_47313() {
        return field_40859;
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43471("itemGroup.empty");
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {
        };

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public enum class_7915 {
        field_41049
    }

    public static final class class_8128 {
    }
}
