package unnamed;

/** Makes the track with an id. */
public interface TrackFactory {
    TrackHandle createTrack(String trackId);
}
