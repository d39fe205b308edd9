package unnamed;

/** Options a SourceFactory makes a source with; the defaults carry none. */
public final class SourceOptions {
}
