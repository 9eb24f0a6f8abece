// Stand-in for Minecraft's ResourcePackSource (class_5352), each source named for the log.
package net.minecraft;

public interface class_5352 {
    class_5352 field_25347 = new Named("none");
    class_5352 field_25348 = new Named("builtin");

    record Named(String name) implements class_5352 {
        @Override
        public String toString() {
            return name;
        }
    }
}
