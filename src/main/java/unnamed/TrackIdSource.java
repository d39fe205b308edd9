package unnamed;

/** Hands out the track ids of a stream's elementary streams. */
public interface TrackIdSource {
}
