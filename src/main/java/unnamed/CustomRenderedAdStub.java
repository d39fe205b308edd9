/*
 * Serves binder calls for a custom rendered ad. Transaction codes 1 and 2 reply with the stored
 * base URL and ad unit ID. Code 3 attaches a view passed as a binder to the ViewHandler, and codes
 * 4 and 5 call release and reset on it. Any other code returns false, which marks the call as not
 * handled.
 */
package unnamed;

import android.os.Parcel;
import android.view.View;

public final class CustomRenderedAdStub extends BinderStub {
    public final ViewHandler renderedAd;
    public final String baseUrl;
    public final String adUnitId;

    public CustomRenderedAdStub(ViewHandler renderedAd, String baseUrl, String adUnitId) {
        super("com.google.android.gms.ads.internal.customrenderedad.client.ICustomRenderedAd");
        this.renderedAd = renderedAd;
        this.baseUrl = baseUrl;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Each handled code writes the no-exception header before any payload, because the caller
        // reads that header first.
        if (code != 1) {
            if (code == 2) {
                reply.writeNoException();
                reply.writeString(adUnitId);
                return true;
            }
            ViewHandler vh = renderedAd;
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        return false;
                    }
                    vh.reset();
                    reply.writeNoException();
                    return true;
                }
                vh.release();
                reply.writeNoException();
                return true;
            }
            NativeAdData view = z73.y0(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            // A null result skips the attach but still replies with success.
            if (view != null) {
                vh.attach((View) z73.z0(view));
            }
            reply.writeNoException();
            return true;
        }
        reply.writeNoException();
        reply.writeString(baseUrl);
        return true;
    }
}
