/*
 * An immutable wrapper that only holds the output config it was built with.
 */
package unnamed;

/** The output side of a session, as its config describes it. */
public final class OutputImpl {
    public final OutputConfig config;

    public OutputImpl(OutputConfig config) {
        this.config = config;
    }
}
