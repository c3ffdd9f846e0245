/*
 * Holds players in the class_4050.field_18081 pose while their box touches a hedge's collision
 * shape, and keeps it for two ticks after contact ends. The tick-tail hook updates two unique
 * fields, and the pose hook reads them to refuse field_18076 during contact or the grace period.
 * On contact ticks, a FloweredHedgeBlock whose isWitherRoseHedge is true may also add a
 * class_1294.field_5920 effect lasting 40 ticks. Players for whom method_7325 is true are never
 * held.
 */
package com.weldatec.mixin;

import com.weldatec.block.FloweredHedgeBlock;
import com.weldatec.block.SimpleHedgeBlock;

import net.minecraft.class_1267;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3726;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    /**
     * Set on a colliding tick; cleared only once grace is used up without new contact, or when
     * method_7325 is true.
     */
    @Unique
    private boolean simple_hedge_mod$forcedSneakByHedge;

    /**
     * Reset to 2 on every colliding tick and counted down by one on each later tick.
     */
    @Unique
    private int simple_hedge_mod$hedgeCollisionGraceTicks;

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void weldaTec$releaseForcedSneakAfterLeavingHedge(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        if (player.method_7325()) {
            this.simple_hedge_mod$forcedSneakByHedge = false;
            this.simple_hedge_mod$hedgeCollisionGraceTicks = 0;
            return;
        }

        if (weldaTec$hasHedgeCollision(player)) {
            weldaTec$applyWitherRoseHedgeEffects(player);
            player.method_5660(true);
            player.method_5728(false);
            // Only colliding ticks set the pose; grace ticks repeat the two flag calls but leave
            // the pose alone.
            player.method_18380(class_4050.field_18081);
            this.simple_hedge_mod$forcedSneakByHedge = true;
            this.simple_hedge_mod$hedgeCollisionGraceTicks = 2;
            return;
        }

        // Example: contact on tick N sets grace to 2. Ticks N+1 and N+2 lower it to 1 and 0 while
        // still holding the player. On tick N+3 the flag is cleared below.
        if (this.simple_hedge_mod$forcedSneakByHedge && this.simple_hedge_mod$hedgeCollisionGraceTicks > 0) {
            this.simple_hedge_mod$hedgeCollisionGraceTicks--;
            player.method_5660(true);
            player.method_5728(false);
            return;
        }

        // Clearing the flag here is what lets the pose hook stop refusing field_18076.
        if (this.simple_hedge_mod$forcedSneakByHedge) {
            this.simple_hedge_mod$forcedSneakByHedge = false;
            this.simple_hedge_mod$hedgeCollisionGraceTicks = 0;
        }
    }

    @Inject(method = "method_52558", at = @At("HEAD"), cancellable = true)
    private void weldaTec$blockStandingPoseWhenCollidingWithHedge(class_4050 pose, CallbackInfoReturnable<Boolean> cir) {
        // Only requests for field_18076 are checked; any other pose goes to the original method.
        if (pose != class_4050.field_18076) {
            return;
        }

        class_1657 player = (class_1657)(Object)this;
        // Grace is honoured only while the flag is set, matching the countdown in the tick hook.
        if (!player.method_7325()
                && (weldaTec$hasHedgeCollision(player)
                || this.simple_hedge_mod$forcedSneakByHedge && this.simple_hedge_mod$hedgeCollisionGraceTicks > 0)) {
            cir.setReturnValue(false);
        }
    }

    @Unique
    private static boolean weldaTec$hasHedgeCollision(class_1657 player) {
        class_1937 world = player.method_37908();
        class_238 playerBox = player.method_5829().method_1014(0.0001D);
        class_265 playerShape = class_259.method_1078(playerBox);

        for (class_2338 pos : weldaTec$iterateBox(playerBox)) {
            class_2680 state = world.method_8320(pos);
            if (!(state.method_26204() instanceof SimpleHedgeBlock)) {
                continue;
            }

            class_265 hedgeShape = state.method_26172(world, pos, class_3726.method_16194());
            if (hedgeShape.method_1110()) {
                continue;
            }

            // The shape from method_26172 is relative to its block, so it is moved by pos's
            // coordinates before it is compared with the player's shape.
            if (class_259.method_1074(hedgeShape.method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()), playerShape, class_247.field_16896)) {
                return true;
            }
        }

        return false;
    }

    @Unique
    private static void weldaTec$applyWitherRoseHedgeEffects(class_1657 player) {
        class_1937 world = player.method_37908();
        // The effect is skipped when method_8608 is true, when method_8407 equals
        // class_1267.field_5801, or when method_33190 is false.
        if (world.method_8608()
                || world.method_8407() == class_1267.field_5801
                || !player.method_33190()) {
            return;
        }

        class_238 playerBox = player.method_5829().method_1014(0.0001D);
        class_265 playerShape = class_259.method_1078(playerBox);

        for (class_2338 pos : weldaTec$iterateBox(playerBox)) {
            class_2680 state = world.method_8320(pos);
            if (!(state.method_26204() instanceof FloweredHedgeBlock floweredHedge) || !floweredHedge.isWitherRoseHedge()) {
                continue;
            }

            class_265 hedgeShape = state.method_26172(world, pos, class_3726.method_16194());
            if (hedgeShape.method_1110()) {
                continue;
            }

            if (class_259.method_1074(hedgeShape.method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()), playerShape, class_247.field_16896)) {
                player.method_6092(new class_1293(class_1294.field_5920, 40));
                // Returning at the first match means several overlapping wither-rose hedges still
                // add only one effect per tick.
                return;
            }
        }
    }

    @Unique
    private static Iterable<class_2338> weldaTec$iterateBox(class_238 box) {
        return class_2338.method_10094(
                class_3532.method_15357(box.field_1323),
                class_3532.method_15357(box.field_1322),
                class_3532.method_15357(box.field_1321),
                class_3532.method_15357(box.field_1320),
                class_3532.method_15357(box.field_1325),
                class_3532.method_15357(box.field_1324)
        );
    }
}
