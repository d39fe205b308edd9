/*
 * Returns the platform constant for scrolling in a direction; callers must already be on API 34 or
 * later.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Reads the action added in API 34; only called there. */
public final class AccessibilityActionApi34 {
    public static AccessibilityNodeInfo.AccessibilityAction getActionScrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
