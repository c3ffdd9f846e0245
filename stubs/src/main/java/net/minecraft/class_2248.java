// Stand-in for Minecraft's block.Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2248 extends class_4970 implements class_1935 {
    public static final int field_31036 = 3;
    private final class_2680 defaultState = new class_2680(this);
    /** Set by the BlockItem made for this block. */
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    /** A box in sixteenths of a block. */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1078(new class_238(minX / 16, minY / 16, minZ / 16, maxX / 16, maxY / 16, maxZ / 16));
    }

    /** The world spawns an item entity holding the stack. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        world.entities.add(new class_1542(world, stack));
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(this);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    @Override
    public class_1792 method_8389() {
        return item;
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return MapCodec.unit(this);
    }
}
