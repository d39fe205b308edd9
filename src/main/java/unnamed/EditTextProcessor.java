/*
 * Re-runs emoji processing over an edit field's text while keeping the cursor or selection. The
 * caller passes the current emoji load state, and nothing happens until it is 1 and the field
 * exists and is attached.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EditTextProcessor {
    private EditTextProcessor() {}

    /** Once emoji loading succeeded (state 1), turns the emoji in an attached field's text into spans, keeping the selection. */
    public static void processText(EditText editText, int loadState) {
        if (loadState != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        // The selection is read before processing so it can be put back afterwards; -1 means that
        // end has no mark.
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        // Both ends are restored when both were set; otherwise a cursor goes at whichever end
        // exists, and with neither the selection is left alone.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
