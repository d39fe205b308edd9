/*
 * Holds the app context and the given j22, both fixed at construction.
 */
package unnamed;

import android.content.Context;

/** Built from the app context and a form repository. */
public final class mx2 {
    public final Context context;
    public final j22 repo;

    public mx2(Context context, j22 repo) {
        this.context = context;
        this.repo = repo;
    }
}
