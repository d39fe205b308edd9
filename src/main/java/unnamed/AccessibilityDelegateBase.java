/*
 * Subclasses fill the node info themselves; event population and action handling default to a
 * fresh platform View.AccessibilityDelegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/** Accessibility for one widget; what it does not add comes from the platform's default delegate. */
public abstract class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void populateAccessibilityEvent(View host, AccessibilityEvent event) {
        originalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public abstract void initializeNodeInfo(View host, NodeInfoCompat info);

    /**
     * Returns the default delegate's result, true only when the platform handled the action;
     * subclasses override it to add actions.
     */
    public boolean performPagerAction(View host, int action, Bundle args) {
        return originalDelegate.performAccessibilityAction(host, action, args);
    }
}
