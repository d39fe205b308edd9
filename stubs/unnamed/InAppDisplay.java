// Stand-in for the in-app messaging SDK's display: the message on screen and the one waiting to show.
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public final class InAppDisplay {
    public InAppContent activeContent;
    public CampaignMessage currentMessage;
    public MessageDisplayCallbacks currentCallbacks;

    /** The stand-in renders nothing, so the message waits until the activity shows it itself. */
    public void showActiveMessage(Activity activity) {
    }

    public static Rect getInsets(Activity activity) {
        Rect rect = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(rect);
        rect.bottom = decor.getHeight() - rect.bottom;
        rect.right = decor.getWidth() - rect.right;
        return rect;
    }
}
