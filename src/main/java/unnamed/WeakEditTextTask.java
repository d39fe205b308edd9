/*
 * Holds an EditText only through a WeakReference, so a pending task does not keep the view alive.
 * run hands the referent to EditTextProcessor with argument 1; that referent is null once the view
 * has been collected.
 */
package unnamed;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextTask implements ReadyCallback, Runnable {
    public final WeakReference editTextRef;

    public WeakEditTextTask(EditText editText) {
        this.editTextRef = new WeakReference(editText);
    }

    @Override
    public final void run() {
        EditText editText = (EditText)this.editTextRef.get();
        EditTextProcessor.processText(editText, 1);
    }
}
