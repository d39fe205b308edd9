package unnamed;

import android.app.Dialog;
import android.view.Window;

public final class DialogUtils {

    /** Gives the dialog's window the background resource, e.g. transparent around a custom layout. */
    public static void setBackground(Dialog dialog, int resId) {
        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawableResource(resId);
    }
}
