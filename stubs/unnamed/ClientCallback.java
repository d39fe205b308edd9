// Stand-in for the ad SDK's cache-service client callback.
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface ClientCallback {
    void onResponse(ParcelFileDescriptor response) throws RemoteException;

    void onResponseWithMetadata(ParcelFileDescriptor response, CacheHit cacheHit) throws RemoteException;

    void onError(ErrorParcel error) throws RemoteException;
}
