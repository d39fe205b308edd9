package unnamed;

/** What the download dialog's yes button asks for. */
public interface DownloadCallback {
    void onDownload();
}
