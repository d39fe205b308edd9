// Stand-in for a Cast SDK analytics message (Command); kept in memory, never sent.
package unnamed;

public final class CommandProto extends GeneratedMessageBase {
    public static final CommandProto DEFAULT_INSTANCE = new CommandProto();
    public int commandType;
    public int requestId;
    public int status;
    public int sentOffset;
    public int receivedOffset;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSentOffset(int sentOffset) {
        this.sentOffset = sentOffset;
    }

    public void setReceivedOffset(int receivedOffset) {
        this.receivedOffset = receivedOffset;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new CommandProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
