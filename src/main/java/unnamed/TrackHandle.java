package unnamed;

/** A track made by a TrackFactory. */
public interface TrackHandle {
}
