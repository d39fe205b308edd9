// Stand-in for the in-app messaging SDK's auto-dismiss timer task.
package unnamed;

import android.app.Activity;

public final class DismissTask {
    public final InAppMessageDisplay display;
    public final Activity activity;

    public DismissTask(InAppMessageDisplay display, Activity activity) {
        this.display = display;
        this.activity = activity;
    }
}
