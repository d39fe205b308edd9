/*
 * Default methods chain so an implementer overrides only its own role: readShort falls to
 * readUnsignedShort, readFully to readBytes, and onActivityResult and onPermissionsResult to
 * onResult, which ends in deliverIntentSenderResult. Reads that are not overridden throw
 * UnsupportedOperationException, while results that are not overridden are dropped silently.
 */
package unnamed;

/**
 * A merged reader: a big-endian byte reader over an image header (the read methods and skip), or a
 * taker of an activity, permission or intent-sender result. Implementers override what they are.
 */
public interface Reader {
    default short readUnsignedByte() throws EndOfStreamException {
        throw new UnsupportedOperationException();
    }

    default int readUnsignedShort() throws EndOfStreamException {
        throw new UnsupportedOperationException();
    }

    default int readShort() throws EndOfStreamException {
        return readUnsignedShort();
    }

    /** Reads up to count bytes into buffer; returns how many were read. */
    default int readBytes(int count, byte[] buffer) {
        throw new UnsupportedOperationException();
    }

    default int readFully(int count, byte[] buffer) throws EndOfStreamException {
        return readBytes(count, buffer);
    }

    default long skip(long count) {
        throw new UnsupportedOperationException();
    }

    default void onResult(Object result) {
        deliverIntentSenderResult(result);
    }

    default void onActivityResult(Object result) {
        onResult(result);
    }

    default void onPermissionsResult(Object result) {
        onResult(result);
    }

    /**
     * Empty end of the result chain: a result is lost here unless onResult or this method is
     * overridden.
     */
    default void deliverIntentSenderResult(Object result) {
    }
}
