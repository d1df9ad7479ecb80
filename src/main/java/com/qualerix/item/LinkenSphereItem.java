/*
 * Defines the Linken Sphere item, which stacks to one. Through the stat provider interface it adds
 * 10 strength, 10 agility and 10 intelligence to the holder's stats, and it declares a mana cost
 * of 0. Its name comes from a translation key, styled bold in a fixed colour. Its tooltip lists
 * the passive, the three bonuses, the description and a cooldown line, each from its own
 * translation key.
 */
package com.qualerix.item;

import com.meldadex.core.item.IDotaItem;
import com.meldadex.core.item.IManaCostItem;
import com.meldadex.core.stat.IStatProvider;
import com.meldadex.core.stat.PlayerStats;
import com.meldadex.core.stat.StatType;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;

import org.jetbrains.annotations.Nullable;

public class LinkenSphereItem extends class_1792 implements IStatProvider, IDotaItem, IManaCostItem {

    public static final int MANA_COST = 0;

    public LinkenSphereItem(class_1792.class_1793 settings) {
        // Forces a stack size of 1 on the passed settings before handing them to the base item, so
        // callers need not set it themselves.
        super(settings.method_7889(1).method_24359());
    }

    @Override
    public void applyStats(PlayerStats stats) {
        // These 10.0 bonuses must match the literal 10 arguments in the tooltip lines below;
        // changing one without the other makes the tooltip disagree with the stats.
        stats.addItemBonus(StatType.STRENGTH, 10.0F);
        stats.addItemBonus(StatType.AGILITY, 10.0F);
        stats.addItemBonus(StatType.INTELLIGENCE, 10.0F);
    }

    @Override
    public int getManaCost() {
        return MANA_COST;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471("item.linken.linken_sphere")
                .method_10862(class_2583.field_24360.method_36139(0xFFFF).method_10982(true));
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43471("item.linken.linken_sphere.passive").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43469("item.linken.linken_sphere.strength", 10)
                .method_27696(class_2583.field_24360.method_36139(0xFF5555)));
        tooltip.add(class_2561.method_43469("item.linken.linken_sphere.agility", 10)
                .method_27696(class_2583.field_24360.method_36139(0x55FF55)));
        tooltip.add(class_2561.method_43469("item.linken.linken_sphere.intelligence", 10)
                .method_27696(class_2583.field_24360.method_36139(0x55FFFF)));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43471("item.linken.linken_sphere.desc")
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
        tooltip.add(class_2561.method_43470(""));
        // The cooldown figure is a fixed argument. It is not derived from COOLDOWN_TICKS or from
        // cooldown reduction, so it does not change with the player's stats.
        tooltip.add(class_2561.method_43469("item.linken.linken_sphere.cooldown_static", 10)
                .method_27696(class_2583.field_24360.method_36139(0xFFFFFF)));
    }
}
