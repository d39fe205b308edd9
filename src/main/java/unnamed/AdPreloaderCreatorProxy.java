/*
 * Wraps an IBinder in a BinderProxy tagged with the ad preloader creator interface descriptor and
 * variant byte 3.
 */
package unnamed;

import android.os.IBinder;

public final class AdPreloaderCreatorProxy extends BinderProxy {

    public AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator", (byte) 3);
    }
}
