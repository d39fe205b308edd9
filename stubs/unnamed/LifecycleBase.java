// Stand-in for the ad SDK's base of its stored lifecycle ids (an id and its creation time in prefs).
package unnamed;

import android.content.Context;

public class LifecycleBase {
    public final Context context;
    public final String prefIdName;
    public final String prefTimeName;
    public final String componentName;

    public LifecycleBase(Context context, String prefIdName, String prefTimeName, String componentName) {
        this.context = context;
        this.prefIdName = prefIdName;
        this.prefTimeName = prefTimeName;
        this.componentName = componentName;
    }
}
