/*
 * Click handler for the add-account screen. Kinds 0 to 2 switch the visible fields to the xui,
 * stream or m3u connection type, and any other kind validates and submits. Validation marks the
 * first empty required field with an error, gives it focus and stops.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddCustomerAccountActivity;

public final class RadioClickListener implements View.OnClickListener {

    public final AddCustomerAccountActivity activity;
    public final byte kind;

    public RadioClickListener(AddCustomerAccountActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 0-2 pick the connection type, 3 saves.
        switch (kind) {
            case 0:
                activity.showConnectionFields("xui");
                break;
            case 1:
                activity.showConnectionFields("stream");
                break;
            case 2:
                activity.showConnectionFields("m3u");
                break;
            default:
                AddCustomerAccountActivity a = activity;
                boolean m3u = "m3u".equals(a.connectionType);
                // Fields are checked in order: the name first, then the M3U URL for m3u, otherwise
                // the user name, password and URL. The chain yields the first empty one, or null
                // when all are filled; for example, stream with only the password blank picks
                // etPassword.
                EditText empty = TextUtils.isEmpty(a.etAnyName.getText()) ? a.etAnyName
                        : m3u ? (TextUtils.isEmpty(a.etM3uUrl.getText()) ? a.etM3uUrl : null)
                        : TextUtils.isEmpty(a.etUserName.getText()) ? a.etUserName
                        : TextUtils.isEmpty(a.etPassword.getText()) ? a.etPassword
                        : TextUtils.isEmpty(a.etURL.getText()) ? a.etURL : null;
                if (empty != null) {
                    empty.setError(a.getString(R.string.err_cannot_empty));
                    empty.requestFocus();
                    return;
                }
                // Fields that do not apply to the chosen type are sent as empty strings, and every
                // value is trimmed first.
                a.submitAccount(a.etAnyName.getText().toString().trim(),
                        m3u ? "" : a.etUserName.getText().toString().trim(),
                        m3u ? "" : a.etPassword.getText().toString().trim(),
                        m3u ? "" : a.etURL.getText().toString().trim(),
                        m3u ? a.etM3uUrl.getText().toString().trim() : "", a.connectionType);
                break;
        }
    }
}
