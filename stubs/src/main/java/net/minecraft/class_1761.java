// Stand-in for Minecraft's item.ItemGroup: the game lists its entries by running its collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    public final class_2561 displayName;
    public final Supplier<class_1799> icon;
    private final class_7914 entryCollector;
    private final List<class_1799> displayStacks = new ArrayList<>();

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.entryCollector = builder.entryCollector;
    }

    /**
     * Row and column are ignored here, while Minecraft's builder keeps them to place the tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    /**
     * Duplicates are kept here, while Minecraft throws on a stack added twice and also fills the
     * search stacks.
     */
    public void method_47306(class_8128 context) {
        displayStacks.clear();
        entryCollector.accept(context, item -> displayStacks.add(new class_1799(item)));
    }

    public Collection<class_1799> method_47313() {
        return displayStacks;
    }

    public static final class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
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

    public enum class_7915 {
        field_41049
    }

    public static final class class_8128 {
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }
}
