/*
 * Pairs a listener with a fixed row index, so each poster click reports both the row and the
 * poster's position in it.
 */
package unnamed;

/** Forwards a poster click in row {@link #row} to the screen showing the rows. */
public final class MediaClickHandler {
    public final Listener listener;
    public final int row;

    public MediaClickHandler(Listener listener, int row) {
        this.listener = listener;
        this.row = row;
    }

    /** A screen of poster rows. */
    public interface Listener {
        void openMovie(int row, int position);

        void openSeries(int row, int position);
    }
}
