/*
 * Sets up the mod on both sides. The sphere item is registered as soon as the class is first
 * loaded, while the trigger sound and a linken command gated at permission level 2 are registered
 * in onInitialize. The id helper builds every identifier in the linken namespace, and
 * COOLDOWN_TICKS is the base cooldown that both mixins scale.
 */
package com.qualerix;

import com.qualerix.item.LinkenSphereItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1792;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LinkenMod implements ModInitializer {

    public static final String MOD_ID = "linken";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * This registration runs in the static initializer, so the item exists once any code first
     * touches LinkenMod, even before onInitialize runs.
     */
    public static final class_1792 LINKEN_SPHERE = class_2378.method_10230(
            class_7923.field_41178,
            id("linken_sphere"),
            new LinkenSphereItem(new class_1792.class_1793().method_7889(1))
    );

    public static final class_3414 LINKEN_TRIGGER = class_3414.method_47908(id("linken_trigger"));

    /**
     * This is the base cooldown before reduction. The mixins floor its multiplier at 0.1, so the
     * cooldown they set never drops below 20 ticks.
     */
    public static final int COOLDOWN_TICKS = 200;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Linken Sphere Mod");
        class_2378.method_10230(class_7923.field_41172, id("linken_trigger"), LINKEN_TRIGGER);
        registerCommands();
    }

    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(class_2170.method_9247("linken")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        // Fails the command when the source is not a player
                        context.getSource().method_9207();
                        return 1;
                    })
            );
        });
    }

    public static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
