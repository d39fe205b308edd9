/*
 * Turns a five-argument frame check into the id predicate PacketParser takes, then parses the
 * given bytes with it.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Decodes one ID3 tag, keeping only the frames the predicate accepts (null keeps all). */
public final class PacketDecoder {
    public final FiveIntCheck framePredicate;

    public PacketDecoder(FiveIntCheck framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** The frames of the tag in the first size bytes of data, or null if they hold no ID3 tag. */
    public Packet decode(int size, byte[] data) {
        // The version is tag header byte 3. With 3 or fewer bytes it is 0, and the parser rejects
        // such short input anyway.
        int version = size > 3 ? data[3] : 0;
        FiveIntCheck check = framePredicate;
        PacketParser parser = new PacketParser(check == null ? null : id -> {
            String s = (String) id;
            // The id characters are passed one by one, and a three-character version 2.2 id gets 0
            // as its fourth.
            return check.check(version, s.charAt(0), s.charAt(1), s.charAt(2), s.length() > 3 ? s.charAt(3) : 0);
        });
        // Wrapping sets the buffer's limit to size, and the parser copies only up to that limit.
        return parser.createFromBuffer(null, ByteBuffer.wrap(data, 0, size));
    }
}
