/*
 * Plain state holder; callers add TrackSlot entries to queues and set released and pendingError
 * themselves.
 */
package unnamed;

import java.util.ArrayList;

/** The tracks of a period being loaded, by track index; released once the period is. */
public final class TrackHolder {
    public final ArrayList<TrackSlot> queues = new ArrayList<>();
    public boolean released;
    public LoadError pendingError;
}
