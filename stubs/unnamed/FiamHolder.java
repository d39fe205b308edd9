// Stand-in for the in-app messaging SDK's pending show: coordinator, content and the activity to show it on.
package unnamed;

import android.app.Activity;

public final class FiamHolder {
    public InAppCoordinator coordinator;
    public InAppContent content;
    public Activity activity;
}
