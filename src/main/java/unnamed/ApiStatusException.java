/*
 * Wraps a Play services Status in an exception by handing it to the superclass.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ApiStatusException extends he {
    public ApiStatusException(Status status) {
        super(status);
    }
}
