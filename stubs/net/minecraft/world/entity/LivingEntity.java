// Stand-in for Minecraft's LivingEntity, the mixin's target.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * No effects ever reported here, unlike Minecraft.
 */
public abstract class LivingEntity {
    public boolean hasEffect(Holder<MobEffect> effect) {
        return false;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return null;
    }
}
