/*
 * Immutable snapshot of the builder's media URI, copied at construction.
 */
package unnamed;

import android.net.Uri;

public final class RequestMetadata {
    public final Uri mediaUri;

    public RequestMetadata(RequestMetadataBuilder builder) {
        this.mediaUri = builder.mediaUri;
    }
}
