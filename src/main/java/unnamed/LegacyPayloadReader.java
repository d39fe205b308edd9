package unnamed;

/** The older entry points of a timed payload reader. */
public interface LegacyPayloadReader {
    void prepareOutput(TimestampMapper adjuster, TrackHost host, TrackIdGenerator idGenerator);

    void sendSample(ByteArrayReader data);

    OutputSpec getOutput();
}
