package unnamed;

/** The configuration of a session's source. */
public final class SourceConfig {
}
