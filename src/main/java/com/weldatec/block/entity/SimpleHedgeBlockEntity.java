/*
 * A block entity with no data or behaviour of its own, bound to the WeldaTecBlockEntities.HEDGE
 * type when constructed.
 */
package com.weldatec.block.entity;

import com.weldatec.registry.WeldaTecBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public final class SimpleHedgeBlockEntity extends class_2586 {
    public SimpleHedgeBlockEntity(class_2338 pos, class_2680 state) {
        super(WeldaTecBlockEntities.HEDGE, pos, state);
    }
}
