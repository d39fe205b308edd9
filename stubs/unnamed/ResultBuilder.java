// Stand-in for the ad SDK's builder of an engine load result.
package unnamed;

import java.util.HashMap;

public final class ResultBuilder {
    private final HashMap<String, Object> values = new HashMap<>();

    public ResultBuilder setError(String error) {
        values.put("error", error);
        return this;
    }

    public ResultBuilder setSuccess(boolean success) {
        values.put("success", success);
        return this;
    }

    public Object build() {
        return new HashMap<>(values);
    }
}
