/*
 * The byte constructor always leaves both mappers null, and the mapper constructor always sets
 * kind 1.
 */
package unnamed;

/**
 * Kind 0: the player log collector's sink. Otherwise the ad SDK's event log, built from its
 * mappers, which opens one LogEvent per call and counts failure codes.
 */
public final class LogSink {
    public final byte kind;
    public final JsonMapper mapper;
    public final ModelMapper modelMapper;

    public LogSink(byte kind) {
        this.kind = kind;
        this.mapper = null;
        this.modelMapper = null;
    }

    public LogSink(JsonMapper mapper, ModelMapper modelMapper) {
        this.kind = 1;
        this.mapper = mapper;
        this.modelMapper = modelMapper;
    }

    /**
     * Each call returns a new LogEvent of the given type; nothing is cached or reused.
     */
    public final LogEvent openEvent(int type) {
        return new LogEvent(type);
    }

    /** Records a bare failure code; the SDK's reporting is not part of this app. */
    public final void record(int code) {
    }
}
