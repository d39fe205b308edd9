// Stand-in for the ad SDK's web view that shows an ad; no ad is shown here, so nothing implements it.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public interface WebViewHost {
    boolean isClosed();

    View getView();

    ViewGroup.LayoutParams getLayoutParams();

    ViewParent getParent();

    Object getPayload();

    void setOverlay(boolean overlay);

    void onDelayedUpdate(long time, boolean flag);

    void onEventReceived();

    Controller getController();

    interface Controller {
        void notifyEvent();
    }
}
