// Stand-in for Fabric Loader's ClientModInitializer (host).
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
