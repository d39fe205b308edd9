// Stand-in for the ad SDK's collector of a set of request signals.
package unnamed;

import java.util.Set;

public final class RequestCollector {
    public final Set signals;

    public RequestCollector(Set signals) {
        this.signals = signals;
    }
}
