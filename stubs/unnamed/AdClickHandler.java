// Stand-in for the ad SDK's native ad click handler (reports a click on the ad's views).
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public interface AdClickHandler {
    void performClick(View clickView, View adView, Map assetViews, Map clickableViews, boolean custom, ImageView.ScaleType scaleType, int gestureType);
}
