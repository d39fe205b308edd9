// Stand-in for the ad SDK's proxy of a remote unified native ad mapper.
package unnamed;

import android.os.IBinder;

public final class NativeMapperProxy extends BinderProxy implements NativeMapper {
    public NativeMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper", (byte) 3);
    }
}
