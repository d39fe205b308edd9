package unnamed;

/** A nested message type of a repeated or message field. */
public final class NestedConfig {
}
