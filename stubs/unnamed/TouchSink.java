// Stand-in for the Google Mobile Ads SDK's receiver of touch events.
package unnamed;

import android.view.MotionEvent;

public interface TouchSink {
    void onTouch(MotionEvent event);
}
