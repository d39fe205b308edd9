/*
 * One editor-action listener shared by three screens, with the type byte choosing the behaviour: 0
 * for the local storage screen, 1 for search, and any other value for the unlock dialog. The
 * target is cast to the screen that matches the type, so a mismatched pair throws
 * ClassCastException on the first action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.SearchActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final byte type;
    public final Object target;

    public EditorActionHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        byte type = this.type;
        boolean handled = false;
        Object target = this.target;
        switch (type) {
            case 0: {
                LocalStorageActivity activity = (LocalStorageActivity) target;
                int zeroValue = LocalStorageActivity.zeroValue;
                // Hides the keyboard and moves focus to the list. Any action is reported as
                // handled.
                StreamUtils.hideKeyboard(view);
                View recyclerView = activity.recyclerView;
                if (recyclerView != null) {
                    recyclerView.requestFocus();
                }
                return true;
            }
            case 1: {
                SearchActivity activity = (SearchActivity) target;
                // A soft-keyboard action arrives with a null event, so the search runs on
                // IME_ACTION_SEARCH with no event or on an Enter key-down. An Enter key-up is
                // consumed but ignored, so one key press doesn't search twice.
                boolean enterPressed = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enterPressed) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        StreamUtils.hideKeyboard(activity.searchInput);
                        activity.onQueryChanged();
                    }
                }
                // Always consume the event.
                return true;
            }
            default: {
                UnlockDialog dialog = (UnlockDialog) target;
                boolean enterPressed;
                if (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    enterPressed = true;
                } else {
                    enterPressed = false;
                }
                // Only Done or an Enter key-down submits the code and returns true. Other actions
                // return false, so the system still handles them.
                if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                    dialog.submitCode();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
