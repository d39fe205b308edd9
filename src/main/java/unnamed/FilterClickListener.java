/*
 * Handles clicks in one of two modes fixed by the constructor: without an activity it acts as a
 * filter dialog button, and with a FilterActivity the action byte picks finishing the activity,
 * hiding or showing its category list, or opening the filter dialog.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.FilterActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final byte action;
    public final FilterActivity activity;
    public int filterYour;
    public CachePolicy settings;
    public ReloadListener callback;

    /** The filter dialog's cancel (0) and submit (1) buttons; submit saves the order and reloads. */
    public FilterClickListener(int filterYour, CachePolicy settings, ReloadListener callback, byte action) {
        this.action = action;
        this.activity = null;
        this.filterYour = filterYour;
        this.settings = settings;
        this.callback = callback;
    }

    public FilterClickListener(FilterActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity == null) {
            DialogHelper.dismissCurrentDialog();
            // filterYour 1, 2 or 3 picks the live, movie or series order key; other values give
            // null, so the dialog still closes but nothing is saved or reloaded.
            String key = filterYour == 1 ? "live_order" : filterYour == 2 ? "movie_order" : filterYour == 3 ? "series_order" : null;
            if (action == 1 && key != null) {
                // Saves true only when DialogHelper.filterOrder is Boolean.TRUE; a null or false
                // value saves false.
                settings.putBoolean(key, Boolean.TRUE.equals(DialogHelper.filterOrder));
                callback.onReload();
            }
            return;
        }
        int i = FilterActivity.DEFAULT_VALUE;
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.catListLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.catListLayout.setVisibility(View.VISIBLE);
                break;
            default:
                DialogHelper.showFilterDialog(this.activity, 1, new FilterChannelClickHandler(this.activity, (byte) 1));
                break;
        }
    }
}
