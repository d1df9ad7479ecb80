/*
 * Injected into the living entity class, this code lets a server player who carries the sphere in
 * inventory slots 0 to 8 or the offhand block non-beneficial potion effects. It also blocks hits
 * of two damage types above 2 damage and any damage whose source name contains explosion. For a
 * qualifying event, an open window in LinkenComponents blocks it at no cost. Otherwise, if both
 * tracker cooldowns are zero, linken$trigger sets the scaled cooldown, opens the window and shows
 * particles and a sound, and the event is blocked. The window check must come before the cooldown
 * checks, because the trigger itself sets the cooldown that would otherwise let follow-up hits
 * through.
 */
package com.qualerix.mixin;

import com.fenlaria.component.ModComponents;
import com.fenlaria.util.AllowedEffects;
import com.meldadex.core.component.ItemSlotTrackerComponent;
import com.meldadex.core.component.PlayerStatsComponent;
import com.meldadex.core.stat.StatType;
import com.qualerix.LinkenMod;
import com.qualerix.component.LinkenComponents;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.class_8111;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LinkenMixin {

    // ========================================================================
    //  Potion Effect Blocking
    // ========================================================================

    @Inject(method = "method_6092(Lnet/minecraft/class_1293;)Z", at = @At("HEAD"), cancellable = true)
    private void linkenBlockAddEffect(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        // Blocking makes the add call return false, so the effect is not applied and the caller
        // sees the add as rejected.
        if (linkenTryBlockEffect((class_1309)(Object)this, effect)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_37222(Lnet/minecraft/class_1293;Lnet/minecraft/class_1297;)Z", at = @At("HEAD"), cancellable = true)
    private void linkenBlockAddEffectFromSource(class_1293 effect, class_1297 source, CallbackInfoReturnable<Boolean> cir) {
        if (linkenTryBlockEffect((class_1309)(Object)this, effect)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "method_26082(Lnet/minecraft/class_1293;Lnet/minecraft/class_1297;)V", at = @At("HEAD"), cancellable = true)
    private void linkenBlockSetEffect(class_1293 effect, class_1297 source, CallbackInfo ci) {
        // This path returns nothing, so blocking cancels the call outright instead of setting a
        // return value.
        if (linkenTryBlockEffect((class_1309)(Object)this, effect)) {
            ci.cancel();
        }
    }

    /**
     * Shared logic for all three effect-blocking injection points.
     * Returns true if the effect should be blocked.
     */
    @Unique
    private static boolean linkenTryBlockEffect(class_1309 self, class_1293 effect) {
        // Only server player instances are protected; for any other entity this returns false and
        // the effect proceeds.
        if (!(self instanceof class_3222 player)) return false;
        // Skip while Fenlaria is active on this entity
        if (ModComponents.isFenlariaActive(self)) return false;
        // Beneficial effects are never blocked
        if (effect.method_5579().method_5573()) return false;
        // Without a sphere in those slots or the offhand nothing is blocked, even while a window
        // is open.
        if (linken$findSphere(player) == null) return false;

        ItemSlotTrackerComponent tracker = ItemSlotTrackerComponent.KEY.get(player);

        // Effects are blocked for the rest of an active Linken window
        if (LinkenComponents.isLinkenWindowActive(player)) {
            return true;
        }

        // If either cooldown is positive the effect goes through. A trigger sets only the normal
        // cooldown, but a slot cooldown also stops it.
        if (tracker.getSlotCooldown(LinkenMod.LINKEN_SPHERE) > 0) return false;
        if (tracker.getNormalCooldown(LinkenMod.LINKEN_SPHERE) > 0) return false;

        // The registry id string and the duration are what AllowedEffects judges. An exempt effect
        // neither triggers the sphere nor spends its cooldown.
        String effectId = class_7923.field_41174.method_10221(effect.method_5579()).toString();
        int duration = effect.method_5584();
        // Some effects are let through by id and duration
        if (AllowedEffects.shouldSkip(effectId, duration)) return false;

        // Trigger
        linken$trigger(player, tracker);
        // Returning true for the triggering effect itself means the first harmful effect is
        // blocked too, not only those that arrive during the window.
        return true;
    }

    // ========================================================================
    //  Damage Blocking
    // ========================================================================

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void linkenBlockDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_3222 player)) return;
        // Skip while Fenlaria is active on this entity
        if (ModComponents.isFenlariaActive(self)) return;
        if (linken$findSphere(player) == null) return;

        ItemSlotTrackerComponent tracker = ItemSlotTrackerComponent.KEY.get(player);

        // --- Determine if this is a Linken-relevant damage event ---
        boolean shouldBlock = false;

        // Hits of either damage type above 2 damage
        if ((source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.field_42329))
                && amount > 2.0F) {
            shouldBlock = true;
        }

        // Explosion immunity
        if (source.method_5525().contains("explosion")) {
            shouldBlock = true;
        }

        if (!shouldBlock) return;

        if (LinkenComponents.isLinkenWindowActive(player)) {
            cir.setReturnValue(false);
            return;
        }

        if (tracker.getSlotCooldown(LinkenMod.LINKEN_SPHERE) > 0) return;
        if (tracker.getNormalCooldown(LinkenMod.LINKEN_SPHERE) > 0) return;

        linken$trigger(player, tracker);
        cir.setReturnValue(false);
    }

    // ========================================================================
    //  Helpers
    // ========================================================================

    @Unique
    private static class_1799 linken$findSphere(class_3222 player) {
        // Returns the first matching stack, checking slots 0 to 8 before the offhand. A sphere
        // anywhere else in the inventory gives a null result, which disables all blocking.
        for (int i = 0; i < 9; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_7909() == LinkenMod.LINKEN_SPHERE) return stack;
        }
        class_1799 offhand = player.method_6079();
        if (offhand.method_7909() == LinkenMod.LINKEN_SPHERE) return offhand;
        return null;
    }

    @Unique
    private static void linken$trigger(class_3222 player, ItemSlotTrackerComponent tracker) {
        // For example, 25 cooldown reduction gives a multiplier of 0.75 and 150 ticks. A value of
        // 95 gives 0.05, which is raised to the 0.1 floor, so 20 ticks. A negative value has no
        // ceiling and lengthens the cooldown: -50 gives 300 ticks. The cast truncates any
        // fraction.
        float cdr = PlayerStatsComponent.KEY.get(player).getStats().get(StatType.COOLDOWN_REDUCTION);
        float multiplier = 1.0F - (cdr / 100.0F);
        if (multiplier < 0.1F) multiplier = 0.1F;
        int ticks = (int)(LinkenMod.COOLDOWN_TICKS * multiplier);
        tracker.setNormalCooldown(LinkenMod.LINKEN_SPHERE, ticks);

        // Activate instant-block window
        LinkenComponents.triggerLinken(player);

        linken$spawnParticles(player);
    }

    @Unique
    private static void linken$spawnParticles(class_1309 self) {
        // Particles and sound need the server world. On any other world the cooldown and window
        // are still set, but nothing is shown.
        if (!(self.method_37908() instanceof class_3218 serverLevel)) return;
        double x = self.method_23317(), y = self.method_23318() + 1.8, z = self.method_23321();
        Vector3f color = new Vector3f(0.2F, 0.6F, 1.0F);
        // Each of the 40 particles starts 0.2 of the way along a random direction of length 0.6,
        // taken from a point 1.8 above the entity's position, so it starts within 0.12 of that
        // point. Its later arguments scale the same direction by 0.6.
        for (int i = 0; i < 40; i++) {
            double theta = Math.random() * Math.PI * 2, phi = Math.random() * Math.PI, r = 0.6;
            double dx = r * Math.sin(phi) * Math.cos(theta);
            double dy = r * Math.sin(phi) * Math.sin(theta);
            double dz = r * Math.cos(phi);
            serverLevel.method_14199(
                new class_2390(color, 1.5F),
                x + dx * 0.2, y + dy * 0.2, z + dz * 0.2,
                1, dx * 0.6, dy * 0.6, dz * 0.6, 0.15
            );
        }
        serverLevel.method_8396(null, self.method_24515(), LinkenMod.LINKEN_TRIGGER, class_3419.field_15248, 0.4F, 1.0F);
    }
}
