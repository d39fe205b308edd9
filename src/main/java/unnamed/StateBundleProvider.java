/*
 * One method that builds and returns the Bundle holding its owner's state.
 */
package unnamed;

import android.os.Bundle;

/** Gives the state to save when its owner is saved. */
public interface StateBundleProvider {
    Bundle saveState();
}
