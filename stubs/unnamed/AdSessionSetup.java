// Stand-in for the open-measurement SDK's session context of an HTML ad in a WebView.
package unnamed;

import android.webkit.WebView;

public final class AdSessionSetup {
    public final PartnerInfo partner;
    public final WebView webView;

    public AdSessionSetup(PartnerInfo partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }
}
