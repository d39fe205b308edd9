/*
 * Passes the starting capacity through to the constructor of androidx ArrayMap.
 */
package unnamed;

import androidx.collection.ArrayMap;

/** An ArrayMap made with a starting capacity. */
public final class oi extends ArrayMap {
    public oi(int capacity) {
        super(capacity);
    }
}
