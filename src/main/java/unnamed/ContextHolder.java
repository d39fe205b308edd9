/*
 * A single accessor for the Android Context an object lives in.
 */
package unnamed;

import android.content.Context;

/** Something that lives in a context, such as a view hosting a list of settings. */
public interface ContextHolder {
    Context getContext();
}
