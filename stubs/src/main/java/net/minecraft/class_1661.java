// Stand-in for Minecraft's PlayerInventory (class_1661).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];

    public class_1661() {
        Arrays.fill(main, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    /**
     * Covers only 36 main slots; Minecraft's indices past 35 reach armour and offhand.
     */
    public void setStack(int slot, class_1799 stack) {
        main[slot] = stack;
    }
}
