package unnamed;

import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.LiveTvActivity;

/** Kind 0: back; 1: closes the category list; 2: toggles it; 3: opens the filter; 4: the category filter. */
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
                a.categoryPanel.setVisibility(a.categoryPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            case 3:
                a.resultLauncher.launch(new Intent(a, FilterActivity.class));
                return;
            default:
                a.resultLauncher.launch(new Intent(a, FilterCategoriesActivity.class).putExtra("cat_type", "live"));
        }
    }
}
