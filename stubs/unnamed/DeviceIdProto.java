// Stand-in for a Cast SDK analytics message (DeviceId); kept in memory, never sent.
package unnamed;

public final class DeviceIdProto extends GeneratedMessageBase {
    public static final DeviceIdProto DEFAULT_INSTANCE = new DeviceIdProto();
    public String value;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new DeviceIdProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
