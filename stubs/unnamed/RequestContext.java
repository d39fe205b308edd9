// Stand-in for the ad SDK's context of one ad request: its info, cache, executor and extras.
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

public final class RequestContext {
    public RequestInfo info;
    public AdCache cache;
    public Executor executor;
    public final Bundle extras = new Bundle();
}
