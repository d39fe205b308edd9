/*
 * Writes its two stored strings under two fixed keys into the "pii" child object of the JSON
 * object it receives.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class DoritosPayload implements BundleWriter {
    public final String doritos;
    public final String doritosV2;

    public DoritosPayload(String doritos, String doritosV2) {
        this.doritos = doritos;
        this.doritosV2 = doritosV2;
    }

    @Override
    public final void putDoritosInfo(Object object) {
        try {
            // A JSONException from fetching the child or from either put is logged rather than
            // thrown, so the object may be left with only the first key written.
            JSONObject piiObject = EpgTimeUtils.childObject("pii", ((JSONObject)object));
            piiObject.put("doritos", this.doritos);
            piiObject.put("doritos_v2", this.doritosV2);
        }
        catch(JSONException e) {
            ConnectionUtils.logError("Failed putting doritos string.");
        }
    }
}
