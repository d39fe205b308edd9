// Stand-in for a Play services remote service interface: one request call, code 2.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public interface RemoteService extends BinderClient {
    default void sendRequest(String request, ResponseCallback callback) {
        Parcel data = obtainData();
        data.writeString(request);
        ParcelUtil.writeBinder(data, (IInterface) callback);
        transact(data, 2);
    }
}
