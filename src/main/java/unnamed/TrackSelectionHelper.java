package unnamed;

/** Builds the adaptive track list of a renderer (see ActionDispatcher.createTracks). */
public final class TrackSelectionHelper {
}
