// Stand-in for Play services' telemetry logging client. Play services is not installed, so every log
// completes at once with a failure.
package unnamed;

import android.content.Context;

public final class TelemetryClient {
    public static final Object API = "ClientTelemetry.API";

    public TelemetryClient(Context context, Object api, TelemetryOptions options, ClientSettings settings) {
    }

    public AsyncResult log(TelemetryData data) {
        AsyncResult result = new AsyncResult();
        result.setException(new IllegalStateException("Play services telemetry is not available"));
        return result;
    }
}
