/*
 * An immutable wrapper around one Android Context.
 */
package unnamed;

import android.content.Context;

/** The context a renderer configuration is made in. */
public final class Context2 {
    public final Context context;

    public Context2(Context context) {
        this.context = context;
    }
}
