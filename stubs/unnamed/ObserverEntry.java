// Stand-in for Room's invalidation observer wrapper: told the ids of the tables that changed.
package unnamed;

import java.util.Set;

public interface ObserverEntry {
    void notifyChanged(Set tableIds);
}
