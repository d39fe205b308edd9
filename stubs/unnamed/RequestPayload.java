// Stand-in for the Play services ad-signal client's request payload message (name and type).
package unnamed;

public final class RequestPayload {
    public String name = "";
    public int type;

    public static ForwardingStubBase newBuilder() {
        return new ForwardingStubBase(new RequestPayload());
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
