/*
 * Static helpers that show a system toast, and that show a dialog only while its activity is still
 * alive.
 */
package androidx.nemosofts.material;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

public final class Toasty {

    private Toasty() {
    }

    public static void makeText(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** A plain Toast has no error style, so errors show like other messages. */
    public static void makeText(Context context, boolean isError, String message, int duration) {
        makeText(context, message, duration);
    }

    /** Shows the dialog unless its activity is going away. */
    public static void c(Activity activity, Dialog dialog) {
        // Showing a dialog for a finishing or destroyed activity fails with a window error, so the
        // show is skipped in that case.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }
}
