/*
 * Binder interface through which an ad reports an error code, its closing and metadata events.
 */
package unnamed;

import android.os.IInterface;

public interface AdCallbackInterface extends IInterface {
    public void onError(int errorCode);
    public void onClosed();
    public void onEvent(AdMetadata metadata);
}
