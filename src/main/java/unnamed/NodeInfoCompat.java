/*
 * Thin wrapper over an AccessibilityNodeInfo: each instance method forwards straight to the
 * wrapped node. A static helper turns a single-bit action id into a readable name.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Wraps an AccessibilityNodeInfo. */
public final class NodeInfoCompat {
    /** Symbolic names of the standard actions, one per bit of the action id. */
    public static final String[] ACTION_NAMES = {"FOCUS", "CLEAR_FOCUS", "SELECT", "CLEAR_SELECTION", "CLICK",
            "LONG_CLICK", "ACCESSIBILITY_FOCUS", "CLEAR_ACCESSIBILITY_FOCUS", "NEXT_AT_MOVEMENT_GRANULARITY",
            "PREVIOUS_AT_MOVEMENT_GRANULARITY", "NEXT_HTML_ELEMENT", "PREVIOUS_HTML_ELEMENT", "SCROLL_FORWARD",
            "SCROLL_BACKWARD", "COPY", "PASTE", "CUT", "SET_SELECTION", "EXPAND", "COLLAPSE", "DISMISS", "SET_TEXT"};

    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoCompat(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }

    public static String getActionSymbolicName(int action) {
        // Only ids with exactly one bit set are named, and that bit's position indexes
        // ACTION_NAMES. Example: 16 has its one bit at position 4, giving ACTION_CLICK; 3 has two
        // bits and 0 has none, so both give ACTION_UNKNOWN, as does any single bit at position 22
        // or above.
        int bit = Integer.numberOfTrailingZeros(action);
        return Integer.bitCount(action) == 1 && bit < ACTION_NAMES.length ? "ACTION_" + ACTION_NAMES[bit] : "ACTION_UNKNOWN";
    }

    public final void setClassName(CharSequence className) {
        nodeInfo.setClassName(className);
    }

    public final void addAction(int action) {
        nodeInfo.addAction(action);
    }

    public final void addAccessibilityAction(ActionCompat action) {
        // The cast needs platformAction to hold a platform AccessibilityAction; any other object
        // there throws ClassCastException.
        nodeInfo.addAction((AccessibilityNodeInfo.AccessibilityAction) action.platformAction);
    }

    public final void setCollectionItemInfo(AccessibilityNodeInfo.CollectionItemInfo itemInfo) {
        nodeInfo.setCollectionItemInfo(itemInfo);
    }
}
