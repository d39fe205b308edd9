// Stand-in for the drop-down list of a popup window: a ListView whose pressed look can be cleared.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public final class PopupListView extends ListView {
    public Runnable pendingPress;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
