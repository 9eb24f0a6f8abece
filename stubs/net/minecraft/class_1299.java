// Stand-in for Minecraft's EntityType (class_1299): the types the mod and the host's world use, each named for the log.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_3222> field_6097 = new class_1299<>("player");
    public static final class_1299<class_1542> field_6052 = new class_1299<>("item");
    public static final class_1299<class_1296> field_6085 = new class_1299<>("cow");
    public static final class_1299<class_1296> field_6093 = new class_1299<>("pig");
    public static final class_1299<class_1588> field_6051 = new class_1299<>("zombie");
    public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper");
    public static final class_1299<class_1308> field_6050 = new class_1299<>("field_6050");
    public static final class_1299<class_1308> field_22281 = new class_1299<>("field_22281");
    public static final class_1299<class_1308> field_25751 = new class_1299<>("field_25751");
    public static final class_1299<class_1308> field_21973 = new class_1299<>("field_21973");
    public static final class_1299<class_1308> field_23696 = new class_1299<>("field_23696");
    public static final class_1299<class_1308> field_6099 = new class_1299<>("field_6099");
    public static final class_1299<class_1308> field_6107 = new class_1299<>("field_6107");
    public static final class_1299<class_1308> field_6119 = new class_1299<>("field_6119");
    public static final class_1299<class_1308> field_6076 = new class_1299<>("field_6076");
    public static final class_1299<class_1308> field_23214 = new class_1299<>("field_23214");

    private final String name;

    /**
     * Built from a name alone; the game's entity types also carry a factory, spawn group and size,
     * and there are many more of them.
     */
    public class_1299(String name) {
        this.name = name;
    }

    public String method_5882() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
