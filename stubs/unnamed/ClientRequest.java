// Stand-in for the Play services ad-signal client's request message (package, type and payload).
package unnamed;

public final class ClientRequest {
    public String packageName = "";
    public int type;
    public RequestPayload payload;

    public static ForwardingStubBase newBuilder() {
        return new ForwardingStubBase(new ClientRequest());
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setPayload(RequestPayload payload) {
        this.payload = payload;
    }
}
