// Stand-in for the ad SDK's object wrapper that hands a view across its remote interface.
package unnamed;

import android.view.View;

public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
