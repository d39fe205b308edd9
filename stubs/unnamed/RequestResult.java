// Stand-in for the Cast SDK's result of one media request: its status.
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class RequestResult implements Result {
    public final Status status;

    public RequestResult(Status status) {
        this.status = status;
    }

    public RequestResult(MediaRequest request, Status status) {
        this(status);
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
