package unnamed;

import android.net.Uri;

public final class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata(new RequestMetadataBuilder((byte) 11, false));
    public final Uri mediaUri;

    public RequestMetadata(RequestMetadataBuilder builder) {
        this.mediaUri = builder.mediaUri;
    }
}
