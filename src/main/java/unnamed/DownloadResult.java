package unnamed;

import android.net.Uri;

/** The outcome of a download, named by its uri. */
public final class DownloadResult {
    public final Uri uri;

    public DownloadResult(Uri uri) {
        this.uri = uri;
    }
}
