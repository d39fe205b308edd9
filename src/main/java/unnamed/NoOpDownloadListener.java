/*
 * Supplies one shared DownloadListener whose onDownloadStart does not act on the download or its
 * arguments.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {
    public static final NoOpDownloadListener INSTANCE;

    static {
        INSTANCE = new NoOpDownloadListener();
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        int mode = WebViewConfig.DEFAULT_MODE;
    }
}
