/*
 * Keeps the EditText that a search listener reads and edits.
 */
package unnamed;

import android.widget.EditText;

/** Holds the text field a search listener works on. */
public final class do7 {
    public final EditText editText;

    public do7(EditText editText) {
        this.editText = editText;
    }
}
