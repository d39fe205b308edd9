/*
 * Client side of a remote callback that writes a payload into a Parcel and sends it one way to the
 * remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public abstract class RemoteCallbackProxy extends BinderProxyBase implements RemoteCallback {

    public RemoteCallbackProxy(IBinder remote, String interfaceDescriptor, byte type) {
        super(remote, interfaceDescriptor, type);
    }

    @Override
    public final void sendCallback(CallbackPayload payload) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, payload);
        // Transaction code 1 is sent one way, so the call does not wait for the remote side to
        // handle it.
        transactOneway(data, 1);
    }

}
