// Stand-in for a Cast SDK analytics message (CastSession); kept in memory, never sent.
package unnamed;

public final class CastSessionProto extends GeneratedMessageBase {
    public static final CastSessionProto DEFAULT_INSTANCE = new CastSessionProto();
    public long sessionId;
    public String sessionTag;
    public String receiverModel;
    public ReceiverInfoProto receiverInfo;
    public ClientInfoProto clientInfo;
    public SessionStatsProto stats;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    public void setReceiverModel(String receiverModel) {
        this.receiverModel = receiverModel;
    }

    public void setReceiverInfo(ReceiverInfoProto receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public void setClientInfo(ClientInfoProto clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void setStats(SessionStatsProto stats) {
        this.stats = stats;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new CastSessionProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
