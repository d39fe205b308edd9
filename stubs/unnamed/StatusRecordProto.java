// Stand-in for a Cast SDK analytics message (StatusRecord); kept in memory, never sent.
package unnamed;

public final class StatusRecordProto extends GeneratedMessageBase {
    public static final StatusRecordProto DEFAULT_INSTANCE = new StatusRecordProto();
    public int status;
    public int offset;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new StatusRecordProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
