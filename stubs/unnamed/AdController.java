// Stand-in for the ad SDK's native ad controller that handles custom-gesture clicks.
package unnamed;

import android.widget.ImageView;

public final class AdController {

    public AdViewHost adView;
    public AdClickHandler clickHandler;

    public ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_INSIDE;
    }
}
