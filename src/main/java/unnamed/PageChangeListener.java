/*
 * Keeps the menu highlight in step with the pager and handles the menu buttons' clicks in one
 * object.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.ui.VibeUIActivity;

/**
 * Highlights the Vibe home's menu button of the page shown. As a click listener, kinds 0-2 show
 * the movies, live or series page, 3 opens the profile and 4 the notifications.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener implements View.OnClickListener {
    public final VibeUIActivity activity;
    public final byte kind;

    public PageChangeListener(VibeUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        // This runs on every page change, whether it comes from a swipe or from setCurrentItem
        // after a click, so highlighting happens in this one place.
        activity.highlightMenu(position);
    }

    @Override
    public final void onClick(View view) {
        if (kind < 3) {
            // The kind doubles as the page index: 0, 1 or 2.
            activity.pager.setCurrentItem(kind);
        } else {
            // Kind 3 opens the profile, and 4 or any higher value opens the notifications.
            activity.startActivity(new Intent(activity, kind == 3 ? ProfileActivity.class : NotificationsActivity.class));
        }
    }
}
