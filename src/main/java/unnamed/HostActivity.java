package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of the app's activities: a fragment activity with its activity-result registry and the
 * lifecycle its observers follow.
 */
public abstract class HostActivity extends AppCompatActivity implements LifecycleSource {
    public final ResultRegistry resultRegistry = new ResultRegistry();
    public final ia2 lifecycleRegistry = new ia2(this);

    public final FragmentManager getStateManager() {
        return getSupportFragmentManager();
    }

    /** Moves every started fragment (and its view), nested ones too, down to created; true if any moved. */
    public static boolean lowerState(FragmentManager manager) {
        boolean lowered = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) continue;
            if (fragment.getHost() != null) lowered |= lowerState(fragment.getChildFragmentManager());
            if (fragment.getView() != null) lowered |= lower(fragment.getViewLifecycleOwner().getLifecycle());
            lowered |= lower(fragment.getLifecycle());
        }
        return lowered;
    }

    public static boolean lower(Lifecycle lifecycle) {
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return false;
        ((LifecycleRegistry) lifecycle).setCurrentState(Lifecycle.State.CREATED);
        return true;
    }
}
