// Stand-in for the ad SDK's native ad view and the remote delegate behind it.
package unnamed;

import android.os.RemoteException;

public final class AdViewHolder {
    public Delegate delegate;

    public interface Delegate {
        void setMediaViewImageScaleType(ObjectWrapper scaleType) throws RemoteException;
    }
}
