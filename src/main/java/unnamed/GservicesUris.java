/*
 * Holds the content URI of the Google Services Framework gservices provider.
 */
package unnamed;

import android.net.Uri;

public final class GservicesUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
}
