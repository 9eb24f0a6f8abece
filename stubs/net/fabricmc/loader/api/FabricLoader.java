// Stand-in for Fabric Loader's FabricLoader (host): the side is the one the start was given (system property host.side).
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> EnvType.valueOf(System.getProperty("host.side", "CLIENT"));
    }

    EnvType getEnvironmentType();
}
