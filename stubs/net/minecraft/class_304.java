// Stand-in for Minecraft's KeyBinding (class_304): a bound key, and the map from keys to bindings.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<String, class_304> field_1657 = new HashMap<>();
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private class_3675.class_306 field_1655;

    /**
     * The category argument is ignored here, whereas Minecraft also records it in its set of key
     * categories.
     */
    public class_304(String translationKey, int code, String category) {
        this.field_1655 = class_3675.method_15985(code, -1);
        field_1657.put(translationKey, this);
        field_1658.put(field_1655, this);
    }

    public void method_1422(class_3675.class_306 boundKey) {
        this.field_1655 = boundKey;
    }

    public String method_1428() {
        return field_1655.method_1441();
    }

    public class_2561 method_16007() {
        return field_1655.method_27445();
    }

    public static void method_1426() {
        field_1658.clear();
        for (class_304 binding : field_1657.values()) {
            field_1658.put(binding.field_1655, binding);
        }
    }
}
