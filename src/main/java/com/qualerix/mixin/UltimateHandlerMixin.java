/*
 * Hooks the start of UltimateHandler's performUltimate so that, when the caster's target is a
 * server player carrying the sphere, the ultimate is cancelled before it does anything. The target
 * comes from linken$findTarget. The window and cooldown checks, the trigger, the scaling and the
 * particles mirror the copies in LinkenMixin and share the same window map and tracker cooldowns.
 * A trigger here therefore also opens the effect and damage window, and a trigger there also
 * spends the cooldown checked here.
 */
package com.qualerix.mixin;

import com.fenlaria.component.ModComponents;
import com.meldadex.core.component.ItemSlotTrackerComponent;
import com.meldadex.core.component.PlayerStatsComponent;
import com.meldadex.core.stat.StatType;
import com.qualerix.LinkenMod;
import com.qualerix.component.LinkenComponents;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2390;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3966;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks ultimates targeted at players with Linken's Sphere ready.
 * When an ultimate is about to perform, find the target (the looked-at or nearest
 * living entity within reach) and check if Linken is off cooldown. If so, cancel
 * the ultimate and trigger the sphere.
 */
@Mixin(targets = "com/lorretix/event/UltimateHandler")
public abstract class UltimateHandlerMixin {

    @Inject(method = "performUltimate", at = @At("HEAD"), cancellable = true)
    private static void blockUltimateOnLinken(class_3222 player, CallbackInfo ci) {
        class_1309 target = linken$findTarget(player);
        // If no living entity is within reach, the ultimate proceeds untouched.
        if (target == null) return;
        // Skip while Fenlaria is active on the target
        if (ModComponents.isFenlariaActive(target)) return;
        // Fenlaria is checked on any living target, before narrowing the target to players.
        if (!(target instanceof class_3222 targetPlayer)) return;

        if (linken$findSphere(targetPlayer) == null) return;

        ItemSlotTrackerComponent tracker = ItemSlotTrackerComponent.KEY.get(targetPlayer);

        // During active Linken window, block the ultimate
        if (LinkenComponents.isLinkenWindowActive(targetPlayer)) {
            // An open window cancels without triggering again, so an ultimate that follows right
            // after a blocked hit or effect is absorbed for free.
            ci.cancel();
            return;
        }

        if (tracker.getSlotCooldown(LinkenMod.LINKEN_SPHERE) > 0) return;
        if (tracker.getNormalCooldown(LinkenMod.LINKEN_SPHERE) > 0) return;

        // Block the ultimate
        ci.cancel();

        // The trigger acts on the target, not the caster: the target's cooldown and window are
        // set, and the particles appear around the target.
        linken$trigger(targetPlayer, tracker);
    }

    @Unique
    private static class_1799 linken$findSphere(class_3222 player) {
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
        // The base 200 ticks are multiplied by one minus the reduction percentage, with the
        // multiplier floored at 0.1; for example, 40 percent reduction gives 120 ticks.
        float cdr = PlayerStatsComponent.KEY.get(player).getStats().get(StatType.COOLDOWN_REDUCTION);
        float multiplier = 1.0F - (cdr / 100.0F);
        if (multiplier < 0.1F) multiplier = 0.1F;
        int ticks = (int)(LinkenMod.COOLDOWN_TICKS * multiplier);
        tracker.setNormalCooldown(LinkenMod.LINKEN_SPHERE, ticks);

        LinkenComponents.triggerLinken(player);
        linken$spawnParticles(player);
    }

    @Unique
    private static class_1309 linken$findTarget(class_3222 player) {
        double reach = 3.0;
        // An entity ray; a block ray never hits an entity.
        class_243 eye = player.method_33571();
        // Casts a ray 3 blocks along the look vector from the eye, searching the player's box
        // grown by 3, and accepts only living entities within a squared distance of 9.
        class_3966 hit = class_1675.method_18075(player, eye, eye.method_1019(player.method_5720().method_1021(reach)),
                player.method_5829().method_1014(reach), e -> e instanceof class_1309, reach * reach);
        // A miss, or a dead or self hit, falls through to the nearest-entity search.
        if (hit != null) {
            class_1297 entity = hit.method_17782();
            if (entity instanceof class_1309 living && living.method_5805() && living != player) {
                return living;
            }
        }
        // The box grown by 3 reaches further than 3 at its corners, so the distance test below
        // discards entities that lie beyond reach.
        class_238 area = player.method_5829().method_1014(reach);
        List<class_1297> entities = player.method_37908().method_8333(
                player, area, e -> e instanceof class_1309 && e != player && e.method_5805());
        class_1309 closest = null;
        double closestDist = reach;
        for (class_1297 entity : entities) {
            double dist = entity.method_5739(player);
            // Because the limit starts at reach and the test uses <=, an entity exactly 3 away
            // still counts. A later entity at an equal distance also replaces an earlier one, so
            // with two entities both at 2.5, the second one listed is chosen.
            if (dist <= closestDist) {
                closestDist = dist;
                closest = (class_1309) entity;
            }
        }
        return closest;
    }

    @Unique
    private static void linken$spawnParticles(class_1309 self) {
        // Particles and sound are shown only from the server world; elsewhere the trigger still
        // takes effect, silently.
        if (!(self.method_37908() instanceof class_3218 serverLevel)) return;
        double x = self.method_23317(), y = self.method_23318() + 1.8, z = self.method_23321();
        Vector3f color = new Vector3f(0.2F, 0.6F, 1.0F);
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
