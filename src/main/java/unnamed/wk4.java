/*
 * The synchronized a runs the initializer at most once, then drops it. A null result is also kept,
 * because the null initializer, not the value, marks that the work is done.
 */
package unnamed;

import java.util.function.Supplier;

/** A value made by its initializer on first use, then kept. */
public final class wk4 {
    private Supplier<?> initializer;
    private Object value;

    public wk4(Supplier<?> initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (initializer != null) {
            value = initializer.get();
            initializer = null;
        }
        return value;
    }
}
