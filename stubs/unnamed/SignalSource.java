// Stand-in for the ad SDK's source of request signals.
package unnamed;

import android.view.MotionEvent;
import org.json.JSONObject;

public interface SignalSource {
    JSONObject getSignals();

    JSONObject getExtraSignals();

    void onTouch(MotionEvent event);
}
