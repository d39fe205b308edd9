// Stand-in for the in-app messaging SDK's requesting client app message (a lite protobuf message).
package unnamed;

public final class ClientAppDetails extends GeneratedMessageBase {
    private static final ClientAppDetails DEFAULT_INSTANCE = new ClientAppDetails();
    private String gmpAppId;
    private String appInstanceId;
    private String appInstanceIdToken;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static ClientAppDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setGmpAppId(String value) {
        this.gmpAppId = value;
    }

    public void setAppInstanceId(String value) {
        this.appInstanceId = value;
    }

    public void setAppInstanceIdToken(String value) {
        this.appInstanceIdToken = value;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new ClientAppDetails();
            case 5: return new MessageBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
