/*
 * Runnable that forwards a custom-gesture click to the ad's click handler. It passes along the ad
 * view, the ad view's asset and clickable view maps, the ad's scale type and the stored gesture
 * flags. It acts only when the ad already has an ad view attached; otherwise it logs an error and
 * returns.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public final class CustomGestureClickTask implements Runnable {
    public final View clickView;
    public final int gestureType;
    public final boolean shouldHandle;
    public final AdController ad;

    public CustomGestureClickTask(AdController ad, View clickView, boolean shouldHandle, int gestureType) {
        this.ad = ad;
        this.clickView = clickView;
        this.shouldHandle = shouldHandle;
        this.gestureType = gestureType;
    }

    @Override
    public final void run() {
        AdViewHost adView = ad.adView;
        // Stops here because the later reads through ad.adView would otherwise fail.
        if (adView == null) {
            AdLogger.error("Ad should be associated with an ad view before calling performClickForCustomGesture()");
            return;
        }

        AdClickHandler gestureHandler = ad.clickHandler;
        View adViewRef = adView.getAdView();
        Map adViewMap1 = ad.adView.getAssetViews();
        Map adViewMap2 = ad.adView.getClickableViews();

        ImageView.ScaleType scaleType;
        scaleType = ad.getScaleType();
        gestureHandler.performClick(clickView, adViewRef, adViewMap1, adViewMap2, shouldHandle, scaleType, gestureType);
    }
}
