/*
 * Decodes a whole metadata sample from a ByteBuffer into a Packet, with kind picking the format.
 * The event message path reads two zero-terminated strings and two longs, and keeps the rest as
 * payload. The AIT path walks the section header, each application entry and its descriptors,
 * joining an HTTP URL base with a location extension. Entries lacking either part are dropped, and
 * a table with none yields null. Both paths read from the buffer's current position.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Kind 0 decodes a DVB application information table (AIT); kind 1 an event message (emsg). */
public final class SectionDecoder extends ResourceCompat {
    /**
     * Table id of an application information section; any other first byte makes decodeAit return
     * null.
     */
    private static final int AIT_TABLE_ID = 0x74;
    public final byte kind;

    public SectionDecoder(byte kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Packet createFromBuffer(SampleInfo sample, ByteBuffer buffer) {
        // Any kind other than 0 is decoded as an event message.
        return kind == 0 ? decodeAit(buffer) : decodeEventMessage(buffer);
    }

    /** schemeIdUri and value (zero-terminated), duration and id (8 bytes each), then the message data. */
    private static Packet decodeEventMessage(ByteBuffer buffer) {
        String schemeIdUri = readNullTerminated(buffer);
        String value = readNullTerminated(buffer);
        // Both longs are read in the buffer's byte order, big-endian unless the caller changed it.
        long durationMs = buffer.getLong();
        long id = buffer.getLong();
        // Everything after the two longs, up to the buffer's limit, becomes the message data.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return new Packet(new EventMessage(schemeIdUri, value, durationMs, id, data));
    }

    private static String readNullTerminated(ByteBuffer buffer) {
        int start = buffer.position();
        // Advances past the terminating zero; a buffer with no zero byte left throws
        // BufferUnderflowException.
        while (buffer.get() != 0) {
        }
        // The length drops the terminator. For "ab" then 0 starting at position 10, the loop ends
        // at 13 and the string spans 13 - 1 - 10 = 2 bytes. The buffer must be array-backed, since
        // positions index buffer.array() directly.
        return new String(buffer.array(), start, buffer.position() - 1 - start, StandardCharsets.UTF_8);
    }

    /** One entry per application: its control code and URL (the transport's base URL plus the application's location). */
    private static Packet decodeAit(ByteBuffer buffer) {
        if ((buffer.get() & 0xFF) != AIT_TABLE_ID) {
            return null;
        }
        // The low 12 bits give the number of bytes after the length field; for example, bytes 0xB0
        // 0x2A give 42.
        int sectionLength = buffer.getShort() & 0x0FFF;
        // The last four bytes of the section are the CRC, so the application loop stops before
        // them; with length 42 the end lies 38 bytes past here.
        int end = buffer.position() + sectionLength - 4;
        // Skips the five remaining fixed header bytes to reach the common descriptors length.
        buffer.position(buffer.position() + 5);
        int commonLength = buffer.getShort() & 0x0FFF;
        buffer.position(buffer.position() + commonLength);
        // Skips the two-byte application loop length; the loop is bounded by end instead.
        buffer.position(buffer.position() + 2);
        ArrayList apps = new ArrayList();
        while (buffer.position() < end) {
            // Skips the six-byte application identifier.
            buffer.position(buffer.position() + 6);
            int controlCode = buffer.get() & 0xFF;
            // The descriptor loop length, again 12 bits, turned into an absolute end position.
            int descriptorsEnd = (buffer.getShort() & 0x0FFF) + buffer.position();
            String urlBase = null;
            String urlExtension = null;
            while (buffer.position() < descriptorsEnd) {
                int tag = buffer.get() & 0xFF;
                int length = buffer.get() & 0xFF;
                // next lets each descriptor be skipped by its declared length, whatever was read
                // from it.
                int next = buffer.position() + length;
                if (tag == 0x02) {
                    // Transport protocol descriptor: only HTTP (protocol 3) carries URL bases.
                    int protocolId = buffer.getShort() & 0xFFFF;
                    // Skips the one-byte transport protocol label.
                    buffer.get();
                    // For any other protocol the body is left unread and skipped through next.
                    // When several URL bases follow, the last one read is kept.
                    while (protocolId == 3 && buffer.position() < next) {
                        int urlBaseLength = buffer.get() & 0xFF;
                        urlBase = new String(buffer.array(), buffer.position(), urlBaseLength, StandardCharsets.US_ASCII);
                        buffer.position(buffer.position() + urlBaseLength);
                        int extensionCount = buffer.get() & 0xFF;
                        for (int i = 0; i < extensionCount; i++) {
                            int extensionLength = buffer.get() & 0xFF;
                            // Extension URLs are skipped, not stored.
                            buffer.position(buffer.position() + extensionLength);
                        }
                    }
                } else if (tag == 0x15) {
                    // The whole body of a tag 0x15 descriptor is the location appended to the URL
                    // base.
                    urlExtension = new String(buffer.array(), buffer.position(), length, StandardCharsets.US_ASCII);
                }
                buffer.position(next);
            }
            if (urlBase != null && urlExtension != null) {
                // Only the last base and the last extension seen in this application's descriptors
                // are joined.
                apps.add(new AppInfo(controlCode, urlBase + urlExtension));
            }
        }
        // Returns null rather than an empty packet when no application had both parts.
        return apps.isEmpty() ? null : new Packet((CoordinateLike[]) apps.toArray(new CoordinateLike[0]));
    }

    /** A scheme-tagged event carried in the stream. */
    public static final class EventMessage implements CoordinateLike {
        public final String schemeIdUri;
        public final String value;
        public final long durationMs;
        public final long id;
        public final byte[] messageData;

        public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
            this.schemeIdUri = schemeIdUri;
            this.value = value;
            this.durationMs = durationMs;
            this.id = id;
            this.messageData = messageData;
        }

    }

    /** An interactive application announced in the table. */
    public static final class AppInfo implements CoordinateLike {
        public final int controlCode;
        public final String url;

        public AppInfo(int controlCode, String url) {
            this.controlCode = controlCode;
            this.url = url;
        }
    }
}
