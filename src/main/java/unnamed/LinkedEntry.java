package unnamed;

import java.util.ArrayList;

/** One key's group in a grouped linked map: its values and its neighbours in the circular list. */
public final class LinkedEntry {
    public final PoolableKey key;
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(PoolableKey key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
