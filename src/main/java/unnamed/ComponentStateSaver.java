/*
 * Provides a saved-state Bundle for a HostActivity, with behaviour chosen by mode. Mode 0 records
 * the activity's result registry: registered keys with their request codes, launched keys and
 * pending results. Any other mode lowers the lifecycle state as far as it will go, sends ON_STOP
 * and returns an empty bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class ComponentStateSaver implements StateBundleProvider {

    public final byte mode;
    public final HostActivity activity;

    public ComponentStateSaver(HostActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        switch (mode) {
            case 0: {
                Bundle outState = new Bundle();
                ResultRegistry dispatcher = activity.resultRegistry;

                // Save the registered keys and their request codes.
                outState.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS",
                        new ArrayList<>(dispatcher.keyToRequestCode.values()));
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS",
                        new ArrayList<>(dispatcher.keyToRequestCode.keySet()));

                // Save launched requests.
                outState.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS",
                        new ArrayList<>(dispatcher.launchedKeys));

                // Save unclaimed results.
                outState.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT",
                        new Bundle(dispatcher.pendingResults));

                return outState;
            }
            default:
                // Lower the state until nothing changes, then dispatch ON_STOP.
                while (HostActivity.lowerState(activity.getStateManager())) {
                }
                activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
        }
    }
}
