/*
 * Base hedge block with one full-cube shape, a block entity, self drops and a slowdown for
 * entities inside it. Collision turns empty for entities that canEntityPassThrough accepts, so
 * they can move through while others are blocked. method_9558 requires support from the state
 * below, and an update from field_11033 that fails that check swaps the block for field_10124's
 * default state. A use with an item is handed to WeldaTecBlocks.tryAddFlower; FloweredHedgeBlock
 * overrides drops, pick stack and use.
 */
package com.weldatec.block;

import com.mojang.serialization.MapCodec;
import com.weldatec.block.entity.SimpleHedgeBlockEntity;
import com.weldatec.registry.WeldaTecBlocks;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4466;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_8567;
import net.minecraft.class_9062;

public class SimpleHedgeBlock extends class_2237 {
    /**
     * Held per instance because MapCodec.unit captures this exact block, so each hedge instance,
     * flowered ones included, returns a codec of itself.
     */
    private final MapCodec<SimpleHedgeBlock> codec = MapCodec.unit(this);
    private static final class_265 HEDGE_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 16);
    /**
     * Per-axis factors handed to method_5844 on contact: 0.92 for x and z, 0.98 for y.
     */
    private static final class_243 HEDGE_SLOWDOWN = new class_243(0.92, 0.98, 0.92);

    public SimpleHedgeBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return this.codec;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
            class_3726 context) {
        return HEDGE_SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos,
            class_3726 context) {
        // A null or non-entity context falls into the full cube, so only accepted entities see the
        // empty shape.
        return canEntityPassThrough(context)
                ? class_259.method_1073()
                : HEDGE_SHAPE;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected boolean method_9526(class_2680 state) {
        return true;
    }

    @Override
    protected boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    @Override
    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    @Override
    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2680 floor = world.method_8320(pos.method_10074());
        // Support counts when the state at pos.method_10074() is any SimpleHedgeBlock, flowered
        // ones included, or field_10460, field_10362 or anything in tag field_29822; a hedge on a
        // hedge is therefore valid.
        return floor.method_26204() instanceof SimpleHedgeBlock
                || floor.method_27852(class_2246.field_10460)
                || floor.method_26164(class_3481.field_29822)
                || floor.method_27852(class_2246.field_10362);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only updates from field_11033 re-run the support check via method_26184; other
        // directions go straight to the superclass.
        if (direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SimpleHedgeBlockEntity(pos, state);
    }

    public class_1799 method_9574(class_4538 world, class_2338 pos, class_2680 state) {
        return new class_1799(this.method_8389());
    }

    @Override
    protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
        // Ignores the loot builder and drops exactly one of this block's own item.
        return List.of(new class_1799(this.method_8389()));
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
            class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return WeldaTecBlocks.tryAddFlower(stack, state, world, pos, player);
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // class_1542 and class_4466 entities are left unchanged; every other entity gets
        // HEDGE_SLOWDOWN.
        if (entity instanceof class_1542 || entity instanceof class_4466) {
            return;
        }
        entity.method_5844(state, HEDGE_SLOWDOWN);
    }

    private static boolean canEntityPassThrough(class_3726 context) {
        // Only class_3727 contexts expose an entity, so any other context counts as blocking.
        if (!(context instanceof class_3727 entityContext)) {
            return false;
        }

        class_1297 entity = entityContext.method_32480();
        if (entity instanceof class_4466) {
            return true;
        }
        // Players pass only while method_5715 or method_18276 is true; a null entity fails both
        // instanceof tests and is blocked.
        return entity instanceof class_1657 player
                && (player.method_5715() || player.method_18276());
    }
}
