package unnamed;

import android.os.IInterface;

/**
 * Binder interface that delivers a single AdMetadata result.
 */
public interface ResultCallback2 extends IInterface {
    void onResult(AdMetadata result);
}
