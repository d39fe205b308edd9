// Stand-in for the ad SDK's tracker of one ad event (unit, response, outcome, error).
package unnamed;

import java.util.HashMap;

public final class EventTracker {
    public final HashMap<String, Object> fields = new HashMap<>();

    public void setSuccess(boolean success) {
        fields.put("success", success);
    }

    public void setError(String error) {
        fields.put("error", error);
    }

    public void setException(Throwable error) {
        fields.put("exception", error);
    }

    public void setAdError(AdError error) {
        fields.put("ad_error", error.code);
    }

    public void setAdUnit(String adUnit) {
        fields.put("ad_unit", adUnit);
    }

    public void setResponseId(String responseId) {
        fields.put("response_id", responseId);
    }

    public HashMap<String, Object> build() {
        return new HashMap<>(fields);
    }
}
