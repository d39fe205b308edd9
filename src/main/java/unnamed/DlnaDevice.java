package unnamed;

/** A DLNA media renderer found on the network, with its AVTransport control URL. */
public final class DlnaDevice {
    public final String friendlyName;
    public final String controlUrl;

    public DlnaDevice(String friendlyName, String controlUrl) {
        this.friendlyName = friendlyName;
        this.controlUrl = controlUrl;
    }
}
