/*
 * Static state of the colour state list cache: a per-thread slot a, a map b whose keys are held
 * weakly, and the lock object c.
 */
package unnamed;

import java.util.WeakHashMap;

/** The colour state list cache: a TypedValue per thread, lists by resources and theme, and its lock. */
public final class cw3 {
    public static final ThreadLocal a = new ThreadLocal();
    public static final WeakHashMap b = new WeakHashMap();
    public static final Object c = new Object();
}
