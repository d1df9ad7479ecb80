// Stand-in host's start: loads the mods, then drives each job of the sphere once.
package host;

import static java.lang.System.out;

import com.evsatro.client.EvsaTroClient;
import com.lorretix.event.UltimateHandler;
import com.meldadex.core.item.IManaCostItem;
import com.meldadex.core.stat.*;
import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class Example {
    public static void main(String[] args) throws Exception {
        Loader.start();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
        class_1792 sphere = class_7923.field_41178.get(new class_2960("linken", "linken_sphere"));
        out.println(class_7923.field_41172.get(new class_2960("linken", "linken_trigger")) + ", dual model: " + EvsaTroClient.DUAL_MODEL_ITEMS.get(sphere));

        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world), caster = new class_3222(world);
        class_1799 stack = new class_1799(sphere);
        player.method_31548().setStack(0, stack);
        caster.x = 1.5;
        out.println("/linken: " + dispatcher.execute("linken", new class_2168(2, player)));

        PlayerStats stats = new PlayerStats();
        ((IStatProvider) sphere).applyStats(stats);
        out.println("stats " + stats.get(StatType.STRENGTH) + ", " + stats.get(StatType.AGILITY) + ", " + stats.get(StatType.INTELLIGENCE)
                + ", mana cost " + ((IManaCostItem) sphere).getManaCost());
        List<class_2561> lines = new ArrayList<>(List.of(sphere.method_7864(stack)));
        sphere.method_7851(stack, world, lines, class_1836.BASIC);
        lines.forEach(line -> out.println("  | " + line.getString() + " " + line.getStyle()));

        out.println("poison added: " + player.method_6092(new class_1293(class_1294.POISON, 100)) + ", "
                + world.particles + " particles, " + world.sounds);
        world.time += 200;
        out.println("magic 5 lands: " + player.method_5643(new class_1282(class_8111.field_42349), 5.0F));
        world.time += 200;
        UltimateHandler.performUltimate(caster);
        out.println("ultimate ran: " + UltimateHandler.PERFORMED.contains(caster));
    }
}
