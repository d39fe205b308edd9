// Stand-in for the ad SDK's mediation adapter listener (video and click callbacks, load failures).
package unnamed;

import android.os.Parcelable;
import android.os.RemoteException;

public interface AdCallback {
    default void onClickData(ClickInfo clickData) {
    }

    default void onItemReceived(ItemInfo item) {
    }

    default void onVideoStarted() {
    }

    default void onVideoPaused() {
    }

    default void onVideoPlayed() {
    }

    default void onVideoEnded() {
    }

    default void onVideoCompleted() {
    }

    default void onFailedWithError(Parcelable error) throws RemoteException {
    }

    default void onFailedWithCode(int code, String message) throws RemoteException {
    }

    default void onFailed(int code) throws RemoteException {
    }
}
