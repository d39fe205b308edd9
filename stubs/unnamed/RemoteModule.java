// Stand-in for Play services' dynamic module loader: no module is installed here.
package unnamed;

import android.content.Context;

public final class RemoteModule {
    public static final Object DEFAULT_POLICY = new Object();

    public static RemoteModule load(Context context, Object policy, String moduleId) throws Exception {
        throw new Exception("No acceptable module " + moduleId + " found.");
    }

    public Object instantiate(String className) {
        return null;
    }
}
