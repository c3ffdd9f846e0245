/*
 * A SimpleHedgeBlock variant that holds one flower item, fixed at construction, and uses it for
 * its pick stack, its drops and a particle effect. A use first goes to
 * WeldaTecBlocks.tryShearFloweringHedge, and only a field_47731 result falls back to the base
 * hedge path, which calls tryAddFlower. Breaking it yields a plain hedge item plus the flower.
 */
package com.weldatec.block;

import com.weldatec.registry.WeldaTecBlocks;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.minecraft.class_9062;

public final class FloweredHedgeBlock extends SimpleHedgeBlock {
    private final class_1792 flowerItem;

    public FloweredHedgeBlock(class_4970.class_2251 settings, class_1935 flowerItem) {
        super(settings);
        // Stores the item form from method_8389, so a block or an item can be passed as the
        // flower; later checks compare this item by identity.
        this.flowerItem = flowerItem.method_8389();
    }

    public class_1792 getFlowerItem() {
        return this.flowerItem;
    }

    public boolean isWitherRoseHedge() {
        return this.flowerItem == class_1802.field_17515;
    }

    @Override
    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(this.flowerItem);
    }

    @Override
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // The loot builder is not consulted: the result is always exactly two stacks of one item
        // each, the HEDGE item and then the flower.
        return List.of(new class_1799(WeldaTecBlocks.HEDGE.method_8389()),
                new class_1799(this.flowerItem));
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
            class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_9062 sheared = WeldaTecBlocks.tryShearFloweringHedge(stack, state, world, pos, player, hand);
        // Any result other than field_47731 means the shear helper handled the use, so the base
        // flower-adding path is skipped.
        return sheared != class_9062.field_47731
                ? sheared
                : super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        super.method_9496(state, world, pos, random);
        // Same identity test as isWitherRoseHedge; every other flower adds nothing beyond the base
        // behaviour.
        if (this.flowerItem == class_1802.field_17515) {
            for (int i = 0; i < 3; i++) {
                // Up to three particles per call, each gated by random.method_43056(), placed at
                // the position offset by method_43058 on each axis and given zero velocity.
                if (random.method_43056()) {
                    world.method_8406(class_2398.field_11251,
                            pos.method_10263() + random.method_43058(),
                            pos.method_10264() + random.method_43058(),
                            pos.method_10260() + random.method_43058(),
                            0.0,
                            0.0,
                            0.0);
                }
            }
        }
    }
}
