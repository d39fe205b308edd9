/*
 * On each tab selection it builds an AdManager for the activity's date tab at that index and
 * executes it; the index must lie within dateTabs.
 */
package unnamed;

import lantevik.streambox.activity.CatchUpEpgActivity;

/** A tapped catch-up day tab shows that day's programmes. */
public final class EpgSeasonListener implements IntListener {
    public final CatchUpEpgActivity activity;

    public EpgSeasonListener(CatchUpEpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index) {
        new AdManager(activity, activity.dateTabs.get(index), (byte) 0).execute();
    }
}
