package unnamed;

import android.view.View;

import lantevik.streambox.activity.DialogActivity;

public final class DialogClickListener3 implements View.OnClickListener {

    public final DialogActivity activity;
    public final byte kind;

    public DialogClickListener3(DialogActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind (close and no of the developer, VPN and maintenance dialogs) ends the
        // blocking dialog and leaves the app.
        DialogHelper.dismissCurrentDialog();
        DialogHelper.currentDialog = null;
        activity.finishAffinity();
    }
}
