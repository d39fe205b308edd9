/*
 * Binder proxy whose methods each write their arguments into a parcel from the base class and send
 * it with a fixed transaction code from 3 to 8. The caller supplies the interface descriptor and
 * type byte through the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SessionProxy extends BinderProxy implements SessionInterface {
    @Override
    public final void bindSession(ObjectWrapper objectWrapper, String str) {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeObject(parcel, objectWrapper);
        parcel.writeString(str);
        // The third argument is always sent as a null string.
        parcel.writeString(null);
        transact(parcel, 8);
    }

    @Override
    public final void close() {
        // close sends a parcel with no arguments.
        transact(obtainParcel(), 3);
    }

    @Override
    public final void reset() {
        Parcel parcel = obtainParcel();
        // reset always sends a null int array as its only argument.
        parcel.writeIntArray(null);
        transact(parcel, 4);
    }

    @Override
    public final void sendBytes(byte[] bArr) {
        Parcel parcel = obtainParcel();
        parcel.writeByteArray(bArr);
        transact(parcel, 5);
    }

    @Override
    public final void setMode(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(parcel, 6);
    }

    @Override
    public final void setPriority(int i) {
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        transact(parcel, 7);
    }

    public SessionProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
