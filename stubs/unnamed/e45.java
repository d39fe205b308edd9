// Stand-in for the WebView support library's WebViewCompat: no WebView provider factory here.
package unnamed;

import android.webkit.WebView;

public final class e45 {
    public static int a;

    public static fp3 b(WebView webView) {
        throw h45.a();
    }
}
