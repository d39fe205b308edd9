/*
 * An empty Fragment subclass; subclasses inherit only Fragment's behaviour.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class AppFragment extends Fragment {
}
