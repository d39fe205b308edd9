/*
 * Connects the download dialog's answer to the Christmas home: onDownload calls the activity's
 * fetchLiveData and does nothing else.
 */
package unnamed;

import lantevik.streambox.activity.ui.ChristmasActivity;

/** "Download live TV first?" on the Christmas home: yes downloads it. */
public final class DialogActionListener implements DownloadCallback {
    public final ChristmasActivity activity;
    public final byte kind;

    public DialogActionListener(ChristmasActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onDownload() {
        activity.fetchLiveData();
    }
}
