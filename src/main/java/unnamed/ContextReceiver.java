/*
 * A callback interface for passing in an Android Context once it is known.
 */
package unnamed;

import android.content.Context;

/** Takes the context it works in once it is known. */
public interface ContextReceiver {
    void setContext(Context context);
}
