// Stand-in for the ad SDK's native ad media content (video or image shown in a MediaView).
package unnamed;

import android.os.RemoteException;

public interface AdMediaContent {
    MediaViewDelegate getDelegate() throws RemoteException;

    boolean hasVideoContent();

    boolean hasImage();
}
