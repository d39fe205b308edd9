/*
 * Interface for byte encoders fed through update with a continuation; encodeToBytes sends one
 * range through update into a WrappedCallback around a fresh builder, then wraps the built result.
 */
package unnamed;

public interface ByteEncoder {

    default Receiver encodeToBytes(int outputLength, byte[] change, int changeLength) {
        sz1 outputBuffer = vz1.n();
        WrappedCallback outputCallback = new WrappedCallback(outputBuffer, (byte) 5);
        update(change, 0, changeLength, ParseOptions.DEFAULT, outputCallback);
        return new ChunkReceiver(outputBuffer.build());
    }

    default void reset() {
    }

    int getMode();

    void update(byte[] buffer, int offset, int length, ParseOptions hint, Consumer2 continuation);
}
