/*
 * Wraps a Status as an ApiException so that a failed call can be thrown with it.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** An API call failed with this status. */
public class he extends ApiException {
    public he(Status status) {
        super(status);
    }
}
