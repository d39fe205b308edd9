// Stand-in for the ad SDK's base proxy of its remote interfaces (offline utils creator and others).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements OfflineUtilsCreator {
    public final IBinder binder;
    public final String descriptor;
    public final byte kind;

    public RemoteProxy(IBinder binder, String descriptor, byte kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Calls the remote side and returns its reply; the data parcel is recycled. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** A one-way call: nothing comes back, and a dead remote side is ignored. */
    public final void send(Parcel data, int code) {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // The remote side is gone; nobody is left to notify.
        } finally {
            data.recycle();
        }
    }

    public final OfflineUtils createOfflineUtils(ObjectWrapper context, AdRequestParcel request) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeObject(data, context);
        ParcelHelper.writeObject(data, request);
        Parcel reply = transact(data, 1);
        IBinder utils = reply.readStrongBinder();
        reply.recycle();
        return utils == null ? null : new OfflineUtilsProxy(utils);
    }
}
