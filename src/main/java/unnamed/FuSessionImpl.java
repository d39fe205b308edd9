/*
 * Keeps the application context of whatever context it is given, plus a kind tag, for a media
 * store loader.
 */
package unnamed;

import android.content.Context;

/** Kind 2: the loader of media store items, bound to the application context. */
public final class FuSessionImpl implements uy2 {
    public final Context context;
    public final byte kind;

    public FuSessionImpl(Context context, byte kind) {
        // The passed context is not retained, only the application context reached through it.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }
}
