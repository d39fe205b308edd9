// Stand-in for Play services' messenger RPC that sends a request Bundle; every send fails here.
package unnamed;

import android.os.Bundle;

public final class BundleSender {

    public PendingResultTask a(Bundle request) {
        return PendingResultTask.failed(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
    }
}
