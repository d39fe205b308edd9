package unnamed;

import android.content.DialogInterface;

/** A dialog button that closes its dialog; the kind only tells the call sites apart. */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(byte kind) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
