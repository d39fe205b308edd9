// Stand-in for the ad SDK's anchor view that follows global layout changes.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

public abstract class AnchorView extends View implements ViewTreeObserver.OnGlobalLayoutListener {
    public AnchorView(Context context) {
        super(context);
    }
}
