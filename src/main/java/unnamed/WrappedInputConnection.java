/*
 * InputConnection wrapper that also keeps the EditorInfo and EditText it was made for. Every call
 * goes to the wrapped target, and the wrapper's own type is what shows it has already been
 * applied.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** Wraps an EditText's input connection; marks it as already wrapped. */
public final class WrappedInputConnection extends InputConnectionWrapper {
    public final EditorInfo editorInfo;
    public final EditText editText;

    public WrappedInputConnection(EditorInfo editorInfo, InputConnection target, EditText editText) {
        // false makes the wrapper immutable, so setTarget cannot swap the target later.
        super(target, false);
        this.editorInfo = editorInfo;
        this.editText = editText;
    }
}
