/*
 * Runs at the start of the bee's method_23992 and forces it to return true when
 * BeeFlowerHelper.isBeeAttractingFloweringHedge accepts the state at the given position in the
 * bee's world. For other states the original method runs unchanged.
 */
package com.weldatec.mixin;

import com.weldatec.BeeFlowerHelper;

import net.minecraft.class_2338;
import net.minecraft.class_4466;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4466.class)
abstract class BeeEntityMixin {
    @Inject(method = "method_23992", at = @At("HEAD"), cancellable = true)
    private void weldaTec$allowFloweringHedges(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_4466 bee = (class_4466)(Object)this;
        if (BeeFlowerHelper.isBeeAttractingFloweringHedge(bee.method_37908().method_8320(pos))) {
            cir.setReturnValue(true);
        }
    }
}
