package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Builds accessibility collection-item info from row and column positions and spans.
 */
public final class CollectionInfoFactory {
    /** The place of an item in a collection: its row and column with their spans. */
    public static AccessibilityNodeInfo.CollectionItemInfo itemInfo(boolean selected, int rowIndex, int rowSpan,
            int columnIndex, int columnSpan) {
        // The heading flag is always false; only the selected state varies.
        return AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
}
