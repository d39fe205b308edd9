package unnamed;

import android.view.View;

/** Where a fragment's views live: finds them by id once there is a view. */
public abstract class HostCallback {
    public abstract View findViewById(int id);

    public abstract boolean hasView();
}
