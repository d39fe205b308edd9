/*
 * Sends notifyResult as a Binder transaction with code 1, writing the listener interface and then
 * the string into the data parcel; the receiver must read them in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ServiceStringProxy extends BinderProxy implements IRemoteCallback {
    public ServiceStringProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    @Override
    public final void notifyResult(RemoteListener listener, String str) {
        Parcel parcel = obtainData();
        ParcelHelper.writeInterface(parcel, listener);
        parcel.writeString(str);
        transact(parcel, 1);
    }
}
