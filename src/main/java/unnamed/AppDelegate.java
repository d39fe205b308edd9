/*
 * All fields are public and mutable and start as null or false. The code that fills them must keep
 * them consistent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The window-decor state the insets listener lays the action mode bar and status guard out in. */
public final class AppDelegate {
    public Context context;
    public View actionModeView;
    public Rect tempRect1;
    public Rect tempRect2;
    public ViewGroup subDecor;
    public View statusGuard;
    public boolean overlayActionMode;
}
