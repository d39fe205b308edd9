// Stand-in for a Cast SDK analytics message (ClientInfo); kept in memory, never sent.
package unnamed;

public final class ClientInfoProto extends GeneratedMessageBase {
    public static final ClientInfoProto DEFAULT_INSTANCE = new ClientInfoProto();
    public String sdkVersion;
    public String applicationId;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ClientInfoProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
