/*
 * Click handler that disables its button at once, so repeated taps cannot resend, then builds a
 * post_report request carrying the device id and the saved username and password. It runs that
 * request in a RemoteTask whose results go to a DispatchHolder of kind 11. The kind byte is stored
 * but not read here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.interfaces.StatusListener;

/** Kind 1: the subscribe dialog's request button sends the panel an access request for this device, once. */
public final class RequestClick implements View.OnClickListener {
    public final TextView button;
    public final LauncherActivity activity;
    public final String deviceId;
    public final byte kind;

    public RequestClick(TextView button, LauncherActivity activity, String deviceId, byte kind) {
        this.button = button;
        this.activity = activity;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        button.setEnabled(false);
        SettingsSession session = new SettingsSession(activity, (byte) 1);
        ApiRequest request = activity.apiClient.reportRequest("post_report", "Access request", "Device ID: " + deviceId,
                session.getUsername(), session.getPassword());
        new RemoteTask((StatusListener) new DispatchHolder(activity, (byte) 11), request).execute();
    }
}
