/*
 * Fragment base whose isReady is true only while the fragment is added, not being removed, and
 * attached to an activity.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** A fragment that can tell whether it is still attached and usable. */
public class BaseFragment extends Fragment {
    public boolean isReady() {
        return isAdded() && !isRemoving() && getActivity() != null;
    }
}
