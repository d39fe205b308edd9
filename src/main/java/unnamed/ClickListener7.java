/*
 * Handles the live TV screen's toolbar and panel buttons. Filter screens open through the
 * activity's resultLauncher, so their results return to it. The sort dialog builds its choices
 * from the settings and adds the watched order only when the provider config enables it.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Arrays;

import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LiveTvActivity;

/** Kind 0: back; 1: closes the category list; 2: toggles it; 3: opens the filter grid; 4: the category filter; 5: the sort order. */
public final class ClickListener7 implements View.OnClickListener {
    public final LiveTvActivity activity;
    public final byte kind;

    public ClickListener7(LiveTvActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveTvActivity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
                a.categoryPanel.setVisibility(View.GONE);
                return;
            case 2:
                // Toggles the panel: a visible panel hides, and an invisible or gone one shows.
                a.categoryPanel.setVisibility(a.categoryPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 3:
                // The playlist page opens its own filter screen, and any other pageType opens the
                // general one.
                a.resultLauncher.launch(new Intent(a, "playlist".equals(a.pageType) ? FilterPlaylistActivity.class : FilterActivity.class));
                return;
            case 5: {
                SettingsSession s = new SettingsSession(a, (byte) 1);
                // 5 is the watched order (LoadLiveStreamsTask), offered only where the provider enables it
                ArrayList<Integer> values = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
                if (s.getConfig().isEnabled("ch_sort_watched")) values.add(5);
                // The checked row is the stored value's position in values. A stored 5 with the
                // option enabled gives 4, and a value that is not offered gives -1, so no row is
                // checked.
                int checked = values.indexOf(((SharedPreferences) s.preferences).getInt("sort_live", 0));
                // Labels are cut to the number of offered values, so the fifth label appears only
                // when value 5 is present.
                CharSequence[] labels = Arrays.copyOf(a.getResources().getTextArray(R.array.sort_live_labels), values.size());
                new AlertDialogBuilder(a).setSingleChoiceItems(labels, checked, new SortOrderClickListener(a, checked, s, values)).show();
                return;
            }
            default:
                // Kind 4 and any unlisted kind open the category filter for live.
                a.resultLauncher.launch(new Intent(a, FilterCategoriesActivity.class).putExtra("cat_type", "live"));
        }
    }
}
