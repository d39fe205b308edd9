/*
 * A single-method hook with no arguments and no result.
 */
package unnamed;

/** Asked to load the current page again (retry after a failure). */
public interface RetryListener {
    void reload();
}
