/*
 * Adapts a factory-built parsed result into a CallbackHolder. It pairs the result with a new
 * ForwardingCallback and the original string.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonResponseParser implements ResponseParser {

    public final JsonResultFactory factory;

    public JsonResponseParser(JsonResultFactory factory) {
        this.factory = factory;
    }

    @Override
    public final CallbackHolder parse(String str, JSONObject json) {
        ParsedResult result = this.factory.create(str, json);
        ForwardingCallback forwardingCallback = new ForwardingCallback();
        // Each call creates a new callback, so holders never share one.
        return new CallbackHolder(result, forwardingCallback, str);
    }
}
