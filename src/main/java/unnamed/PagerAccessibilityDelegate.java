package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.z4iptv.player.R;

/**
 * An accessibility delegate whose mode byte selects a widget behaviour. Mode 0 describes and pages
 * a paged view; mode 1 reports a checkable image button's state; mode 2 gives a toggle-group
 * button its position; mode 3 adds a labeled year/day toggle action; any other mode marks a
 * navigation menu item checkable. Each override first lets the base or original delegate fill in
 * defaults, then adjusts the result. The target is cast by mode, so it must be the matching widget
 * type.
 */
public final class PagerAccessibilityDelegate extends AccessibilityDelegateBase {
   public final byte mode;
   public final Object target;

   @Override
   public final void populateAccessibilityEvent(View mview, AccessibilityEvent event) {
      switch (this.mode) {
         case 0:
            PagedRecyclerView viewer = (PagedRecyclerView)this.target;
            super.populateAccessibilityEvent(mview, event);
            event.setClassName(PagedRecyclerView.class.getName());
            // The view counts as scrollable only with more than one page; a null adapter or a
            // single page reports false.
            boolean scrollable = viewer.mAdapter != null && viewer.mAdapter.getCount() > 1;
            event.setScrollable(scrollable);
            // For event type 4096, the page count becomes the item count and the current page
            // becomes both the from and to index. For example, page 2 of 5 gives count 5, from 2
            // and to 2.
            if (event.getEventType() == 4096 && viewer.mAdapter != null) {
               event.setItemCount(viewer.mAdapter.getCount());
               event.setFromIndex(viewer.mCurItem);
               event.setToIndex(viewer.mCurItem);
            }
            break;
         case 1:
            super.populateAccessibilityEvent(mview, event);
            CheckableImageButton imageButton = (CheckableImageButton)this.target;
            event.setChecked(imageButton.isChecked());
            break;
         default:
            super.populateAccessibilityEvent(mview, event);
      }
   }

   @Override
   public final void initializeNodeInfo(View view, NodeInfoCompat info) {
      switch (this.mode) {
         case 0:
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
            info.setClassName(PagedRecyclerView.class.getName());
            PagedRecyclerView viewer = (PagedRecyclerView)this.target;
            boolean scrollable = viewer.mAdapter != null && viewer.mAdapter.getCount() > 1;
            info.nodeInfo.setScrollable(scrollable);
            // Direction 1 checks for a next page and -1 for a previous one, so each scroll action
            // is offered only where a move can happen. On the first of several pages, only 4096 is
            // added.
            if (viewer.canScrollHorizontally(1)) {
               info.addAction(4096);
            }

            if (viewer.canScrollHorizontally(-1)) {
               info.addAction(8192);
            }
            break;
         case 1:
            AccessibilityNodeInfo accessibilityNodeInfo = info.nodeInfo;
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
            CheckableImageButton button = (CheckableImageButton)this.target;
            accessibilityNodeInfo.setCheckable(button.isCheckable());
            boolean isChecked = button.isChecked();
            accessibilityNodeInfo.setChecked(isChecked);
            break;
         case 2:
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.target;
            // Stays -1 when the view is not a MaterialButton or is not found among the group's
            // children.
            int mitem = -1;
            if (view instanceof MaterialButton) {
               // Position among the visible buttons that precede this view
               int visibleIndex = 0;
               for (int i = 0; i < group.getChildCount(); i++) {
                  if (group.getChildAt(i) == view) {
                     mitem = visibleIndex;
                     break;
                  }

                  // Non-button children and buttons with visibility 8 are not counted. For
                  // example, children [A, hidden B, C] give C the index 1.
                  if (group.getChildAt(i) instanceof MaterialButton && group.getChildAt(i).getVisibility() != 8) {
                     visibleIndex++;
                  }
               }
            }

            info.setCollectionItemInfo(CollectionInfoFactory.itemInfo(((MaterialButton)view).isChecked(), 0, 1, mitem, 1));
            break;
         case 3:
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
            PickerFragment material = (PickerFragment)this.target;
            // Visibility 0 means the day view is showing, so the label offers a switch to year
            // selection; otherwise it offers a switch to day selection.
            int textId = material.daySelectionView.getVisibility() == 0
               ? R.string.mtrl_picker_toggle_to_year_selection
               : R.string.mtrl_picker_toggle_to_day_selection;
            String descriptionText = material.resolveString(textId);
            ActionCompat action = new ActionCompat(16, descriptionText);
            info.addAccessibilityAction(action);
            break;
         default:
            this.originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
            NavigationMenuItemView menuItemView = (NavigationMenuItemView)this.target;
            info.nodeInfo.setCheckable(menuItemView.getItemData() != null && menuItemView.getItemData().isCheckable());
      }
   }

   @Override
   public final boolean performPagerAction(View mview, int action, Bundle bundle) {
      boolean handled;
      switch (this.mode) {
         case 0:
            PagedRecyclerView viewer = (PagedRecyclerView)this.target;
            // The base handler gets the first chance. Only when it declines are 4096 and 8192
            // handled here, moving one page forward or back if the view can scroll that way; for
            // example, 8192 on page 3 selects page 2. Other actions, or moves past either end,
            // return false.
            if (super.performPagerAction(mview, action, bundle)) {
               handled = true;
            } else if (action != 4096) {
               if (action != 8192 || !viewer.canScrollHorizontally(-1)) {
                  handled = false;
               } else {
                  viewer.setCurrentItem(viewer.mCurItem - 1);
                  handled = true;
               }
            } else if (viewer.canScrollHorizontally(1)) {
               viewer.setCurrentItem(viewer.mCurItem + 1);
               handled = true;
            } else {
               handled = false;
            }
            break;
         default:
            handled = super.performPagerAction(mview, action, bundle);
      }

      return handled;
   }

   public PagerAccessibilityDelegate(Object target, byte mode) {
      super();
      this.mode = mode;
      this.target = target;
   }
}
