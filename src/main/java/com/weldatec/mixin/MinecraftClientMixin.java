/*
 * Calls WeldaTecClientHooks.initialize with the class_310 instance at the tail of its constructor,
 * so the hooks receive an instance whose constructor work has already run.
 */
package com.weldatec.mixin;

import com.weldatec.client.WeldaTecClientHooks;

import net.minecraft.class_310;
import net.minecraft.class_542;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public final class MinecraftClientMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void weldaTec$initializeClientHooks(class_542 args, CallbackInfo ci) {
        WeldaTecClientHooks.initialize((class_310)(Object)this);
    }
}
