package unnamed;

/** A group of parts of a snapshot. */
public final class PartGroup {
}
