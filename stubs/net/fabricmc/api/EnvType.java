// Stand-in for Fabric Loader's EnvType (host).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
