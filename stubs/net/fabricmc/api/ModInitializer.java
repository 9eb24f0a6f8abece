// Stand-in for Fabric Loader's ModInitializer (host).
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
