package unnamed;

/** One part of a snapshot. */
public final class Part {
}
