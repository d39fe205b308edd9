package unnamed;

/** Data a track selection carries. */
public final class SelectionData {
}
