package unnamed;

/** A nested message type, named in its parent's message info. */
public final class NestedEntry {
}
