package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A list of labelled choices; choosing row i runs actions[i].
 */
public final class ListDialog {
    public final String[] labels;
    public final Runnable[] actions;

    public ListDialog(String[] labels, Runnable[] actions) {
        this.labels = labels;
        this.actions = actions;
    }

    public static final class ClickHandler {
        /** Closes the dialog, then runs the chosen row's action unless the screen is going away. */
        public static void handleClick(ListDialog list, Activity activity, DialogInterface dialog, int which) {
            dialog.dismiss();
            if (!activity.isFinishing() && which >= 0 && which < list.actions.length) {
                list.actions[which].run();
            }
        }
    }
}
