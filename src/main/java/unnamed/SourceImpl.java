/*
 * Keeps its SourceConfig. reportError is not overridden, so transport faults go to the default,
 * which does nothing.
 */
package unnamed;

/** The source side of a session, as its config describes it. */
public final class SourceImpl implements Source {
    public final SourceConfig config;

    public SourceImpl(SourceConfig config) {
        this.config = config;
    }
}
