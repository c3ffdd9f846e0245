/*
 * Inserts WeldaTecBlocks.HEDGE into two item group entry lists by injecting next to particular
 * method_45421 calls inside class_7706 builder methods. Each insertion point depends on the
 * ordinal counting calls in the target method, so any change in that method's call order moves
 * where the hedge lands.
 */
package com.weldatec.mixin;

import com.weldatec.registry.WeldaTecBlocks;

import net.minecraft.class_1761;
import net.minecraft.class_7706;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_7706.class)
abstract class ItemGroupsMixin {
    /**
     * The ordinal is zero-based, so 111 anchors on the 112th method_45421 call in method_51334.
     * Shift AFTER places the hedge directly after that entry.
     */
    @Inject(
            method = "method_51334",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1761$class_7704;method_45421(Lnet/minecraft/class_1935;)V",
                    ordinal = 111,
                    shift = At.Shift.AFTER
            )
    )
    private static void weldaTec$addToNaturalAfterFloweringAzalea(
            class_1761.class_8128 context,
            class_1761.class_7704 entries,
            CallbackInfo ci
    ) {
        entries.method_45421(WeldaTecBlocks.HEDGE);
    }

    /**
     * Ordinal 58 anchors on the 59th call in method_51332. Shift BEFORE places the hedge directly
     * ahead of that call's entry.
     */
    @Inject(
            method = "method_51332",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_1761$class_7704;method_45421(Lnet/minecraft/class_1935;)V",
                    ordinal = 58,
                    shift = At.Shift.BEFORE
            )
    )
    private static void weldaTec$addToFunctionalBeforeFlowerPot(
            class_1761.class_8128 context,
            class_1761.class_7704 entries,
            CallbackInfo ci
    ) {
        entries.method_45421(WeldaTecBlocks.HEDGE);
    }
}
