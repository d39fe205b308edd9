/*
 * A generated message class holding client device, session and app fields plus a repeated list of
 * ClientEvent entries. Each setter stores its value and marks a presence bit in bitField0. The
 * static block registers the default instance with hb8. The method u answers hb8's operation
 * requests: it supplies the default instance, a new instance, a builder, schema data, or a lazily
 * created parser.
 */
package unnamed;

import android.os.Build;

public final class ClientInfoMessage extends hb8 {
    private static final ClientInfoMessage DEFAULT_INSTANCE;
    private static volatile lc8 PARSER;
    /**
     * Bits by setter: 1 timestamp, 2 model, 4 osVersion, 8 locale, 16 platform, 32 carrier, 64
     * sessionStart, 128 appId, 256 appName, 512 firstSeen, 1024 lastSeen.
     */
    private int bitField0;
    /**
     * Starts as the shared list oc8.z, so addEvent must replace it before the first add.
     */
    private rb8 events = oc8.z;
    private int platform;
    private String model = "";
    private long timestamp;
    private String osVersion = "";
    private String locale = "";
    private String carrier = "";
    private long sessionStart;
    private String appId = "";
    private String appName = "";
    private long firstSeen;
    private long lastSeen;

    static {
        ClientInfoMessage clientInfoMessage = new ClientInfoMessage();
        DEFAULT_INSTANCE = clientInfoMessage;
        hb8.s(ClientInfoMessage.class, clientInfoMessage);
    }

    public static ClientInfoMessageBuilder newBuilder() {
        return (ClientInfoMessageBuilder) DEFAULT_INSTANCE.p();
    }

    public final void addEvent(ClientEvent event) {
        rb8 protoList = this.events;
        // When the list's v flag is false, it is swapped for the list A returns with twice the
        // current size. For example, a list of 3 asks for 6 before the new event is added.
        if (!((aa8) protoList).v) {
            int size = protoList.size();
            this.events = protoList.A(size << 1);
        }
        this.events.add(event);
    }

    public final void clearEvents() {
        // Restores the shared empty list instead of clearing the current one in place.
        this.events = oc8.z;
    }

    public final void setAppId(String str) {
        // getClass() throws NullPointerException on null before the bit or field changes, so a
        // null argument leaves the message untouched.
        str.getClass();
        this.bitField0 |= 128;
        this.appId = str;
    }

    public final void setAppName(String str) {
        str.getClass();
        this.bitField0 |= 256;
        this.appName = str;
    }

    public final void setCarrier(String str) {
        str.getClass();
        this.bitField0 |= 32;
        this.carrier = str;
    }

    public final void setFirstSeen(long j) {
        this.bitField0 |= 512;
        this.firstSeen = j;
    }

    public final void setLastSeen(long j) {
        this.bitField0 |= 1024;
        this.lastSeen = j;
    }

    public final void setLocale(String str) {
        str.getClass();
        this.bitField0 |= 8;
        this.locale = str;
    }

    // The argument is not used; the device model is always stored
    public final void setModel(String str) {
        String deviceModel = Build.MODEL;
        deviceModel.getClass();
        this.bitField0 |= 2;
        this.model = deviceModel;
    }

    public final void setOsVersion(String str) {
        str.getClass();
        this.bitField0 |= 4;
        this.osVersion = str;
    }

    public final void setPlatform(int i) {
        // Stores the argument minus one, so setPlatform(1) records 0.
        this.platform = i - 1;
        this.bitField0 |= 16;
    }

    public final void setSessionStart(long j) {
        this.bitField0 |= 64;
        this.sessionStart = j;
    }

    public final void setTimestamp(long j) {
        this.bitField0 |= 1;
        this.timestamp = j;
    }

    @Override
    public final Object u(int i, hb8 generatedMessage) {
        // Ordinals not listed here reach throw null, which raises a NullPointerException.
        switch (StringUtils.toOrdinal(i)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = {"", "", ClientEvent.class, "", "", "", "", "", Platform.verifier, "", "", "",
                        "", "", ""};
                return new pc8(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ClientInfoMessage();
            case 4:
                return new ClientInfoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once outside and once inside the class lock, so
                // concurrent callers create and publish a single gb8.
                lc8 parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new gb8(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
