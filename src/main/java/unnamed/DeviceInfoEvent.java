/*
 * A generated-style message describing a device event. Each setter stores a field and sets that
 * field's presence bit in bitField0; items has no bit. dynamicMethod answers the message runtime's
 * requests for a memoized flag, message info, a new instance, a builder, the default instance and
 * a shared parser. The static block registers the default instance, which newBuilder then uses to
 * create builders.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceInfoEvent extends GeneratedMessage {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    private static volatile ProtoParser PARSER;
    private static final DeviceInfoEvent DEFAULT_INSTANCE;
    /**
     * Presence bits: 0x1 type, 0x2 count, 0x4 timestamp, 0x8 appId, 0x10 deviceModel, 0x20
     * duration and 0x40 status. For example, calling setType and then setStatus leaves 0x41.
     */
    private int bitField0;
    private int type;
    private int count;
    private long timestampMillis;
    private String appId;
    private String deviceModel;
    private int status;
    private long durationMillis;
    private ProtoList2 items;

    static {
        DEFAULT_INSTANCE = new DeviceInfoEvent();
        GeneratedMessage.registerDefaultInstance(DeviceInfoEvent.class, DEFAULT_INSTANCE);
    }

    /**
     * The strings start empty and items starts as the static empty list, so no field is null
     * before the setters run.
     */
    public DeviceInfoEvent() {
        this.items = EmptyProtoList2.INSTANCE;
        this.appId = "";
        this.deviceModel = "";
    }

    public static DeviceInfoEventBuilder newBuilder() {
        return (DeviceInfoEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setStatus(int status) {
        this.bitField0 |= 0x40;
        this.status = status;
    }

    public final void addAllItems(ArrayList list) {
        ProtoList2 items = this.items;
        // Copy the list first when it is not mutable
        if (!((EmptyProtoList2)items).isMutable) {
            // The copy gets double the old size as its capacity, so a list of 3 gives capacity 6
            // and an empty list gives 0. Storing the copy back means later calls append to it
            // directly.
            items = items.copyWithCapacity(items.size() << 1);
            this.items = items;
        }
        ProtoCollections.addAll(list, items);
    }

    public final void setType(int type) {
        this.bitField0 |= 1;
        this.type = type;
    }

    public final void setCount(int count) {
        this.bitField0 |= 2;
        this.count = count;
    }

    public final void setTimestampMillis(long timestampMillis) {
        this.bitField0 |= 4;
        this.timestampMillis = timestampMillis;
    }

    public final void setAppId(String appId) {
        appId.getClass();
        this.bitField0 |= 8;
        this.appId = appId;
    }

    public final void setDeviceModelFromBuild() {
        String model = Build.MODEL;
        model.getClass();
        this.bitField0 |= 0x10;
        this.deviceModel = model;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // The raw method code is first mapped to a case index. Index 1 has no case and falls to
        // default, as does any other unlisted index.
        int index = StringUtils.toIndex(method);
        switch (index) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", DeviceInfoTypeVerifier.class, "", "", "", "", "", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new DeviceInfoEvent();
            }
            case 4: {
                return new DeviceInfoEventBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking. The volatile field lets the unlocked read see a fully
                // built parser, and the second check inside the lock stops two threads from each
                // creating one.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfoEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstance(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final void setDurationMillis(long durationMillis) {
        this.bitField0 |= 0x20;
        this.durationMillis = durationMillis;
    }
}
