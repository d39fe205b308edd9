/*
 * Interface for a callback that takes a time in microseconds and a reader over one message's
 * payload bytes.
 */
package unnamed;

/** Receives the payload of one timed message (SEI or similar) read from a stream. */
public interface CancelHandler {
    void dispatch(long timeUs, ByteReader reader);
}
