/*
 * Performs the unlock dialog's button actions on the dialog's fields, using the system clipboard
 * for copy and paste.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/** The unlock dialog's buttons: 0 copy the device id, 1 paste a code, 2 submit, 3 clear the entry, 4 buy, 5 close. */
public final class ClickListener4 implements View.OnClickListener {
    public final UnlockDialog dialog;
    public final byte kind;

    public ClickListener4(UnlockDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        UnlockDialog d = dialog;
        // The clipboard service may be null, and copy and paste then do nothing.
        ClipboardManager clipboard = (ClipboardManager) d.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (kind) {
            case 0:
                if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("device_id", d.deviceId));
                return;
            case 1: {
                ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    // coerceToText turns a non-text first item into text. The result is trimmed
                    // and the cursor is moved to its end.
                    CharSequence text = clip.getItemAt(0).coerceToText(d.activity);
                    d.codeInput.setText(text == null ? "" : text.toString().trim());
                    d.codeInput.setSelection(d.codeInput.length());
                }
                return;
            }
            case 2:
                d.submitCode();
                return;
            case 3:
                // Clearing also resets the submit control and passes null to showStatus, so a new
                // code starts fresh.
                d.codeInput.setText("");
                d.resetSubmit();
                d.showStatus(null);
                return;
            case 4:
                d.startPurchase();
                return;
            default:
                // Kind 5 and any unlisted kind dismiss the dialog.
                d.dialog.dismiss();
        }
    }
}
