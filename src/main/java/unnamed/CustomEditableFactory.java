/*
 * An Editable factory that wraps new text in pc4 when the static editableClass is set, and
 * otherwise returns the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {

    public static Class editableClass;
    public static volatile CustomEditableFactory instance;
    public static final Object lock;

    @Override
    public Editable newEditable(CharSequence source) {
        // Read once into a local, so the null check and the wrap use the same value.
        Class editableClass = CustomEditableFactory.editableClass;
        return editableClass == null ? super.newEditable(source) : new pc4(editableClass, source);
    }

    static {
        lock = new Object();
    }
}
