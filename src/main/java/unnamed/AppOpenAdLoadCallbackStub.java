/*
 * Receives app-open ad load results over a Binder and turns them into calls on the
 * AppOpenLoadListener methods. onTransact reads each incoming Parcel by transaction code, unpacks
 * the argument, checks the parcel, dispatches, and writes an empty success reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class AppOpenAdLoadCallbackStub extends BinderStub implements AppOpenLoadListener {
    public AppOpenAdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 1 carries a binder for the loaded ad. A null binder is passed on as a null ad.
        if (i == 1) {
            IBinder readStrongBinder = parcel.readStrongBinder();
            AppOpenAdHandle ad = null;
            if (readStrongBinder != null) {
                // An object in the same process answers queryLocalInterface directly and is used
                // as is. A remote binder is wrapped in a proxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
                if (queryLocalInterface instanceof AppOpenAdHandle) {
                    ad = (AppOpenAdHandle) queryLocalInterface;
                } else {
                    ad = new AppOpenAdProxy(readStrongBinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd", (byte) 3);
                }
            }
            ParcelHelper.enforceNoDataAvail(parcel);
            onAppOpenAdLoaded(ad);
        } else if (i != 2) {
            if (i != 3) {
                // Unknown codes return false and write no reply.
                return false;
            }
            LoadFailureInfo failureInfo = (LoadFailureInfo) ParcelHelper.readTyped(parcel, LoadFailureInfo.CREATOR);
            ParcelHelper.enforceNoDataAvail(parcel);
            onAppOpenAdFailed(failureInfo);
        } else {
            // Code 2 only consumes its int argument, and no listener method is called.
            parcel.readInt();
            ParcelHelper.enforceNoDataAvail(parcel);
        }
        parcel2.writeNoException();
        return true;
    }
}
