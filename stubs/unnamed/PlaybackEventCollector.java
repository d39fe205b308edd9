// Stand-in for the player's analytics collector: times of the events of the current round.
package unnamed;

import android.util.SparseArray;

public final class PlaybackEventCollector {
    public final SparseArray eventTimes = new SparseArray();
}
