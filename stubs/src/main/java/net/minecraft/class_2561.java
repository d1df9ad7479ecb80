// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    private class_2561(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2561 method_27696(class_2583 style) {
        this.style = style.withParent(this.style);
        return this;
    }

    public class_2561 method_27692(class_124 formatting) {
        this.style = style.method_36139(formatting.color);
        return this;
    }

    public class_2583 getStyle() {
        return style;
    }

    /**
     * Translations come from the static LANG map, which starts empty, instead of the game's
     * language files.
     */
    public String getString() {
        // An unknown key shows as itself.
        return args == null ? text : String.format(LANG.getOrDefault(text, text), args);
    }
}
