// Stand-in for the loader of Play services' remote code modules; none is installed here.
package unnamed;

import android.content.Context;

public final class RemoteModuleLoader {
    public static RemoteModuleLoader load(Context context) {
        return new RemoteModuleLoader();
    }

    public Object instantiate(String className) {
        throw new IllegalStateException("Remote module not available: " + className);
    }
}
