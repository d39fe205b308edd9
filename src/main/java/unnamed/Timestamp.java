/*
 * Declares the queries a timeline must answer and derives navigation from them: window order here
 * is plain index order, and the repeat mode decides what follows the last window or precedes the
 * first. EMPTY has no windows or periods, so every lookup by index on it throws.
 */
package unnamed;

/**
 * A timeline: the windows (playlist items) and periods the player can play, in order. Index
 * answers are -1 when there is no such window.
 */
public abstract class Timestamp {
    public static final Timestamp EMPTY = new Timestamp() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);

    public boolean isEmpty() {
        return getWindowCount() == 0;
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // The uid must belong to this timeline; an unknown one yields index -1, which is passed to
        // getPeriod unchanged.
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /** repeatMode 0 off, 1 one, 2 all. */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) return windowIndex;
        // With 3 windows, from 0 the next is 1; from 2 it is -1 with repeat off, 0 with repeat
        // all, and 2 with repeat one.
        if (windowIndex != getLastWindowIndex(shuffleModeEnabled)) return windowIndex + 1;
        return repeatMode == 2 ? getFirstWindowIndex(shuffleModeEnabled) : -1;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) return windowIndex;
        // Mirrors getNextWindowIndex: from the first window, repeat all wraps to the last and
        // repeat off gives -1.
        if (windowIndex != getFirstWindowIndex(shuffleModeEnabled)) return windowIndex - 1;
        return repeatMode == 2 ? getLastWindowIndex(shuffleModeEnabled) : -1;
    }
}
