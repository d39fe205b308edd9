// Stand-in for the ad SDK's view that hosts a native ad and its asset views.
package unnamed;

import android.view.View;

import java.util.Map;

public interface AdViewHost {
    View getAdView();

    Map getAssetViews();

    Map getClickableViews();
}
