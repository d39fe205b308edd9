/*
 * Parses the raw bytes of an ID3v2 tag into a Packet of metadata entries. createFromBuffer checks
 * the 10-byte tag header and skips any extended header. It then walks the frame headers up to the
 * tag size and hands each accepted frame to decodeFrame. decodeFrame picks the charset from the
 * frame's first byte and cuts strings with terminator and skipTerminator, which handle one-byte
 * and two-byte encodings alike. syncSafe and readInt read big-endian sizes, at 7 or 8 bits per
 * byte depending on the version.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.Predicate;

/**
 * Decodes an ID3v2 tag (versions 2.2 to 2.4): text frames (T***, TXXX), comments and attached
 * pictures. Frames that are compressed or encrypted, and other frame kinds, are skipped.
 */
public final class PacketParser extends ResourceCompat {
    /** Accepts the ids of the frames to decode; null decodes all. */
    public final Predicate framePredicate;

    public PacketParser(Predicate framePredicate) {
        super(0);
        this.framePredicate = framePredicate;
    }

    @Override
    public final Packet createFromBuffer(SampleInfo sample, ByteBuffer buffer) {
        // Copies from index 0 up to the buffer's limit in its backing array. The buffer must
        // therefore be array-backed, and its position and array offset are ignored.
        byte[] data = Arrays.copyOf(buffer.array(), buffer.limit());
        if (data.length < 10 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        // Byte 3 is the major version; the revision in byte 4 is not read.
        int version = data[3];
        int flags = data[5] & 0xFF;
        // The sync-safe tag size excludes the 10-byte header, and clamping keeps a truncated tag
        // inside the array: a size of 1000 with only 500 bytes gives end 500.
        int end = Math.min(data.length, 10 + syncSafe(data, 6));
        int position = 10;
        // In version 2.2 the 0x40 flag marks a compressed tag, and such a tag yields null as a
        // whole.
        if (version == 2 && (flags & 0x40) != 0) {
            return null;
        }
        if (version >= 3 && (flags & 0x40) != 0) {
            // Extended header: its size counts itself in 2.4, not in 2.3.
            int size = version == 4 ? syncSafe(data, position) : readInt(data, position, 4) + 4;
            // Example: a 2.3 extended header whose size field is 6 advances position by 10, from
            // 10 to 20.
            position += size;
        }
        // Version 2.2 frames have 3-byte ids and 6-byte headers, made of the id and a 3-byte size.
        // Later versions have 4-byte ids and 10-byte headers, made of the id, the size and 2 flag
        // bytes.
        int idLength = version == 2 ? 3 : 4;
        int headerLength = version == 2 ? 6 : 10;
        ArrayList frames = new ArrayList();
        // A zero byte where an id would start is padding and ends the frames, as does too little
        // room left for another header.
        while (position + headerLength <= end && data[position] != 0) {
            String id = new String(data, position, idLength, StandardCharsets.ISO_8859_1);
            // Only version 4 frame sizes are sync-safe. Version 2.3 uses a plain 32-bit size and
            // 2.2 a 24-bit one.
            int size = version == 2 ? readInt(data, position + 3, 3)
                    : version == 4 ? syncSafe(data, position + 4) : readInt(data, position + 4, 4);
            int frameFlags = version == 2 ? 0 : ((data[position + 8] & 0xFF) << 8) | (data[position + 9] & 0xFF);
            int start = position + headerLength;
            // Position moves past the frame before any skip, so the continue below lands on the
            // next frame header.
            position = start + size;
            // A zero or negative size, or a frame running past the tag end, stops parsing and
            // keeps the frames decoded so far.
            if (size <= 0 || position > end) {
                break;
            }
            // Compressed (0x0080 in 2.3, 0x0008 in 2.4) and encrypted frames are not decoded.
            boolean unreadable = version == 3 ? (frameFlags & 0xC0) != 0 : version == 4 && (frameFlags & 0x0C) != 0;
            // Frames that cannot be read are dropped before the predicate is asked, so it only
            // sees the ids of frames that can be decoded.
            if (unreadable || (framePredicate != null && !framePredicate.test(id))) {
                continue;
            }
            CoordinateLike frame = decodeFrame(id, data, start, position);
            // decodeFrame returns null for ids it does not handle, and those frames are left out.
            if (frame != null) {
                frames.add(frame);
            }
        }
        return new Packet((CoordinateLike[]) frames.toArray(new CoordinateLike[0]));
    }

    /**
     * Turns one frame body, data from start up to end, into an entry. For every handled kind the
     * first body byte is the text encoding, and start is always below end because size is
     * positive.
     */
    private static CoordinateLike decodeFrame(String id, byte[] data, int start, int end) {
        int encoding = data[start];
        Charset charset = charset(encoding);
        int textStart = start + 1;
        // A user text frame holds a description followed by its values. It is stored under the id
        // TXXX even when it was read from a 2.2 TXX frame.
        if (id.equals("TXXX") || id.equals("TXX")) {
            int descriptionEnd = terminator(data, textStart, end, encoding);
            String description = new String(data, textStart, descriptionEnd - textStart, charset);
            return new TextAttribute("TXXX", description, values(data, skipTerminator(descriptionEnd, encoding, end), end, encoding));
        }
        // Any other id starting with T is a plain text frame with no description, so the
        // description slot is null.
        if (id.charAt(0) == 'T') {
            return new TextAttribute(id, null, values(data, textStart, end, encoding));
        }
        // A comment needs room for the encoding byte and a 3-byte language code, and a shorter one
        // yields null.
        if ((id.equals("COMM") || id.equals("COM")) && end - start >= 4) {
            String language = new String(data, start + 1, 3, StandardCharsets.ISO_8859_1);
            int descriptionEnd = terminator(data, start + 4, end, encoding);
            String description = new String(data, start + 4, descriptionEnd - start - 4, charset);
            int textBegin = skipTerminator(descriptionEnd, encoding, end);
            // Only the comment text up to its first terminator is kept, whereas text frames keep
            // every value.
            String text = new String(data, textBegin, terminator(data, textBegin, end, encoding) - textBegin, charset);
            return new LocaleTextAttribute(language, description, text);
        }
        // Only the 4-character id is matched, so a 2.2 PIC frame yields null.
        if (id.equals("APIC")) {
            // The MIME type is read as Latin-1 up to a single zero, whatever the frame encoding,
            // which is why encoding 0 is passed here.
            int mimeEnd = terminator(data, textStart, end, 0);
            String mimeType = new String(data, textStart, mimeEnd - textStart, StandardCharsets.ISO_8859_1);
            // There must be room for the MIME terminator and the picture type byte, or no entry is
            // made.
            if (mimeEnd + 2 > end) {
                return null;
            }
            int pictureType = data[mimeEnd + 1] & 0xFF;
            int descriptionStart = mimeEnd + 2;
            int descriptionEnd = terminator(data, descriptionStart, end, encoding);
            String description = new String(data, descriptionStart, descriptionEnd - descriptionStart, charset);
            // Everything after the description's terminator is the image data, copied out of the
            // tag.
            byte[] picture = Arrays.copyOfRange(data, skipTerminator(descriptionEnd, encoding, end), end);
            return new CoverArtEntry(mimeType, description, pictureType, picture);
        }
        return null;
    }

    /** The terminator-separated values of a text frame. */
    private static java.util.List values(byte[] data, int start, int end, int encoding) {
        // An empty body still yields one empty string, so a text entry always has at least one
        // value.
        if (start >= end) {
            return Collections.singletonList("");
        }
        ArrayList values = new ArrayList();
        int position = start;
        // Example: the Latin-1 bytes 'a', 0, 'b' give ["a", "b"]. A trailing terminator ends the
        // loop without adding an empty value.
        while (position < end) {
            int valueEnd = terminator(data, position, end, encoding);
            values.add(new String(data, position, valueEnd - position, charset(encoding)));
            position = skipTerminator(valueEnd, encoding, end);
        }
        return values;
    }

    private static Charset charset(int encoding) {
        // Encoding 1 maps to UTF-16, whose decoder reads a byte-order mark; 2 maps to big-endian
        // UTF-16 and 3 to UTF-8. Encoding 0 and any unknown value fall back to Latin-1.
        switch (encoding) {
            case 1:
                return StandardCharsets.UTF_16;
            case 2:
                return StandardCharsets.UTF_16BE;
            case 3:
                return StandardCharsets.UTF_8;
            default:
                return StandardCharsets.ISO_8859_1;
        }
    }

    /** Index of the next terminator (one zero byte, or an aligned zero pair for UTF-16), or end. */
    private static int terminator(byte[] data, int from, int end, int encoding) {
        boolean wide = encoding == 1 || encoding == 2;
        // For UTF-16 the scan steps two bytes at a time from from, so a zero pair that straddles
        // two characters is not taken for a terminator.
        for (int i = from; i < end; i += wide ? 2 : 1) {
            // A lone zero in the last byte of a wide string does not count as a terminator, and
            // the scan then returns end.
            if (data[i] == 0 && (!wide || (i + 1 < end && data[i + 1] == 0))) {
                return i;
            }
        }
        return end;
    }

    private static int skipTerminator(int index, int encoding, int end) {
        // Steps past a 1-byte or 2-byte terminator but never past end, so an unterminated string
        // leaves the index at end.
        return Math.min(end, index + (encoding == 1 || encoding == 2 ? 2 : 1));
    }

    private static int syncSafe(byte[] data, int offset) {
        // Keeps the low 7 bits of each of 4 bytes, 28 bits in all. For example, 00 00 02 01 gives
        // 2*128+1 = 257, whereas readInt would give 513.
        return ((data[offset] & 0x7F) << 21) | ((data[offset + 1] & 0x7F) << 14) | ((data[offset + 2] & 0x7F) << 7)
                | (data[offset + 3] & 0x7F);
    }

    private static int readInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            // Big-endian: each byte is shifted in from the right, and with length 4 a first byte
            // of 0x80 or more makes the result negative.
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }
}
