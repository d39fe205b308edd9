/*
 * Closes the current dialog and then acts on the click, with first and second holding different
 * objects for each kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import lantevik.streambox.activity.UsersListActivity;

/**
 * Kind 3 submits the radio dialog's choice to its callback; kind 4 switches account from the
 * account dialog by opening the user list.
 */
public final class PairClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PairClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        if (kind == 3) {
            ((RadioCallback) first).onSelected(((RadioAdapter) second).selectedId);
            return;
        }
        // Every kind other than 3 treats second as the activity that the user list is started
        // from.
        Activity activity = (Activity) second;
        activity.startActivity(new Intent(activity, UsersListActivity.class));
    }
}
