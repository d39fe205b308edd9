// Stand-in for the iterator of Room's observer map (entries of observer to ObserverEntry).
package unnamed;

import java.util.Iterator;
import java.util.Map;

public interface MapIterator extends Iterator<Map.Entry> {
}
