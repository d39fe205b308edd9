/*
 * Lists the calls a helper needs to read a list's children and their edges.
 */
package unnamed;

import android.view.View;

/** The bounds a list's children are measured against. */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getCount();

    int getParentEnd();

    int getViewTopOffset(View view);

    int getChildEnd(View view);
}
