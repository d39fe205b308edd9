/*
 * Wraps the given list directly; the constructor neither copies nor sorts it.
 */
package unnamed;

import java.util.ArrayList;

/** A parsed subtitle file: its cues sorted by start time. */
public final class CueIndex {
    public final ArrayList entries;

    public CueIndex(ArrayList entries) {
        this.entries = entries;
    }
}
