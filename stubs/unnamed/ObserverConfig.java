// Stand-in for the ad SDK's configuration of the observers of an ad's events.
package unnamed;

import java.util.Set;

public final class ObserverConfig {

    public final Set observers;

    public ObserverConfig(Set observers) {
        this.observers = observers;
    }
}
