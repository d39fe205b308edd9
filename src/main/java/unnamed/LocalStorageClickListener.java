/*
 * Click handler for the local-storage screen's two buttons, chosen by kind.
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.LocalStorageActivity;

public final class LocalStorageClickListener implements View.OnClickListener {

    public final LocalStorageActivity activity;
    public final byte kind;

    public LocalStorageClickListener(LocalStorageActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // 0 picks a video file, 1 asks to leave the app.
        if (kind == 0) {
            // Launches the activity's document picker with one MIME filter that accepts any video
            // type.
            activity.pickerLauncher.launch(new String[]{"video/*"});
        } else {
            DialogHelper.showExitDialog(activity);
        }
    }
}
