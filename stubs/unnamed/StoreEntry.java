// Stand-in for one analytics connector listener: the event names it wants.
package unnamed;

import java.util.HashSet;

public final class StoreEntry {
    public final HashSet<String> names = new HashSet<>();
}
