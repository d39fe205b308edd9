// Stand-in for a Cast SDK analytics message (MediaStat); kept in memory, never sent.
package unnamed;

public final class MediaStatProto extends GeneratedMessageBase {
    public static final MediaStatProto DEFAULT_INSTANCE = new MediaStatProto();
    public int kind;
    public int count;
    public int startOffset;
    public int endOffset;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new MediaStatProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
