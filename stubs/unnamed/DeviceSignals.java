// Stand-in for the in-app messaging SDK's client signals message (a lite protobuf message).
package unnamed;

public final class DeviceSignals extends GeneratedMessageBase {
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();
    private String platformVersion;
    private String languageCode;
    private String timeZone;
    private String appVersion;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static DeviceSignals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setPlatformVersion(String value) {
        this.platformVersion = value;
    }

    public void setLanguageCode(String value) {
        this.languageCode = value;
    }

    public void setTimeZone(String value) {
        this.timeZone = value;
    }

    public void setAppVersion(String value) {
        this.appVersion = value;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new DeviceSignals();
            case 5: return new MessageBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
