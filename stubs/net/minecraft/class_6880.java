// Stand-in for Minecraft's RegistryEntry (class_6880): a direct entry holding its value.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T> {
    static <T> class_6880<T> method_40223(T value) {
        return () -> value;
    }

    T comp_349();
}
