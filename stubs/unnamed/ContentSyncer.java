// Stand-in for the ad SDK's click/impression URI tracker state.
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentSyncer {
    public final ArrayList pendingUris = new ArrayList();
    public final ArrayList knownUris = new ArrayList();
    public final AtomicInteger counter = new AtomicInteger();
    public Object tracker = new Tracker();
    public String baseUrl = "";
    public boolean enabled;

    /** Whether uri's host and path match one of the known or pending patterns. */
    public static boolean isKnownUri(Uri uri, ArrayList known, ArrayList pending) {
        String s = uri.getHost() + uri.getPath();
        for (Object p : known) if (s.contains(String.valueOf(p))) return true;
        for (Object p : pending) if (s.contains(String.valueOf(p))) return true;
        return false;
    }

    /** uri with the tracking base's query flag set to value. */
    public static Uri buildTrackingUri(Uri uri, String base, String value) {
        return uri.buildUpon().appendQueryParameter(base, value).build();
    }
}
