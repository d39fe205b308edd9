/*
 * Creates a new fragment per request for three fixed pages; any position other than 0 or 1 yields
 * the series page.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/** The three pages of the Vibe home: 0 movies, 1 live, 2 series (the order of its menu buttons). */
public final class VibePagerAdapter extends FragmentPagerAdapter {
    public VibePagerAdapter(FragmentManager manager) {
        // With this behavior only the visible page is resumed; the others stay merely started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new MoviesFragment() : position == 1 ? new LiveFragment() : new SeriesFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
