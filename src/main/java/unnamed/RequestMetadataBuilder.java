/*
 * Mutable builder whose mediaUri, set by callers, is copied into a RequestMetadata built from it.
 */
package unnamed;

import android.net.Uri;

/** Builds the request metadata of a media item (kind 11: from a legacy description). */
public final class RequestMetadataBuilder {
    public final byte kind;
    public Uri mediaUri;

    public RequestMetadataBuilder(byte kind, boolean unused) {
        this.kind = kind;
    }
}
