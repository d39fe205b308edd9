// Stand-in for the ad SDK's injected provider of a context.
package unnamed;

import android.content.Context;

public interface ContextProvider extends InstanceSource {
    Context getContext();
}
