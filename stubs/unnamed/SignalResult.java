// Stand-in for the ad SDK's generated signals of a query-info request.
package unnamed;

import android.os.Bundle;

public final class SignalResult {
    public String json;
    public String request;
    public String query;
    public Bundle extras;
}
