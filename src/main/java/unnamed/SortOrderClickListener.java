/*
 * Handles a pick in the live TV sort dialog. The dialog is always dismissed, and only a pick
 * different from the checked item saves its sort value under sort_live and reselects the current
 * category.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.ArrayList;

import lantevik.streambox.activity.LiveTvActivity;

public final class SortOrderClickListener
implements DialogInterface.OnClickListener {
    public final LiveTvActivity activity;
    public final int checkedIndex;
    public final SettingsSession settings;
    public final ArrayList sortValues;

    public SortOrderClickListener(LiveTvActivity activity, int checkedIndex, SettingsSession settings, ArrayList sortValues) {
        this.activity = activity;
        this.checkedIndex = checkedIndex;
        this.settings = settings;
        this.sortValues = sortValues;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which != this.checkedIndex) {
            // which indexes sortValues directly, so the list must hold one Integer per dialog item
            // in the same order; a null entry would throw when unboxed.
            int sortValue = (Integer) this.sortValues.get(which);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.settings.editor;
            editor.putInt("sort_live", sortValue);
            editor.apply();
            LiveTvActivity activity = this.activity;
            // This runs after apply(), whose in-memory update is immediate, so any later read of
            // sort_live already sees the new value.
            activity.selectCategory(activity.selectedCat);
        }
    }
}
