package unnamed;

/** A DRM key provisioning request: the opaque request data and the server URL it goes to. */
public final class KeyRequest {
    public final byte[] data;
    public final String url;

    public KeyRequest(byte[] data, String url) {
        this.data = data;
        this.url = url;
    }
}
