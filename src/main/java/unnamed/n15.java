package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** An owner of view models whose saved-state handles SavedStateController keeps. */
public interface n15 extends ViewModelStoreOwner {
}
