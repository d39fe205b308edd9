/*
 * Holds one decoded splice command, with kind choosing what a and b mean, and parses the splice
 * time field.
 */
package unnamed;

import java.util.List;

/**
 * A timed splice command. Kind 0: private command (a = identifier, b = PTS adjustment); 1: splice
 * insert (a = PTS time, b = playback position, components); 2: time signal (a = PTS time, b = playback position).
 */
public final class ScaledTimestamp extends SectionCommand {
    public final byte kind;
    public final long a;
    public final long b;
    public final List components;

    public ScaledTimestamp(byte kind, long a, long b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.components = null;
    }

    public ScaledTimestamp(long ptsTime, long playbackPositionUs, List components) {
        this.kind = 1;
        this.a = ptsTime;
        this.b = playbackPositionUs;
        this.components = components;
    }

    /** Reads a splice time: 33 bits of 90 kHz PTS plus the adjustment, or C.TIME_UNSET when absent. */
    public static long parseTime(long ptsAdjustment, ByteArrayReader reader) {
        long first = reader.readUnsignedByte();
        // The top bit of the first byte says whether a time is present; when that bit is clear, no
        // more bytes are read and the unset value is returned.
        if ((first & 0x80) == 0) return -9223372036854775807L;
        // Bit 0 of the first byte is bit 32 of the time, and the next four bytes fill bits 31 down
        // to 0, most significant first.
        long time = (first & 1) << 32;
        for (int i = 3; i >= 0; i--) time |= (long) reader.readUnsignedByte() << (8 * i);
        // The sum is masked to 33 bits so it wraps like the clock: 0x1FFFFFFFF plus an adjustment
        // of 2 gives 1.
        return (time + ptsAdjustment) & 0x1FFFFFFFFL;
    }
}
