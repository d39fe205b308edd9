/*
 * Single-method contract mapping a requested position in microseconds to one the stream can serve.
 */
package unnamed;

/** Turns a seek position into the stream's own position, kept inside the stream. */
public interface TimestampConverter {
    long clampPosition(long positionUs);
}
