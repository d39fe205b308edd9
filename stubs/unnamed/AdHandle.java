// Stand-in for the ad SDK's remote native ad image.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

public interface AdHandle {
    NativeAdData getImageData() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;

    int getWidth() throws RemoteException;

    int getHeight() throws RemoteException;

    Bundle getExtras() throws RemoteException;
}
