/*
 * Turns one binary section from a ByteBuffer into a Packet holding one command, or none for an
 * unknown command type. A bit reader takes the header, including a 33-bit adjustment, a 12-bit
 * length and an 8-bit type. A byte reader over the same bytes, moved past that header, reads the
 * body for the chosen type. Parsed times go through a TimestampMapper kept between calls and
 * replaced when the sample's anchor no longer matches its offset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ByteSectionParser extends ResourceCompat
{
    public TimestampMapper timestampAdjuster;
    public final ByteArrayReader byteReader;
    public final BitArrayReader bitReader;

    public ByteSectionParser() {
        super(0);
        this.byteReader = new ByteArrayReader();
        this.bitReader = new BitArrayReader();
    }

    @Override
    public final Packet createFromBuffer(final SampleInfo sampleInfo, final ByteBuffer byteBuffer) {
        final ByteArrayReader byteReader = this.byteReader;
        final BitArrayReader bitReader = this.bitReader;
        final TimestampMapper current = this.timestampAdjuster;
        // The mapper is kept while its offsetUs, read under its lock, equals the anchor; otherwise
        // a new one starts from timeUs and is initialized with timeUs minus anchor, so 5000 and
        // 2000 give 3000.
        checkAdjuster: {
            if (current != null) {
                final long anchor = sampleInfo.anchor;
                long offsetUs;
                synchronized (current) {
                    offsetUs = current.offsetUs;
                }
                if (anchor == offsetUs) {
                    break checkAdjuster;
                }
            }
            this.timestampAdjuster = new TimestampMapper(sampleInfo.timeUs);
            this.timestampAdjuster.initialize(sampleInfo.timeUs - sampleInfo.anchor);
        }
        final byte[] array = byteBuffer.array();
        final int limit = byteBuffer.limit();
        // The readers keep separate positions: the bit reader consumes 39 + 1 + 32 + 20 + 12 + 8 =
        // 112 bits, which is why the byte reader skips exactly 14 bytes.
        byteReader.reset(limit, array);
        bitReader.reset(limit, array);
        bitReader.skipBits(39);
        // Widening before the shift is needed, because an int shifted by 32 in Java is left
        // unchanged.
        final long ptsAdjustment = (long)bitReader.readBits(1) << 32 | (long)bitReader.readBits(32);
        bitReader.skipBits(20);
        final int sectionLength = bitReader.readBits(12);
        final int commandType = bitReader.readBits(8);
        byteReader.skipBytes(14);
        SectionCommand command = null;
        switch (commandType) {
            default: {
                break;
            }
            case 255: {
                final long identifier = byteReader.readLong();
                // After the 8-byte identifier, sectionLength - 4 bytes go into a scratch array, so
                // 20 gives 16 bytes.
                final int length = sectionLength - 4;
                byteReader.readBytes(0, new byte[length], length);
                command = new ScaledTimestamp((byte) 0, identifier, ptsAdjustment);
                break;
            }
            case 4: {
                // Each entry is read only to move the reader past it: a long and a flag byte whose
                // 0x80 bit skips the rest; then one long (0x40) or a counted list of byte-long
                // pairs, a byte and long for 0x20 and three trailing fields. The command is an
                // EmptyItem, as for type 0.
                final int unsignedByte = byteReader.readUnsignedByte();
                final ArrayList<ItemEntry> list = new ArrayList<ItemEntry>(unsignedByte);
                for (int i = 0; i < unsignedByte; ++i) {
                    byteReader.readLong();
                    final boolean b = (byteReader.readUnsignedByte() & 0x80) != 0x0;
                    ArrayList<ClientInfo> list2 = new ArrayList<ClientInfo>();
                    if (!b) {
                        final int unsignedByte2 = byteReader.readUnsignedByte();
                        final boolean b2 = (unsignedByte2 & 0x20) != 0x0;
                        final boolean b3 = (unsignedByte2 & 0x40) != 0x0;
                        if (b3) {
                            byteReader.readLong();
                        }
                        else {
                            final int unsignedByte3 = byteReader.readUnsignedByte();
                            list2 = new ArrayList<ClientInfo>(unsignedByte3);
                            for (int j = 0; j < unsignedByte3; ++j) {
                                byteReader.readUnsignedByte();
                                byteReader.readLong();
                                list2.add(new ClientInfo((byte) 10));
                            }
                        }
                        if (b2) {
                            byteReader.readUnsignedByte();
                            byteReader.readLong();
                        }
                        byteReader.readFlags();
                        byteReader.readUnsignedByte();
                        byteReader.readUnsignedByte();
                    }
                    final ItemEntry entry = new ItemEntry((byte) 11);
                    Collections.unmodifiableList(list2);
                    list.add(entry);
                }
                command = new EmptyItem();
                Collections.unmodifiableList(list);
                break;
            }
            case 0: {
                command = new EmptyItem();
                break;
            }
            case 5: {
                final TimestampMapper adjuster = this.timestampAdjuster;
                byteReader.readLong();
                // Bit 0x80 leaves the time unset. Otherwise one time is read when 0x40 is set and
                // 0x10 clear; with 0x40 clear each component reads its own time unless 0x10 is set
                // and passes it through the mapper; 0x20 adds a byte and a long.
                final boolean cancelled = (byteReader.readUnsignedByte() & 0x80) != 0x0;
                List list = Collections.EMPTY_LIST;
                long time;
                if (!cancelled) {
                    final int flags = byteReader.readUnsignedByte();
                    final boolean programMode = (flags & 0x40) != 0x0;
                    final boolean hasDuration = (flags & 0x20) != 0x0;
                    final boolean immediate = (flags & 0x10) != 0x0;
                    // -9223372036854775807L marks an unset time
                    time = programMode && !immediate ? ScaledTimestamp.parseTime(ptsAdjustment, byteReader) : -9223372036854775807L;
                    if (!programMode) {
                        final int componentCount = byteReader.readUnsignedByte();
                        final ArrayList<ComponentEntry> components = new ArrayList<ComponentEntry>(componentCount);
                        for (int i = 0; i < componentCount; ++i) {
                            byteReader.readUnsignedByte();
                            final long componentTime = !immediate ? ScaledTimestamp.parseTime(ptsAdjustment, byteReader) : -9223372036854775807L;
                            adjuster.adjust(componentTime);
                            components.add(new ComponentEntry((byte) 10));
                        }
                        list = components;
                    }
                    if (hasDuration) {
                        byteReader.readUnsignedByte();
                        byteReader.readLong();
                    }
                    byteReader.readFlags();
                    byteReader.readUnsignedByte();
                    byteReader.readUnsignedByte();
                }
                else {
                    time = -9223372036854775807L;
                }
                final long adjusted = adjuster.adjust(time);
                command = new ScaledTimestamp(time, adjusted, list);
                break;
            }
            case 6: {
                final TimestampMapper adjuster = this.timestampAdjuster;
                // The mapper is non-null here because it was set above.
                final long time = ScaledTimestamp.parseTime(ptsAdjustment, byteReader);
                final long adjusted = adjuster.adjust(time);
                command = new ScaledTimestamp((byte) 2, time, adjusted);
                break;
            }
        }
        if (command == null) {
            return new Packet(new CoordinateLike[0]);
        }
        return new Packet(new CoordinateLike[] { command });
    }
}
