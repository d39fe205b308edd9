package unnamed;

/** The configuration of a session's output. */
public final class OutputConfig {
}
