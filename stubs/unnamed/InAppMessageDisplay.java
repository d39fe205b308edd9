// Stand-in for the in-app messaging SDK's display; it shows nothing, so there is no view to remove.
package unnamed;

import android.app.Activity;

public final class InAppMessageDisplay {
    public Object inAppMessage;
    public DismissCallbacks callbacks;

    public final void removeDisplayedView(Activity activity) {
    }
}
