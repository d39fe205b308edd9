package unnamed;

import android.os.IInterface;

/**
 * Binder interface callback: a start signal followed by integer progress updates, and payloads
 * handed to the remote side.
 */
public interface RemoteCallback extends IInterface {
    public void onStart();

    public void onProgress(int progress);

    String getName();

    boolean isActive();

    String getStatus();

    void sendCallback(CallbackPayload payload);

    void sendCallbackWithFlag(CallbackPayload payload, int flags);
}
