/*
 * Base for a calendar fragment: subclasses supply setCurrentMonth, and the public views and
 * resolveString let other code reach its layout and strings.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/** A month calendar that switches between day and year selection. */
public abstract class PickerFragment extends Fragment {
    public View daySelectionView;
    public RecyclerView recyclerView;

    public final String resolveString(int resId) {
        return getString(resId);
    }

    /** Scrolls the month list to the month. */
    public abstract void setCurrentMonth(Month month);
}
