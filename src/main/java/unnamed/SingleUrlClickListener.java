/*
 * Handles the add-single-URL screen's buttons. Kind 1 opens SingleStreamActivity; any other kind
 * checks that the name and URL are filled and then saves them through a BackgroundJob of kind 1.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.SingleStreamActivity;

public final class SingleUrlClickListener implements View.OnClickListener {

    public final AddSingleURLActivity activity;
    public final byte kind;

    public SingleUrlClickListener(AddSingleURLActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AddSingleURLActivity a = activity;
        if (kind == 1) {
            // The saved streams list.
            a.startActivity(new Intent(a, SingleStreamActivity.class));
            return;
        }
        // The name is checked before the URL, so only the first empty field gets the error and the
        // focus.
        EditText empty = TextUtils.isEmpty(a.etAnyName.getText()) ? a.etAnyName
                : TextUtils.isEmpty(a.etURL.getText()) ? a.etURL : null;
        if (empty != null) {
            empty.setError(a.getString(R.string.err_cannot_empty));
            empty.requestFocus();
            return;
        }
        // Both values are trimmed before they are handed to the job.
        new BackgroundJob(a, a.etAnyName.getText().toString().trim(),
                a.etURL.getText().toString().trim(), (byte) 1).execute();
    }
}
