// Stand-in for Minecraft's net.minecraft.class_1060 (TextureManager): textures by identifier.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new ConcurrentHashMap<>();

    public class_1060() {
    }

    /** registerTexture */
    public void method_4616(class_2960 id, class_1044 texture) {
        textures.put(id, texture);
    }

    /** getTexture: the registered texture, or null when none is registered under the id. */
    public class_1044 method_4619(class_2960 id) {
        return textures.get(id);
    }
}
