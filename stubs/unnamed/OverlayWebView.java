// Stand-in for the ad SDK's web view that hosts an ad overlay.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class OverlayWebView extends WebView {
    public OverlayWebView(Context context) {
        super(context);
    }
}
