/*
 * Holds a global on/off flag that starts true and can be flipped.
 */
package core.srmast3r.dev.mixin;

public class FakeGoldRenderer {

    public static boolean isActive = true;

    public static void toggleGoldRender() {
        isActive = !isActive;
    }
}
