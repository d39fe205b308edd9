/*
 * A modal spinner dialog with no title bar and a transparent window. Every constructor goes
 * through the boolean one, and the message form then replaces the lone spinner with a box holding
 * the spinner and the text.
 */
package androidx.nemosofts.material;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A borderless spinner dialog; back cancels it only when built cancelable. */
public final class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        this(context, false);
    }

    /** The spinner with a line of text under it (the account being opened). */
    public ProgressDialog(Context context, String message) {
        // Chaining first matters: the title feature must be requested before any content is set,
        // and this box then replaces the spinner set there.
        this(context, false);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        box.addView(text);
        setContentView(box);
    }

    public ProgressDialog(Context context, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        // Outside touches never close it. Back closes it only when cancelable is true, and the
        // other two constructors pass false.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
