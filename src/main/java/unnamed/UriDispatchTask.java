/*
 * Captures a request code, Uri, replace flag and Bundle so that a later run can forward all four
 * to the TabCallback held in field w of the given de0.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class UriDispatchTask implements Runnable {
    public final Uri uri;
    public final de0 mediaBrowserService;
    public final boolean replace;
    public final int requestCode;
    public final Bundle bundle;

    public UriDispatchTask(de0 mediaBrowserService, int requestCode, Uri uri, boolean replace, Bundle bundle) {
        this.mediaBrowserService = mediaBrowserService;
        this.requestCode = requestCode;
        this.uri = uri;
        this.replace = replace;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        // The callback is read when run executes, not at construction, so it uses whatever w holds
        // at that moment.
        TabCallback callback = mediaBrowserService.w;
        callback.onValidationResult(requestCode, uri, replace, bundle);
    }
}
