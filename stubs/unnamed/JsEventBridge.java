// Stand-in for an ad SDK's bridge that fires events into an ad's JavaScript; nothing runs here.
package unnamed;

import org.json.JSONObject;

public final class JsEventBridge {

    public void b(String event, JSONObject payload) {
    }
}
