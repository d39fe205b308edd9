/*
 * SpannableStringBuilder that copies the given text and records the span watcher class it was made
 * for.
 */
package unnamed;

import android.text.SpannableStringBuilder;

/** Editable text made by CustomEditableFactory; watcherClass is the span watcher type it is made for. */
public final class pc4 extends SpannableStringBuilder {

    public final Class watcherClass;

    public pc4(Class watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
