/*
 * The immutable outcome of one step of a timestamp search: its type, a timestamp and a byte
 * offset.
 */
package unnamed;

/**
 * A timestamp search step: type 0 the position to seek to, -1 the target is before the window
 * (timestamp is the first one seen), -2 after it (timestamp is the last one seen).
 */
public final class SeekResult {
    /**
     * Type -3 means no timestamp was found in the searched range; its timestamp is the unset-time
     * value and its offset -1.
     */
    public static final SeekResult NO_TIMESTAMP_IN_RANGE = new SeekResult(-3, -9223372036854775807L, -1L, (byte) 0);

    public final int type;
    public final long timestamp;
    public final long offset;

    public SeekResult(int type, long timestamp, long offset, byte kind) {
        this.type = type;
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
