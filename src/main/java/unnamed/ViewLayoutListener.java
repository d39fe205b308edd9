/*
 * Callback for a view's layout change, receiving the view with its width, height, old width and
 * old height plus two further values.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutListener extends ViewCallback {
    void onViewLayout(View view, int width, int height, int tunnelingEnabled, int oldWidth, int oldHeight, int[] oldTunnelingEnabled);
}
