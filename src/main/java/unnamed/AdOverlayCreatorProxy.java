/*
 * Wraps an IBinder for the IAdOverlayCreator descriptor through the BinderProxy base constructor.
 */
package unnamed;

import android.os.IBinder;

public final class AdOverlayCreatorProxy extends BinderProxy implements AdOverlayCreatorInterface {
    public AdOverlayCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator", (byte) 3);
    }
}
