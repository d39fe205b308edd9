// Stand-in for the ad SDK's native ad loader and the views it binds.
package unnamed;

import android.view.View;
import java.util.HashMap;

public final class NativeAdLoader {
    public ViewBinder viewBinder;

    public static final class ViewBinder {
        public final ViewMap viewMap = new ViewMap();
    }

    public static final class ViewMap {
        private final HashMap<String, View> views = new HashMap<>();

        public void removeView(String name) {
            views.remove(name);
        }
    }
}
