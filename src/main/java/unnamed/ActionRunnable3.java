/*
 * Glossy home callbacks chosen by kind. Each interface method picks its own action, and onDownload
 * and logout act the same whatever the kind.
 */
package unnamed;

import lantevik.streambox.activity.ui.GlossyActivity;

/**
 * Dialog answers of the Glossy home. Kind 0 ("download live TV first?"): downloads it. Kind 1: the
 * account dialog's logout. Kinds 2, 3 and 7: reload live TV, movies or series after the "reload?" dialog.
 */
public final class ActionRunnable3 implements DownloadCallback, ReloadCallback, AccountCallback {
    public final GlossyActivity activity;
    public final byte kind;

    public ActionRunnable3(GlossyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDownload() {
        activity.fetchLiveData();
    }

    @Override
    public void onReload(String id) {
        // Kinds 3 and 7 reload movies or series; every other kind, 2 included, reloads live TV.
        switch (kind) {
            case 3:
                activity.fetchMoviesData();
                return;
            case 7:
                activity.fetchSeriesData();
                return;
            default:
                activity.fetchLiveData();
        }
    }

    @Override
    public void logout() {
        // Logout goes through a DialogCallback of kind 0 built on this activity.
        new DialogCallback(activity, (byte) 0).logout();
    }
}
