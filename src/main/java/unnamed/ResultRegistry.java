/*
 * Request bookkeeping held in three public collections that callers read and update directly;
 * HashMap, ArrayList and Bundle add no locking of their own.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/** The activity-result requests of an activity: each key's request code, the keys launched, and results not yet claimed. */
public final class ResultRegistry {
    public final HashMap<String, Integer> keyToRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Bundle pendingResults = new Bundle();
}
