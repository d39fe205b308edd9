/*
 * A ViewModel holding one flag fixed at construction; as a ViewModel it survives the recreation of
 * its owner.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

/** Keeps a fragment manager's retained state across configuration changes. */
public final class PrimaryRenderer extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public PrimaryRenderer(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
