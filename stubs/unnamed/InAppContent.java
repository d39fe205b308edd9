// Stand-in for the in-app messaging SDK's message content: its view and layout config.
package unnamed;

import android.view.View;

public abstract class InAppContent {
    public abstract Config getConfig();

    public abstract View getView();
}
