// Stand-in for the ad SDK's overlay launcher; no ad overlay is shown here.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class AdOverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel info, boolean fromWebView, OverlayWebView webView) {
    }
}
