package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** Gives the state to save when its owner is saved. */
public interface StateSaver extends SavedStateRegistry.SavedStateProvider {
}
