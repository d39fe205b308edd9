// Stand-in for the ad SDK's mediation adapter factory: builds an adapter from its class name and config.
package unnamed;

import org.json.JSONObject;

public interface JsonResultFactory {
    ParsedResult create(String adapterClassName, JSONObject config);
}
