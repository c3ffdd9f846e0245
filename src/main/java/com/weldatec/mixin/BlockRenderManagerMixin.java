/*
 * Hooks the head of class_776.method_23071 so that states whose block is a SimpleHedgeBlock are
 * drawn with their own model from method_3349 into the supplied vertex consumer. The original
 * method is then cancelled. States of any other block return at once and take the original path.
 */
package com.weldatec.mixin;

import com.weldatec.block.SimpleHedgeBlock;

import net.minecraft.class_1087;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_776;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_776.class)
public abstract class BlockRenderManagerMixin {
    /*
     * Hedge blocks draw their breaking overlay through the regular block model
     * renderer instead of the default damage rendering path.
     */
    @Inject(method = "method_23071", at = @At("HEAD"), cancellable = true)
    private void weldaTec$renderInvisibleHedgeDamage(
            class_2680 state,
            class_2338 pos,
            class_1920 world,
            class_4587 matrices,
            class_4588 vertexConsumer,
            CallbackInfo ci
    ) {
        if (!(state.method_26204() instanceof SimpleHedgeBlock)) {
            return;
        }

        class_776 manager = (class_776)(Object)this;
        // The random is seeded from method_26190 at pos, and the same value is passed as the seed
        // argument. This matches the seeding in SimpleHedgeBlockEntityRenderer, so the overlay
        // uses the same model variation as the drawn hedge.
        class_5819 random = class_5819.method_43049(state.method_26190(pos));
        class_1087 model = manager.method_3349(state);

        manager.method_3350().method_3374(
                world,
                model,
                state,
                pos,
                matrices,
                vertexConsumer,
                true,
                random,
                state.method_26190(pos),
                class_4608.field_21444
        );
        // Cancelling stops the original method from also drawing its own output after this one.
        ci.cancel();
    }
}
