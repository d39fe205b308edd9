/*
 * Message class that records field presence as bits in bitField: setName sets 1, setTimestampMs
 * sets 2, setDurationMs sets 4 and setStartMs sets 16, while the has methods test 2, 4 and 8. The
 * item list starts as the shared oo8.z and is swapped for a mutable copy by ensureItemsMutable
 * before any write. n dispatches on its argument for the default instance, builder, new instance
 * and schema. DEFAULT_INSTANCE is registered with lm8.l when the class loads.
 */
package unnamed;

import java.util.List;

public final class EventBatch extends lm8 {

    private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
    private int bitField;
    private String name = "";
    private long timestampMs;
    private long durationMs;
    private long startMs;
    private int flags;
    /**
     * Starts as the shared oo8.z, so every mutation must call ensureItemsMutable first.
     */
    private wm8 items = oo8.z;

    static {
        lm8.l(EventBatch.class, DEFAULT_INSTANCE);
    }

    public static i68 newBuilder() {
        return (i68) DEFAULT_INSTANCE.g();
    }

    public final void addItem(r88 item) {
        // getClass throws NullPointerException on a null item before the list is touched.
        item.getClass();
        ensureItemsMutable();
        this.items.add(item);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsMutable();
        gm8.b(iterable, this.items);
    }

    public final void clearItems() {
        // Clearing points back at the shared oo8.z instead of emptying the list, so the next write
        // makes a fresh copy.
        this.items = oo8.z;
    }

    public final void removeItem(int i) {
        ensureItemsMutable();
        this.items.remove(i);
    }

    public final void setName(String str) {
        // A null name throws here, before the presence bit is set.
        str.getClass();
        this.bitField |= 1;
        this.name = str;
    }

    public final void setTimestampMs(long j) {
        this.bitField |= 2;
        this.timestampMs = j;
    }

    public final void setDurationMs(long j) {
        this.bitField |= 4;
        this.durationMs = j;
    }

    public final void setStartMs(long j) {
        this.bitField |= 16;
        this.startMs = j;
    }

    // Replaces an immutable item list with a copy of twice its size.
    public final void ensureItemsMutable() {
        wm8 current = this.items;
        // A list whose v flag is already true is kept, so repeated writes copy at most once until
        // clearItems resets it. For example, an immutable list of 3 becomes K(6).
        if (!((ak8) current).v) {
            this.items = current.K(current.size() << 1);
        }
    }

    @Override
    public final Object n(int i) {
        // Argument i maps by i - 1: 1 gives the byte 1, 3 the po8 schema, 4 a new instance, 5 a
        // builder and 6 the default instance. 2 and any other value throw a NullPointerException
        // through throw null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", r88.class, "", "", "", "", ""};
                EventBatch defaultInstance = DEFAULT_INSTANCE;
                return new po8(defaultInstance, "", objArr);
            case 3:
                return new EventBatch();
            case 4:
                return new i68(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * Returns the items field itself, not a copy.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final r88 getItem(int i) {
        return (r88) this.items.get(i);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasTimestampMs() {
        // The bit stays set even when the timestamp is set to 0, which tells an explicit zero
        // apart from an unset value.
        return (this.bitField & 2) != 0;
    }

    public final long getTimestampMs() {
        return this.timestampMs;
    }

    public final boolean hasDurationMs() {
        return (this.bitField & 4) != 0;
    }

    public final long getDurationMs() {
        return this.durationMs;
    }

    public final boolean hasFlags() {
        // None of the setters in this class sets bit 8.
        return (this.bitField & 8) != 0;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final void setItem(int i, r88 item) {
        ensureItemsMutable();
        this.items.set(i, item);
    }
}
