// Stand-in for the Cast SDK's pending result of one media request sent through a remote client.
package unnamed;

import com.google.android.gms.common.api.Result;

public final class MediaRequest {
    public CastRemoteClient client;
    public Result result;

    // The result is set once; a second result is refused.
    public void setResult(Result result) {
        if (this.result != null) throw new IllegalStateException("Result already set");
        this.result = result;
    }
}
