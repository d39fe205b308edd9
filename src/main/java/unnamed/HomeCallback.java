package unnamed;

import lantevik.streambox.activity.ui.ChristmasActivity;

/**
 * Dialog answers of the Christmas home. Kind 0: the account dialog's logout. Kinds 2, 4 and 6:
 * reload series, movies or live TV after the "reload?" dialog.
 */
public final class HomeCallback implements ReloadCallback, AccountCallback {
    public final ChristmasActivity activity;
    public final byte kind;

    public HomeCallback(ChristmasActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReload(String id) {
        switch (kind) {
            case 2:
                activity.fetchSeriesData();
                return;
            case 4:
                activity.fetchMoviesData();
                return;
            default:
                activity.fetchLiveData();
        }
    }

    @Override
    public void logout() {
        new DialogCallback(activity, (byte) 0).logout();
    }
}
