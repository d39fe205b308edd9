// Stand-in for a holder that redraws its view when asked.
package unnamed;

import android.view.View;

public final class ViewHost {
    public View view;

    public void refresh() {
        view.invalidate();
    }
}
