/*
 * Stateless check: isBeeAttractingFloweringHedge returns true only when the state's block is a
 * FloweredHedgeBlock whose flower item is a class_1747, otherwise false.
 */
package com.weldatec;

import com.weldatec.block.FloweredHedgeBlock;

import net.minecraft.class_1747;
import net.minecraft.class_2680;

public final class BeeFlowerHelper {
    private BeeFlowerHelper() {
    }

    public static boolean isBeeAttractingFloweringHedge(class_2680 state) {
        if (state.method_26204() instanceof FloweredHedgeBlock hedge) {
            return hedge.getFlowerItem() instanceof class_1747;
        }
        return false;
    }
}
