// Stand-in for the ad SDK's remote delegate that attaches ad media to a MediaView.
package unnamed;

import android.os.RemoteException;

public interface MediaViewDelegate {
    boolean attachVideo(ViewWrapper view) throws RemoteException;

    boolean attachImage(ViewWrapper view) throws RemoteException;
}
