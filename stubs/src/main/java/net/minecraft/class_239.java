// Stand-in for Minecraft's HitResult (class_239) and its Type (class_240).
package net.minecraft;

public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    public enum class_240 { field_1331 }
}
