// Stand-in for a Cast SDK analytics message (CastEvent); kept in memory, never sent.
package unnamed;

public final class CastEventProto extends GeneratedMessageBase {
    public static final CastEventProto DEFAULT_INSTANCE = new CastEventProto();
    public int type;
    public int timeOffset;
    public int startOffset;
    public int code;
    public boolean success;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new CastEventProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
