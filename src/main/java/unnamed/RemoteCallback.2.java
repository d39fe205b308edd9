package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {

    String getName();

    boolean isActive();

    String getStatus();

    void sendCallback(CallbackPayload payload);

    void sendCallbackWithFlag(CallbackPayload payload, int flags);

}
