/*
 * Contract with a setup call taking a timestamp mapper, track host and id generator, plus a data
 * call.
 */
package unnamed;

/** Reads a timed payload (such as ID3 in a transport stream) into one output track. */
public interface TimedPayloadReader {
    void prepare(TimestampMapper adjuster, TrackHost host, TrackIdGenerator idGenerator);

    void writeBuffer(ByteArrayReader data);
}
