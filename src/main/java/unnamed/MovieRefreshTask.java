/*
 * Calls the fragment's refresh when executed, which clears its posts and reloads from page one.
 */
package unnamed;

/** Reloads the movies home page after the catalogue was refreshed. */
public final class MovieRefreshTask {
    public final MoviesFragment fragment;

    public MovieRefreshTask(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    public final void execute() {
        fragment.refresh();
    }
}
