// Stand-in for the ad SDK's mediation adapter loader.
package unnamed;

import org.json.JSONObject;

public interface ResponseParser {
    CallbackHolder parse(String adapterClassName, JSONObject config);
}
