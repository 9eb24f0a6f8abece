package core.srmast3r.dev.client;

/**
 * Client-side state of the realities, set by the packets from the server.
 */
public class ClientRealityState {
    private static boolean upsideDownActive = false;

    public static void setUpsideDownActive(boolean active) {
        upsideDownActive = active;
    }

    public static boolean isUpsideDownActive() {
        return upsideDownActive;
    }
}
