/*
 * Draws a hedge block entity by sending its block state's model through the block model renderer,
 * with the model's context position set to one of two hedge halves. getBestLightSample looks at
 * the entity position and the position above it. For each of these halves, findHalfProbe picks the
 * horizontal neighbour with the highest getCombinedLight score. The result is a LightSample that
 * pairs the winning probe with its half. method_3569 passes that half as the context position,
 * while the random seed still comes from the entity's own position.
 */
package com.weldatec.client.render.block.entity;

import com.weldatec.block.entity.SimpleHedgeBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_765;
import net.minecraft.class_827;

public final class SimpleHedgeBlockEntityRenderer implements class_827<SimpleHedgeBlockEntity> {
    public SimpleHedgeBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(
            SimpleHedgeBlockEntity entity,
            float tickDelta,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // Nothing is drawn when the entity has no world or when its state satisfies method_26215,
        // because both the world and the state are needed for the draw below.
        if (entity.method_10997() == null || entity.method_11010().method_26215()) {
            return;
        }

        class_2680 state = entity.method_11010();
        LightSample sample = getBestLightSample(entity.method_11016());
        getPackedLight(sample.probePos());
        class_4588 vertexConsumer = vertexConsumers.getBuffer(class_1921.method_23581());

        // Both the random's seed and the seed argument come from method_26190 at the entity's own
        // position, not at contextPos. This keeps model variation tied to the block even when the
        // context position is the block above.
        class_310.method_1551().method_1541().method_3350().method_3374(
                entity.method_10997(),
                class_310.method_1551().method_1541().method_3349(state),
                state,
                sample.contextPos(),
                matrices,
                vertexConsumer,
                true,
                class_5819.method_43049(state.method_26190(entity.method_11016())),
                state.method_26190(entity.method_11016()),
                class_4608.field_21444
        );
    }

    @Override
    public boolean method_3563(SimpleHedgeBlockEntity blockEntity) {
        return true;
    }

    /**
     * Chooses between the origin half and the half above it. A side with a probe wins over a side
     * without one, and when neither side has a probe both fields fall back to origin.
     */
    private static LightSample getBestLightSample(class_2338 origin) {
        if (class_310.method_1551().field_1687 == null) {
            return new LightSample(origin, origin);
        }

        class_2338 base = origin;
        class_2338 top = origin.method_10084();
        class_2338 baseProbe = findHalfProbe(base);
        class_2338 topProbe = findHalfProbe(top);

        if (topProbe != null && baseProbe == null) {
            return new LightSample(topProbe, top);
        }

        if (baseProbe != null && topProbe == null) {
            return new LightSample(baseProbe, base);
        }

        if (baseProbe == null) {
            return new LightSample(origin, origin);
        }

        int baseLight = getCombinedLight(baseProbe);
        int topLight = getCombinedLight(topProbe);
        // Ties go to the top half: baseLight 195 and topLight 195 selects top, and only a strictly
        // brighter base selects base.
        return topLight >= baseLight
                ? new LightSample(topProbe, top)
                : new LightSample(baseProbe, base);
    }

    /**
     * The strict comparison means that on equal scores the earliest candidate in array order is
     * kept.
     */
    private static class_2338 findHalfProbe(class_2338 halfPos) {
        if (class_310.method_1551().field_1687 == null) {
            return null;
        }

        class_2338[] candidates = new class_2338[]{
                halfPos.method_10095(),
                halfPos.method_10072(),
                halfPos.method_10078(),
                halfPos.method_10067()
        };

        class_2338 best = null;
        // Starting below any possible score makes the first candidate the initial best.
        int bestScore = Integer.MIN_VALUE;
        for (class_2338 candidate : candidates) {
            int light = getCombinedLight(candidate);
            if (light > bestScore) {
                bestScore = light;
                best = candidate;
            }
        }

        return best;
    }

    private static int getCombinedLight(class_2338 pos) {
        if (class_310.method_1551().field_1687 == null) {
            return 0;
        }

        int sky = class_310.method_1551().field_1687.method_8314(class_1944.field_9284, pos);
        int block = class_310.method_1551().field_1687.method_8314(class_1944.field_9282, pos);
        // Sky is weighted 16 times block, so any higher sky level outranks any block level. For
        // example, sky 12 and block 3 give 195, which beats sky 11 and block 15 at 191.
        return sky * 16 + block;
    }

    private static int getPackedLight(class_2338 pos) {
        if (class_310.method_1551().field_1687 == null) {
            return class_765.field_32767;
        }

        int sky = class_310.method_1551().field_1687.method_8314(class_1944.field_9284, pos);
        int block = class_310.method_1551().field_1687.method_8314(class_1944.field_9282, pos);
        return class_765.method_23687(block, sky);
    }

    /**
     * probePos is where light was measured; contextPos is the hedge half handed to the model
     * renderer.
     */
    private record LightSample(class_2338 probePos, class_2338 contextPos) {
    }
}
