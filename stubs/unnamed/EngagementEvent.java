// Stand-in for Firebase In-App Messaging's engagement event message; it carries only the event type.
package unnamed;

public final class EngagementEvent extends GeneratedMessageBase {
    public static final EngagementEvent DEFAULT_INSTANCE = new EngagementEvent();
    private int eventType;

    public void setEventType(EventType type) {
        eventType = type.getNumber();
    }

    /** The message's wire form: field 1, the event type. */
    public byte[] toBytes() {
        return new byte[]{8, (byte) eventType};
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new EngagementEvent();
            case 5:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
