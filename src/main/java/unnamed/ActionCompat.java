/*
 * Wraps platform accessibility actions in a comparable value type and, when the class loads,
 * builds a fixed set of them, ten of which are kept in static fields. Each instance holds either
 * the platform action object passed in or, when that argument is null, one built from the id and
 * label. getId, equals, hashCode and toString all work on that wrapped object. Actions added in
 * later SDK levels are passed as null below their level, which makes the constructor build them
 * from their resource id.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ActionCompat {
    /**
     * Set once in the static initializer; callers compare against them through equals, which looks
     * only at the wrapped platform action.
     */
    public static final ActionCompat clickAction;
    public static final ActionCompat collapseAction;
    public static final ActionCompat dismissAction;
    public static final ActionCompat expandAction;
    public static final ActionCompat scrollBackwardAction;
    public static final ActionCompat scrollDownAction;
    public static final ActionCompat scrollForwardAction;
    public static final ActionCompat scrollInDirectionAction;
    public static final ActionCompat scrollToPositionAction;
    public static final ActionCompat scrollUpAction;
    /**
     * Id given at construction; for a wrapped platform constant it is the android.R.id value
     * passed alongside, while getId reads the wrapped object's own id.
     */
    public final int actionId;
    /**
     * Stored as given; every instance built in the static block passes null here.
     */
    public final ActionExtras extras;
    /**
     * Never null after construction; typed as Object but cast to
     * AccessibilityNodeInfo.AccessibilityAction by getId and toString.
     */
    public final Object platformAction;
    /**
     * Class supplied with the action, such as ScrollExtras or ProgressAction in the static block;
     * it is stored here and not read by this class.
     */
    public final Class viewClass;

    static {
        // Holds null throughout, so below SDK 34 the scroll-in-direction action is built from its
        // resource id.
        AccessibilityNodeInfo.AccessibilityAction missingAction = null;
        // These actions use single-bit ids doubling from 1 to 2097152 with no label; the
        // constructor creates each platform action from its id.
        new ActionCompat(1, (String) null);
        new ActionCompat(2, (String) null);
        new ActionCompat(4, (String) null);
        new ActionCompat(8, (String) null);
        clickAction = new ActionCompat(16, (String) null);
        new ActionCompat(32, (String) null);
        new ActionCompat(64, (String) null);
        new ActionCompat(128, (String) null);
        new ActionCompat(256, MovementAction.class);
        new ActionCompat(512, MovementAction.class);
        new ActionCompat(1024, HtmlNavigationAction.class);
        new ActionCompat(2048, HtmlNavigationAction.class);
        scrollForwardAction = new ActionCompat(4096, (String) null);
        scrollBackwardAction = new ActionCompat(8192, (String) null);
        new ActionCompat(16384, (String) null);
        new ActionCompat(32768, (String) null);
        new ActionCompat(65536, (String) null);
        new ActionCompat(131072, TextAction.class);
        expandAction = new ActionCompat(262144, (String) null);
        collapseAction = new ActionCompat(524288, (String) null);
        dismissAction = new ActionCompat(1048576, (String) null);
        new ActionCompat(2097152, ScrollExtras.class);
        // From here the platform's own action constants are wrapped directly, each paired with the
        // matching android.R.id value stored as actionId.
        new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        scrollToPositionAction = new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null, ScrollPositionAction.class);
        scrollUpAction = new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP,
                android.R.id.accessibilityActionScrollUp, null, null, null);
        new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        scrollDownAction = new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Read once for the version gates below; for example on SDK 28 the four page actions get
        // null, while both tooltip actions at the 28 gate still wrap the platform constants.
        int sdkInt = Build.VERSION.SDK_INT;
        // Actions missing on older platforms are created from their id instead
        new ActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null,
                android.R.id.accessibilityActionPageUp, null, null, null);
        new ActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null,
                android.R.id.accessibilityActionPageDown, null, null, null);
        new ActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null,
                android.R.id.accessibilityActionPageLeft, null, null, null);
        new ActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null,
                android.R.id.accessibilityActionPageRight, null, null, null);
        new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        new ActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null, ProgressAction.class);
        new ActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null,
                android.R.id.accessibilityActionMoveWindow, null, null, WindowMoveAction.class);
        new ActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null,
                android.R.id.accessibilityActionShowTooltip, null, null, null);
        new ActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null,
                android.R.id.accessibilityActionHideTooltip, null, null, null);
        new ActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null,
                android.R.id.accessibilityActionPressAndHold, null, null, null);
        new ActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null,
                android.R.id.accessibilityActionImeEnter, null, null, null);
        new ActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null,
                android.R.id.accessibilityActionDragStart, null, null, null);
        new ActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null,
                android.R.id.accessibilityActionDragDrop, null, null, null);
        new ActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null,
                android.R.id.accessibilityActionDragCancel, null, null, null);
        new ActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null,
                android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The Api34 getter is called only when the SDK is 34 or higher; otherwise the null from
        // missingAction is passed.
        scrollInDirectionAction = new ActionCompat(sdkInt >= 34 ? AccessibilityActionApi34.getActionScrollInDirection() : missingAction,
                android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * The label is used only when platformAction is null, to build a new platform action from
     * actionId; otherwise the given object is kept and the label is ignored.
     */
    public ActionCompat(Object platformAction, int actionId, String label, ActionExtras extras, Class viewClass) {
        this.actionId = actionId;
        this.extras = extras;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
        this.viewClass = viewClass;
    }

    /**
     * Returns the wrapped action's id rather than the actionId field.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    /**
     * Equal exactly when the wrapped platform actions are equal, so wrappers built separately
     * around the same constant match; null or any non-ActionCompat argument gives false.
     */
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof ActionCompat)) {
            return false;
        }
        Object otherAction = ((ActionCompat) other).platformAction;
        Object action = this.platformAction;
        if (action == null) {
            if (otherAction != null) {
                return false;
            }
            return true;
        } else if (!action.equals(otherAction)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Delegates to the wrapped action so it agrees with equals; a null wrapped action would hash
     * to 0.
     */
    public final int hashCode() {
        Object action = this.platformAction;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    /**
     * Builds "AccessibilityActionCompat: " plus the symbolic name for actionId; when the lookup
     * yields "ACTION_UNKNOWN" and the action has a label, the label is used instead, e.g. an
     * unknown id labelled Share prints "AccessibilityActionCompat: Share".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        String actionSymbolicName = NodeInfoCompat.getActionSymbolicName(this.actionId);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")) {
            Object action = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) action).getLabel() != null) {
                actionSymbolicName = ((AccessibilityNodeInfo.AccessibilityAction) action).getLabel().toString();
            }
        }
        sb.append(actionSymbolicName);
        return sb.toString();
    }

    /**
     * Unlabelled action from a raw id with an attached class and no extras.
     */
    public ActionCompat(int actionId, Class viewClass) {
        this((Object) null, actionId, (String) null, (ActionExtras) null, viewClass);
    }

    /**
     * Action from a raw id and label, with no extras or class.
     */
    public ActionCompat(int actionId, String label) {
        this((Object) null, actionId, label, (ActionExtras) null, (Class) null);
    }
}
