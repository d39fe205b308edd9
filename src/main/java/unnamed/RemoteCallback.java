package unnamed;

import android.os.IInterface;

/**
 * Binder interface callback: hands a payload to the remote side.
 */
public interface RemoteCallback extends IInterface {
    void sendCallback(CallbackPayload payload);
}
