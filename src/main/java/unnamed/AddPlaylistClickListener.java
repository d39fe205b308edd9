/*
 * Handles clicks on the add-playlist screen. One listener class serves several buttons, and the
 * action byte chosen at construction picks the branch that runs. Actions 0 and 1 switch the
 * playlist type, 2 validates the form and starts an AddPlaylistTask, and 3 returns to the user
 * list. Any other value checks storage or media permission and then opens a file picker. Every
 * branch reads or writes fields of the owning AddPlaylistActivity, so its views, launchers, isFile
 * and filePath must already be set up.
 */
package unnamed;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;

public final class AddPlaylistClickListener implements View.OnClickListener {

    public final AddPlaylistActivity activity;
    public final byte action;

    public AddPlaylistClickListener(AddPlaylistActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Action 0 passes true and action 1 passes false; what the flag means is decided
                // inside the activity.
                activity.selectPlaylistType(true);
                break;
            case 1:
                activity.selectPlaylistType(false);
                break;
            case 2:
                // Clears any earlier error first, so a field that now passes validation no longer
                // shows the old message.
                activity.editName.setError(null);
                // The checks run in order and stop at the first failure: empty name, missing file
                // in file mode, empty URL, then no network in URL mode. isFile is a Boolean
                // compared with TRUE and FALSE, so a null value skips both mode checks.
                if (TextUtils.isEmpty(activity.editName.getText().toString())) {
                    activity.editName.setError(StreamUtils.colorize(activity.getString(R.string.err_cannot_empty)));
                    activity.editName.requestFocus();
                } else if (Boolean.TRUE.equals(activity.isFile) && activity.filePath.isEmpty()) {
                    Toasty.makeText(activity, activity.getString(R.string.err_file_invalid), Toast.LENGTH_SHORT);
                } else if (Boolean.FALSE.equals(activity.isFile) && TextUtils.isEmpty(activity.editUrl.getText().toString())) {
                    activity.editUrl.setError(StreamUtils.colorize(activity.getString(R.string.err_cannot_empty)));
                    activity.editUrl.requestFocus();
                } else if (Boolean.FALSE.equals(activity.isFile) && !NetworkUtils.isConnected(activity)) {
                    Toasty.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                } else {
                    // File mode sends the stored file path, and any other mode sends the URL
                    // field's text. The task reports back through a ListenerDispatcher built with
                    // code 3.
                    String intentData = Boolean.TRUE.equals(activity.isFile) ? activity.filePath : TextHelper.textOf(activity.editUrl);
                    new AddPlaylistTask(activity, activity.isFile, intentData, new ListenerDispatcher(activity, (byte) 3)).execute();
                }
                break;
            case 3:
                Intent intent = new Intent(activity, UsersListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
                // UsersListActivity instead of stacking a new one, and finish() then closes this
                // screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                // Picks the permission by API level: READ_MEDIA_AUDIO from Android 13,
                // READ_EXTERNAL_STORAGE from Android 10, and WRITE_EXTERNAL_STORAGE below that.
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.READ_MEDIA_AUDIO :
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                Manifest.permission.READ_EXTERNAL_STORAGE :
                                Manifest.permission.WRITE_EXTERNAL_STORAGE;

                Boolean valueOf;
                // When the permission is not granted, the request is launched and this click does
                // not open the picker.
                if (PermissionCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    activity.permissionLauncher.launch(permission);
                    valueOf = Boolean.FALSE;
                } else {
                    valueOf = Boolean.TRUE;
                }

                if (valueOf) {
                    activity.btnBrowse.setBackgroundResource(R.drawable.focused_btn_primary);
                    activity.tvFileName.setText("");
                    Intent intent_M3U_file = new Intent(Intent.ACTION_GET_CONTENT);
                    intent_M3U_file.setType("audio/*");
                    intent_M3U_file.putExtra(Intent.EXTRA_MIME_TYPES, AddPlaylistActivity.MIME_TYPES);
                    try {
                        // ActivityNotFoundException means no installed app handles the intent, so
                        // the user is told to use a URL instead.
                        activity.filePickerLauncher.launch(intent_M3U_file);
                    } catch (ActivityNotFoundException exc) {
                        Toasty.makeText(activity, activity.getString(R.string.err_no_file_picker_use_url), Toast.LENGTH_SHORT);
                    }
                }
                break;
        }
    }
}
