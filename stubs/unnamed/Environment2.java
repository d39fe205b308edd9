// Stand-in for the ad SDK's signal environment: the app context and the SDK's hidden methods, which are not shipped.
package unnamed;

import android.content.Context;
import java.lang.reflect.Method;

public final class Environment2 {
    public final Context context;

    public Environment2(Context context) {
        this.context = context;
    }

    /** The SDK's hidden classes are not shipped, so no method is found. */
    public Method getMethod(String className, String methodName) {
        return null;
    }
}
