/*
 * Shows the reload prompt for the movies and, on yes, runs a ContentLoader for this fragment's
 * activity.
 */
package unnamed;

/**
 * Asks whether to reload the movies; on yes the VOD categories and streams are downloaded again,
 * with the movies home showing the progress (TypedHolder kind 15).
 */
public final class ActionDialog implements ReloadCallback {
    public final MoviesFragment fragment;

    public ActionDialog(MoviesFragment fragment) {
        this.fragment = fragment;
    }

    public final void show() {
        DialogHelper.showReloadDialog(fragment.getActivity(), "date_movies", this);
    }

    @Override
    public final void onReload(String id) {
        // The fragment may have lost its activity while the dialog was open; in that case nothing
        // is reloaded.
        if (fragment.getActivity() == null) return;
        new ContentLoader((HostActivity) fragment.F(), new TypedHolder(fragment, (byte) 15), (byte) 1).execute();
    }
}
