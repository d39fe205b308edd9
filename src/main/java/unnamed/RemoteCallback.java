package unnamed;

import android.os.IInterface;

/**
 * Binder interface callback: a start signal followed by integer progress updates.
 */
public interface RemoteCallback extends IInterface {
    public void onStart();

    public void onProgress(int progress);
}
