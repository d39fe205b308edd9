/*
 * Passes the arity straight to Kotlin's Lambda base class.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of function objects; the argument is their arity. */
public abstract class j82 extends Lambda {
    public j82(int arity) {
        super(arity);
    }
}
