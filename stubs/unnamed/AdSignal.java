// Stand-in for the ad SDK's attestation signal message (its flags only).
package unnamed;

public final class AdSignal {
    public long flags;

    public static AdSignalBuilder newBuilder() {
        return new AdSignalBuilder();
    }

    /** Field 1 (flags) as a varint; anything else is invalid. */
    public static AdSignal parseFrom(byte[] bytes, ProtoRegistry registry) throws InvalidProtoException {
        AdSignal signal = new AdSignal();
        if (bytes.length == 0) return signal;
        // Protobuf would keep other fields, but here any message that does not open with field 1
        // throws.
        if (bytes[0] != 8) throw new InvalidProtoException("unexpected field");
        long value = 0;
        for (int i = 1, shift = 0; i < bytes.length; i++, shift += 7) {
            value |= (long) (bytes[i] & 0x7f) << shift;
            if ((bytes[i] & 0x80) == 0) break;
        }
        signal.flags = value;
        return signal;
    }
}
