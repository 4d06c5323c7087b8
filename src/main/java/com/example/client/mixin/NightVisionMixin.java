/*
 * Both injections run at the head of LivingEntity.hasEffect and getEffect and cancel them with a
 * set return value, but only for night vision on the local player while NightVisionState is
 * active. Any other effect, entity or inactive state leaves the return value unset, so the
 * original method runs unchanged.
 */
package com.example.client.mixin;

import com.example.nightvision.client.NightVisionState;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Reports night vision as present on the local player while the toggle is on.
@Mixin(LivingEntity.class)
public abstract class NightVisionMixin {
    /**
     * Ambient and particle flags are off, and this one shared instance is returned on every call.
     */
    @Unique
    private static final MobEffectInstance FAKE_NIGHT_VISION =
            new MobEffectInstance(MobEffects.NIGHT_VISION, MobEffectInstance.INFINITE_DURATION, 0, false, false);

    /**
     * Setting a return value on the cancellable callback ends hasEffect early with true, so the
     * real effect map is never consulted in that case.
     */
    @Inject(method = "hasEffect", at = @At("HEAD"), cancellable = true)
    private void nightvisionplus$fakeHasEffect(Holder<MobEffect> effect, CallbackInfoReturnable<Boolean> cir) {
        if (isActiveLocalPlayer(effect)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getEffect", at = @At("HEAD"), cancellable = true)
    private void nightvisionplus$fakeGetEffect(Holder<MobEffect> effect, CallbackInfoReturnable<MobEffectInstance> cir) {
        if (isActiveLocalPlayer(effect)) {
            // Callers get the shared instance instead of null, so reads of amplifier or duration
            // see level 0 and infinite duration.
            cir.setReturnValue(FAKE_NIGHT_VISION);
        }
    }

    @Unique
    private boolean isActiveLocalPlayer(Holder<MobEffect> effect) {
        // The flag and effect checks come first, so the instanceof test only runs when both pass;
        // casting through Object lets the mixin test the patched entity's runtime type.
        return NightVisionState.isActive()
                && effect.is(MobEffects.NIGHT_VISION)
                && (Object) this instanceof LocalPlayer;
    }
}
