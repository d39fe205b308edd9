/*
 * Declares lifecycle callbacks for an object bound to a root view.
 */
package unnamed;

import android.view.View;

public interface ViewHandler {
    public void attach(View rootView);

    public void release();

    public void reset();
    public void detach();
}
