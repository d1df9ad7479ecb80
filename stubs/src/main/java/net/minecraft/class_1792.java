// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.List;

public class class_1792 {
    public class_1792(class_1793 settings) {
    }

    public class_2561 method_7864(class_1799 stack) {
        // A literal registry id, not Minecraft's translatable name.
        return class_2561.method_43470(String.valueOf(class_7923.field_41178.method_10221(this)));
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public static class class_1793 {
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_24359() {
            return this;
        }
    }
}
