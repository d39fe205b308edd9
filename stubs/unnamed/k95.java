// Stand-in for the ad SDK's base proxy whose calls wait for a reply.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class k95 extends BinderProxyBase {
    public k95(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }

    public final Parcel z0() {
        return obtainParcel();
    }

    /** Calls the remote side and returns its reply; the data parcel is recycled. */
    public final Parcel t1(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            asBinder().transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
