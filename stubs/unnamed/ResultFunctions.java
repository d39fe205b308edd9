// Stand-in for the ad SDK's result steps: unwrap an ExecutionException, parse a JSON response.
package unnamed;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultFunctions {
    public static final AsyncFunction UNWRAP_EXECUTION = e -> Futures.immediateFailedFuture(((Throwable) e).getCause() != null ? ((Throwable) e).getCause() : (Throwable) e);

    public static final Function PARSE = input -> {
        try {
            return input instanceof String ? new JSONObject((String) input) : input;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    };
}
