package unnamed;

/** One event of a TrackDescriptor's event stream. */
public final class TrackEntry {
}
