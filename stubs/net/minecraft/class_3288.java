// Stand-in for Minecraft's ResourcePackProfile (class_3288).
package net.minecraft;

/**
 * Only id and source, unlike Minecraft's.
 */
public class class_3288 {
    private final String id;
    private final class_5352 source;

    public class_3288(String id, class_5352 source) {
        this.id = id;
        this.source = source;
    }

    public String method_14463() {
        return id;
    }

    public class_5352 method_29483() {
        return source;
    }
}
