// Stand-in for the in-app messaging SDK's campaign fetch response (a lite protobuf message).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FetchResponse extends GeneratedMessageBase {
    private static final FetchResponse DEFAULT_INSTANCE = new FetchResponse();
    private long expiration;
    private final List<EventGroup> messages = new ArrayList<>();

    public static MessageBuilder newBuilder() {
        return new FetchResponseBuilder(DEFAULT_INSTANCE);
    }

    public static FetchResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setExpiration(long value) {
        this.expiration = value;
    }

    public long getExpiration() {
        return expiration;
    }

    public List<EventGroup> getMessages() {
        return messages;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new FetchResponse();
            case 5: return new FetchResponseBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
