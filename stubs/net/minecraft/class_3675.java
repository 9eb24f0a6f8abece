// Stand-in for Minecraft's InputUtil (class_3675): keyboard keys by code and by translation key.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class class_3675 {
    private static final Map<String, class_306> KEYS = new HashMap<>();

    public static class_306 method_15985(int keyCode, int scanCode) {
        // Derives the key from the code's character, which matches the game for letters and digits
        // but not for codes such as 256.
        return method_15981("key.keyboard." + Character.toString(keyCode).toLowerCase(Locale.ROOT));
    }

    public static class_306 method_15981(String translationKey) {
        // Any string makes a new key here; the game throws for a translation key it does not know.
        return KEYS.computeIfAbsent(translationKey, class_306::new);
    }

    public static final class class_306 {
        private final String translationKey;

        private class_306(String translationKey) {
            this.translationKey = translationKey;
        }

        public String method_1441() {
            return translationKey;
        }

        public class_2561 method_27445() {
            return class_2561.method_43470(translationKey.substring(translationKey.lastIndexOf('.') + 1).toUpperCase(Locale.ROOT));
        }

        @Override
        public String toString() {
            return translationKey;
        }
    }
}
