/*
 * When the user confirms, onDownload starts the activity's live data fetch; the activity and kind
 * are fixed at construction.
 */
package unnamed;

import lantevik.streambox.activity.ui.VUIActivity;

/** "Download live TV first?" on the V UI home: yes downloads it. */
public final class ConfirmListener implements DownloadCallback {
    public final VUIActivity activity;
    public final byte kind;

    public ConfirmListener(VUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDownload() {
        activity.fetchLiveData();
    }
}
