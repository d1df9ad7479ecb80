/*
 * Tests the Linken's Sphere item after loading the mod through host.Loader and registering its
 * commands into one shared dispatcher. Each test gets a fresh world with a player holding the
 * sphere in slot 0. Helpers build more holders, read the sphere's normal cooldown and report
 * whether an ultimate went through. A block shows up as a false return from the effect or damage
 * call, the 200-tick cooldown it sets, and the world's particle and sound records. Tests set
 * world.time by hand to step into and past the three-tick window in which further hits are
 * cancelled without a new cooldown.
 */
package com.qualerix;

import static org.junit.jupiter.api.Assertions.*;

import com.evsatro.client.EvsaTroClient;
import com.fenlaria.component.ModComponents;
import com.lorretix.event.UltimateHandler;
import com.meldadex.core.component.*;
import com.meldadex.core.item.IManaCostItem;
import com.meldadex.core.stat.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import host.Loader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LinkenSphereTest {
    /**
     * Shared by every test: startMod fills it once with whatever commands the mod registers, and
     * nothing here clears it.
     */
    private static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
    private static final class_1792 SPHERE = LinkenMod.LINKEN_SPHERE;
    private static final class_1282 MAGIC = new class_1282(class_8111.field_42349);
    private static final class_1293 POISON = new class_1293(class_1294.POISON, 100);
    private static final class_1293 ALLOWED = new class_1293(class_1294.SLOWNESS, 20);
    /**
     * JUnit makes a new instance per test method, so each test starts with its own world and
     * player, while static sets such as ModComponents.ACTIVE keep entries across tests.
     */
    private final class_3218 world = new class_3218();
    /**
     * Must follow world: field initializers run top to bottom, and holding builds the player in
     * world, which would still be null if declared below.
     */
    private final class_3222 player = holding(0);

    @BeforeAll
    static void startMod() throws Exception {
        // start must come first: the command event calls its listeners at invocation time, so a
        // listener the mod adds during start reaches DISPATCHER only through this later call.
        Loader.start();
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, new class_7157(), class_2170.class_5364.DEDICATED);
    }

    /**
     * A new player in this test's world with a fresh sphere stack in the given inventory slot;
     * tests use 0 normally and 8 and 9 to probe which slots count.
     */
    private class_3222 holding(int slot) {
        class_3222 holder = new class_3222(world);
        holder.method_31548().setStack(slot, new class_1799(SPHERE));
        return holder;
    }

    /**
     * Ticks left on the sphere's normal cooldown, measured against world time, so it reads 200 in
     * the same tick as a trigger.
     */
    private static int cooldown(class_3222 holder) {
        return ItemSlotTrackerComponent.KEY.get(holder).getNormalCooldown(SPHERE);
    }

    /**
     * True only if the call reached the handler's list, meaning nothing cancelled it; removing the
     * entry keeps the static list from answering later checks.
     */
    private static boolean ultimateRuns(class_3222 caster) {
        UltimateHandler.performUltimate(caster);
        return UltimateHandler.PERFORMED.remove(caster);
    }

    @Test
    void startRegistersTheItemAndTheSound() {
        assertEquals("linken:linken_sphere", class_7923.field_41178.method_10221(SPHERE).toString());
        assertEquals("linken:linken_trigger", class_7923.field_41172.method_10221(LinkenMod.LINKEN_TRIGGER).toString());
    }

    @Test
    void clientStartRegistersTheDualModelPredicates() {
        assertEquals("linken_sphere", EvsaTroClient.DUAL_MODEL_ITEMS.get(SPHERE));
    }

    @Test
    void linkenCommandNeedsLevelTwoAndAPlayer() throws Exception {
        // Level 2 with a player runs and returns 1; level 1, or a source with no player, fails the
        // requirement and is reported as an unknown command.
        assertEquals(1, DISPATCHER.execute("linken", new class_2168(2, player)));
        assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute("linken", new class_2168(1, player)));
        assertThrows(CommandSyntaxException.class, () -> DISPATCHER.execute("linken", new class_2168(4, null)));
    }

    @Test
    void sphereGivesTenOfEachStatAndCostsNoMana() {
        PlayerStats stats = new PlayerStats();
        ((IStatProvider) SPHERE).applyStats(stats);
        for (StatType type : List.of(StatType.STRENGTH, StatType.AGILITY, StatType.INTELLIGENCE)) assertEquals(10.0F, stats.get(type));
        assertEquals(0, ((IManaCostItem) SPHERE).getManaCost());
    }

    @Test
    void nameIsCyanAndBoldAndTheTooltipIsTranslated() {
        class_2561 name = SPHERE.method_7864(new class_1799(SPHERE));
        assertEquals("Linken's Sphere", name.getString());
        assertEquals(new class_2583(0x00FFFF, true), name.getStyle());
        List<class_2561> tooltip = new ArrayList<>();
        SPHERE.method_7851(new class_1799(SPHERE), world, tooltip, class_1836.BASIC);
        assertEquals(List.of("Passive: Spell Block", "+10 Strength", "+10 Agility", "+10 Intelligence", "",
                "Blocks a harmful effect, a magic hit above 2, an explosion or an ultimate aimed at you.", "", "Cooldown: 10 seconds"),
                tooltip.stream().map(class_2561::getString).toList());
    }

    @Test
    void harmfulEffectTriggersTheSphereOnEveryEntryPointButBeneficialPasses() {
        // false means the effect was refused: one harmful effect sets the 200-tick cooldown, 40
        // particles and a single trigger sound.
        assertFalse(player.method_6092(POISON));
        assertEquals(200, cooldown(player));
        assertEquals(40, world.particles);
        assertEquals(List.of(LinkenMod.LINKEN_TRIGGER), world.sounds);
        assertTrue(player.method_6092(new class_1293(class_1294.SPEED, 100)));
        // The two-argument add is checked on a fresh holder whose sphere is ready.
        assertFalse(holding(0).method_37222(POISON, null));
        class_3222 other = holding(0);
        // This entry point returns nothing, so the check is that no effect was stored.
        other.method_26082(POISON, null);
        assertTrue(other.effects.isEmpty());
    }

    @Test
    void cooldownScalesWithReductionAndNeverDropsBelowTwenty() {
        // Each pair is a cooldown-reduction bonus and the expected ticks: 25 takes 200 down to
        // 150, and 100 would reach 0 but is held at 20.
        for (float[] c : new float[][] {{25, 150}, {100, 20}}) {
            class_3222 holder = holding(0);
            PlayerStatsComponent.KEY.get(holder).getStats().addItemBonus(StatType.COOLDOWN_REDUCTION, c[0]);
            holder.method_6092(POISON);
            assertEquals((int) c[1], cooldown(holder));
        }
    }

    @Test
    void windowBlocksEveryHarmfulEffectForThreeTicksWithoutANewCooldown() {
        // Trigger at tick 100. At 102 both effects are refused, even slowness, which
        // AllowedEffects would normally skip, and 198 left shows no new cooldown (a fresh one
        // reads 200). At 103 the window is over and the sphere is still cooling, so poison lands.
        world.time = 100;
        player.method_6092(POISON);
        world.time = 102;
        assertFalse(player.method_6092(POISON));
        assertFalse(player.method_6092(ALLOWED));
        assertEquals(198, cooldown(player));
        world.time = 103;
        assertTrue(player.method_6092(POISON));
    }

    @Test
    void effectsPassWhereTheSphereDoesNotAnswerButTheOffhandCounts() {
        // A slot cooldown alone keeps the sphere from answering, with no normal cooldown set.
        ItemSlotTrackerComponent.KEY.get(player).setSlotCooldown(SPHERE, 10);
        assertTrue(player.method_6092(POISON));
        // Slowness for 20 ticks is within the 40 that AllowedEffects skips, so even a ready sphere
        // lets it through.
        assertTrue(holding(0).method_6092(ALLOWED));
        class_3222 fenlaria = holding(0);
        ModComponents.ACTIVE.add(fenlaria);
        assertTrue(fenlaria.method_6092(POISON));
        // A non-player living entity gains nothing from a sphere in its offhand.
        class_1309 mob = new class_1309(world);
        mob.offhand = new class_1799(SPHERE);
        assertTrue(mob.method_6092(POISON));
        // Slot 9 does not count but slot 8 does, and the offhand stack that did nothing for the
        // mob protects this player.
        class_3222 holder = holding(9);
        assertTrue(holder.method_6092(POISON));
        holder.offhand = mob.offhand;
        assertFalse(holder.method_6092(POISON));
        assertFalse(holding(8).method_6092(POISON));
    }

    @Test
    void magicAboveTwoAndAnyExplosionTriggerTheSphereAndTheWindowCancelsTheNext() {
        // Magic at exactly 2 and a generic hit of 10 land. 2.01 triggers the sphere, and 5 in the
        // same tick is cancelled by the window without a new cooldown.
        assertTrue(player.method_5643(MAGIC, 2.0F));
        assertTrue(player.method_5643(new class_1282(new class_8110("generic")), 10.0F));
        assertFalse(player.method_5643(MAGIC, 2.01F));
        assertFalse(player.method_5643(MAGIC, 5.0F));
        assertEquals(200, cooldown(player));
        // Tick 3 is past the window while the 200-tick cooldown still runs, so the hit lands.
        world.time = 3;
        assertTrue(player.method_5643(MAGIC, 5.0F));
        // On fresh holders, this damage type at 3 and a source named explosion at only 0.5 both
        // trigger, so explosions have no threshold.
        assertFalse(holding(0).method_5643(new class_1282(class_8111.field_42329), 3.0F));
        assertFalse(holding(0).method_5643(new class_1282(new class_8110("explosion")), 0.5F));
    }

    @Test
    void ultimateIsCancelledOnlyByATargetWithTheSphereReady() {
        // With the player at the origin, a caster at x 3.5 is left alone. One at x -2 is cancelled
        // and starts the player's 200-tick cooldown.
        class_3222 far = new class_3222(world);
        far.x = 3.5;
        assertTrue(ultimateRuns(far));
        class_3222 caster = new class_3222(world);
        caster.x = -2;
        assertFalse(ultimateRuns(caster));
        assertEquals(200, cooldown(player));
        // Yaw -90 turns the look vector to (1, 0, 0), facing the player, with a new entity 3
        // behind; the ultimate is still cancelled in this tick.
        caster.yaw = -90;
        new class_1309(world).x = -3;
        assertFalse(ultimateRuns(caster));
        assertTrue(ultimateRuns(player));
        // The player's own ultimate passed, and once the player is in ModComponents.ACTIVE the
        // caster's goes through as well.
        ModComponents.ACTIVE.add(player);
        assertTrue(ultimateRuns(caster));
    }
}
