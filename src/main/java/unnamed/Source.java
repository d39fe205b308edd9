package unnamed;

/** A media or data source handed to listeners and factories. */
public interface Source {
    /** Told of a transport fault; a source that owns no transport ignores it. */
    default void reportError(Exception error) {
    }
}
