package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    
    /**
     * Converts the given object into its JSON representation.
     *
     * @param object the object to convert
     * @return the {@link JSONObject} representation of the object
     * @throws JSONException if building the JSON fails
     */
    JSONObject toJson(Object object) throws JSONException;
}
