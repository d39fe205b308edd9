// Stand-in for a Cast SDK analytics message (SessionStats); kept in memory, never sent.
package unnamed;

public final class SessionStatsProto extends GeneratedMessageBase {
    public static final SessionStatsProto DEFAULT_INSTANCE = new SessionStatsProto();
    public DeviceIdProto deviceId;
    public long receiverSessionHash;
    public java.util.ArrayList events;
    public java.util.ArrayList pendingItems;
    public java.util.ArrayList commands;
    public java.util.ArrayList statusRecords;
    public java.util.ArrayList mediaStats;
    public int retryCount;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setDeviceId(DeviceIdProto deviceId) {
        this.deviceId = deviceId;
    }

    public void setReceiverSessionHash(long receiverSessionHash) {
        this.receiverSessionHash = receiverSessionHash;
    }

    public void setEvents(java.util.ArrayList events) {
        this.events = events;
    }

    public void setPendingItems(java.util.ArrayList pendingItems) {
        this.pendingItems = pendingItems;
    }

    public void setCommands(java.util.ArrayList commands) {
        this.commands = commands;
    }

    public void setStatusRecords(java.util.ArrayList statusRecords) {
        this.statusRecords = statusRecords;
    }

    public void setMediaStats(java.util.ArrayList mediaStats) {
        this.mediaStats = mediaStats;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new SessionStatsProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
