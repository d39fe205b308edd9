// Stand-in for the ad SDK's source of request signals.
package unnamed;

import org.json.JSONObject;

public interface SignalSource {
    JSONObject getSignals();
}
