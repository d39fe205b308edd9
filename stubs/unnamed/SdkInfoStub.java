// Stand-in for the lite ad SDK's info stub: wraps a binder as SdkInfoBinder. No lite SDK is installed, so
// the wrapper offers no adapter creator.
package unnamed;

import android.os.IBinder;

public final class SdkInfoStub {
    public static SdkInfoBinder asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        return () -> null;
    }
}
