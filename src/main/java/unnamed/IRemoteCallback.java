package unnamed;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
    /**
     * Binder callback that delivers a string result for the given request.
     */
    void notifyResult(CallbackRequest request, String str);
}
