// Stand-in for the ad SDK's touch handler that records touches on an ad.
package unnamed;

import android.view.MotionEvent;

public interface lp5 {
    void a(MotionEvent event);
}
