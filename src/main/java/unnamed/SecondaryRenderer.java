package unnamed;

import androidx.lifecycle.ViewModel;

/** Keeps a loader manager's loaders across configuration changes. */
public final class SecondaryRenderer extends ViewModel {
}
