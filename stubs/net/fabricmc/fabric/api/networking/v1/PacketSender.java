// Stand-in for Fabric API's PacketSender (host).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
