/*
 * Injects at the start of the bow's method_7840, which receives the stack, world, user and
 * remaining use ticks. It cancels the call, so the bow's own body is skipped, when
 * IntervalBowMod.shouldSuppressRelease approves that player and stack.
 */
package com.yourname.intervalbow.mixin;

import com.yourname.intervalbow.IntervalBowMod;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1753.class)
public abstract class BowReleaseMixin {
    @Inject(method = "method_7840", at = @At("HEAD"), cancellable = true)
    private void intervalbow$suppressRelease(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks,
            CallbackInfo info) {
        // Null and non-player users fail the instanceof test, so their release always goes ahead.
        if (user instanceof class_1657 player && IntervalBowMod.shouldSuppressRelease(player, stack)) {
            info.cancel();
        }
    }
}
