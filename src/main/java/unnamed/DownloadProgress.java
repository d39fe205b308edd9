package unnamed;

import lantevik.streambox.activity.DownloadService;

/** How far the running download has got, for the service's notification. */
public final class DownloadProgress {
    public DownloadService service;
    public long bytesRead;
    public long contentLength;
}
