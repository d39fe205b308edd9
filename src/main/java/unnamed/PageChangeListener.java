package unnamed;

import androidx.viewpager.widget.ViewPager;

import lantevik.streambox.activity.ui.VibeUIActivity;

/** Highlights the Vibe home's menu button of the page shown. */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final VibeUIActivity activity;
    public final byte kind;

    public PageChangeListener(VibeUIActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.highlightMenu(position);
    }
}
