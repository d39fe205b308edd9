/*
 * Client-side binder proxy for the ad preloader interface. Each call takes a parcel from the base
 * class, writes its arguments into it, and sends it with a fixed transaction code: 18 for the
 * preload count and 8 for an ad request.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdPreloaderProxy extends BinderProxy implements AdPreloader {
    public AdPreloaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloader", (byte) 3);
    }

    @Override
    public final void setPreloadCount(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(parcel, 18);
    }

    @Override
    public final void preloadAd(AdRequestParcel adRequestParcel) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeObject(parcel, adRequestParcel);
        transact(parcel, 8);
    }
}
