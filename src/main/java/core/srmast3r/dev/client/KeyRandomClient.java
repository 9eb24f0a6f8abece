/*
 * Swaps the four movement bindings among themselves so that each action ends on another action's
 * key, remembers the keys held before, and can put them back. scrambleMovementKeys saves the
 * original key names once, in the order of NAMES, and restoreOriginalBindings applies them again
 * and then clears them. A non-null originalKeys is exactly what isActive reports. renderKeyHints
 * reads the live bindings, so it shows whatever the last scramble or restore left.
 */
package core.srmast3r.dev.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

/**
 * Scrambles the movement keys (forward, back, left, right) so that none keeps its own key, and puts them back.
 */
public class KeyRandomClient {
    private static final String[] NAMES = {"Adelante", "Atrás", "Izquierda", "Derecha"};
    // Teclas originales, en el orden de NAMES; null mientras no hay nada mezclado
    private static String[] originalKeys = null;

    private static class_304[] movementKeys() {
        var options = class_310.method_1551().field_1690;
        return new class_304[]{options.field_1894, options.field_1881, options.field_1913, options.field_1849};
    }

    public static void scrambleMovementKeys() {
        class_304[] keys = movementKeys();
        // The originals are saved only on the first scramble. A second scramble draws again from
        // them rather than from the already mixed keys, so a later restore still returns the keys
        // held before any scrambling.
        if (originalKeys == null) {
            originalKeys = new String[keys.length];
            for (int i = 0; i < keys.length; i++) {
                originalKeys[i] = keys[i].method_1428();
            }
        }
        // Baraja hasta que ninguna acción conserve su tecla
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2, 3));
        boolean keepsOwnKey;
        // Reshuffles until no position i holds i. For example, [1,0,3,2] is accepted, while
        // [1,0,2,3] is drawn again because index 2 keeps its own key.
        do {
            Collections.shuffle(order);
            keepsOwnKey = false;
            for (int i = 0; i < order.size(); i++) {
                keepsOwnKey |= order.get(i) == i;
            }
        } while (keepsOwnKey);
        for (int i = 0; i < keys.length; i++) {
            // Action i takes the saved key of action order.get(i), parsed back from its stored
            // name.
            keys[i].method_1422(class_3675.method_15981(originalKeys[order.get(i)]));
        }
        class_304.method_1426();
    }

    public static void restoreOriginalBindings() {
        // With nothing saved there is nothing to restore, so the bindings are left as they are.
        if (originalKeys == null) return;
        class_304[] keys = movementKeys();
        for (int i = 0; i < keys.length; i++) {
            keys[i].method_1422(class_3675.method_15981(originalKeys[i]));
        }
        class_304.method_1426();
        // Clearing marks the state inactive and lets the next scramble save fresh originals.
        originalKeys = null;
    }

    public static boolean isActive() {
        return originalKeys != null;
    }

    public static void renderKeyHints(class_332 context) {
        class_310 client = class_310.method_1551();
        class_304[] keys = movementKeys();
        for (int i = 0; i < keys.length; i++) {
            // One line per action, 12 apart from y 10: Adelante at 10, Atrás at 22, Izquierda at
            // 34 and Derecha at 46.
            context.method_27535(
                    client.field_1772,
                    class_2561.method_43470(NAMES[i] + ": " + keys[i].method_16007().getString()),
                    10,
                    10 + i * 12,
                    0xFF5555
            );
        }
    }
}
