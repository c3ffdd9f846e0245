// Stand-in for Minecraft's block.AbstractBlock: the hooks the game calls on a block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_2248.method_9541(0, 0, 0, 16, 16, 16);
    }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9530(state, world, pos, context);
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    protected boolean method_9526(class_2680 state) {
        return false;
    }

    /**
     * Always false here, while Minecraft calls a block transparent when its outline is not a full
     * cube and it holds no fluid.
     */
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return false;
    }

    /**
     * Always 1.0 here, while Minecraft gives 0.2 for a full-cube block.
     */
    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /**
     * Drops nothing here, while Minecraft fills the list from the block's loot table.
     */
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        return List.of();
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** Block settings: keeps what is set, by name. */
    public static class class_2251 {
        public final Map<String, Object> values = new HashMap<>();

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.values.putAll(block.settings.values);
            return copy;
        }

        public class_2251 method_31710(class_3620 mapColor) {
            return set("mapColor", mapColor);
        }

        public class_2251 method_9632(float strength) {
            return set("strength", strength);
        }

        public class_2251 method_9626(class_2498 sounds) {
            return set("sounds", sounds);
        }

        public class_2251 method_9640() {
            return set("ticksRandomly", true);
        }

        public class_2251 method_22488() {
            return set("opaque", false);
        }

        public class_2251 method_9624() {
            return set("dynamicBounds", true);
        }

        public class_2251 method_26236(class_4973 predicate) {
            return set("solidBlock", predicate);
        }

        public class_2251 method_26243(class_4973 predicate) {
            return set("suffocates", predicate);
        }

        public class_2251 method_26245(class_4973 predicate) {
            return set("blockVision", predicate);
        }

        private class_2251 set(String name, Object value) {
            values.put(name, value);
            return this;
        }
    }

    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
