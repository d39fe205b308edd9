package unnamed;

/** A set of attributes. */
public final class ak {
}
