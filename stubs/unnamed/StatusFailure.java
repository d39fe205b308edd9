// Stand-in for Play services' ApiException: a failed call's Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusFailure extends Exception {
    public final Status status;

    public StatusFailure(Status status) {
        // A null status message shows as "null" here, where ApiException puts an empty string.
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
