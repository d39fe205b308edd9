/*
 * A one-shot draw listener: the first onDraw sets the registrar's attached flag and posts its own
 * removal.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Marks the registrar attached at the first draw of a decor view, then stops listening. */
public final class DecorDrawListener implements ViewTreeObserver.OnDrawListener {

    public final DrawListenerRegistrar owner;
    public final View view;

    public DecorDrawListener(DrawListenerRegistrar owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onDraw() {
        // Draws that come before the posted removal runs find the flag set and return at once.
        if (owner.attached) return;
        owner.attached = true;
        // A listener cannot be removed while the observer dispatches onDraw.
        view.post(() -> view.getViewTreeObserver().removeOnDrawListener(this));
    }
}
