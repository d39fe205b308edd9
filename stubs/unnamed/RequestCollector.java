// Stand-in for the ad SDK's collector of a set of request signals.
package unnamed;

import java.util.Set;

public final class RequestCollector {
    public RequestCollector(Set signals) {
    }
}
