/*
 * Routes a click on the VPN screen to one action picked by kind, reading and writing the
 * activity's views and fields directly. Connecting passes the trimmed user name and password to
 * the activity's connectVpn, together with either the last picked path or config text downloaded
 * on a background thread.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.OpenVPNHelpActivity;
import lantevik.streambox.activity.OpenVPNProfileActivity;
import lantevik.streambox.activity.UsersListActivity;

public final class OpenVpnClickListener implements View.OnClickListener {

    public final OpenVPNActivity activity;
    public final byte kind;

    public OpenVpnClickListener(OpenVPNActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OpenVPNActivity a = activity;
        // 0 file source, 1 URL source, 2 connect, 3 pick a file, 4 profiles, 5 help, 6 saved users.
        switch (kind) {
            case 0:
            case 1:
                // The two source choices exclude each other: kind 0 shows the browse button and
                // hides the URL field, and kind 1 does the reverse. Later, the URL field's
                // visibility decides which source connect uses.
                a.browseButton.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
                a.urlField.setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
                break;
            case 2: {
                String user = a.userNameField.getText().toString().trim();
                String pass = a.passwordField.getText().toString().trim();
                String url = a.urlField.getText().toString().trim();
                // A hidden URL field, or a shown but blank one, falls back to the file path last
                // picked, passed on as is.
                if (a.urlField.getVisibility() != View.VISIBLE || TextUtils.isEmpty(url)) {
                    a.connectVpn(a.lastPath, user, pass);
                    break;
                }
                // A URL source: the .ovpn text is downloaded first.
                new Thread(() -> {
                    String config = "";
                    // Any failure, such as a bad URL or a network error, is swallowed and leaves
                    // config empty, so connectVpn still runs, with empty text.
                    try (InputStream in = new URL(url).openStream()) {
                        config = OpenVPNActivity.readStream(in);
                    } catch (Exception ignored) {
                    }
                    String text = config;
                    // connectVpn is called on the UI thread, not on the download thread.
                    a.runOnUiThread(() -> a.connectVpn(text, user, pass));
                }).start();
                break;
            }
            case 3:
                a.fileLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                        .addCategory(Intent.CATEGORY_OPENABLE));
                break;
            case 4:
                a.startActivity(new Intent(a, OpenVPNProfileActivity.class));
                break;
            case 5:
                a.startActivity(new Intent(a, OpenVPNHelpActivity.class));
                break;
            // Kind 6, and any other value not matched above, opens the saved-users list with an
            // empty "from" extra.
            default:
                a.startActivity(new Intent(a, UsersListActivity.class).putExtra("from", ""));
                break;
        }
    }
}
