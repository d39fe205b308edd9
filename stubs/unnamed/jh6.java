// Stand-in for the ad SDK's web view that renders an ad.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class jh6 extends WebView {
    public jh6(Context context) {
        super(context);
    }
}
