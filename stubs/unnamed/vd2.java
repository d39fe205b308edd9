// Stand-in for media3's LoadEventInfo as the copied DASH manifest callback builds it; playback uses the real media3 classes.
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public final class vd2 {
    public final Object dataSpec;
    public final Uri uri;
    public final Map responseHeaders;
    public final long elapsedRealtimeMs;
    public final long loadDurationMs;
    public final long bytesLoaded;

    public vd2(Object dataSpec, long elapsedRealtimeMs) {
        // The uri is left null here, whereas media3's short LoadEventInfo constructor takes the
        // data spec's uri and a load task id.
        this(dataSpec, null, Collections.emptyMap(), elapsedRealtimeMs, 0, 0);
    }

    public vd2(Object dataSpec, Uri uri, Map responseHeaders, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
        this.bytesLoaded = bytesLoaded;
    }
}
