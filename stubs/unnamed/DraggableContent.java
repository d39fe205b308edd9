// Stand-in for the in-app messaging SDK's content that can be swiped away by its root view.
package unnamed;

import android.view.View;

public abstract class DraggableContent extends InAppContent {
    public View rootView;
}
