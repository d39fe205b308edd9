/*
 * Drives a devices screen through one request. onStart shows the progress bar; onEnd hides it,
 * toasts the message and reloads the device list when success is "1".
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.interfaces.CustomerResultListener;

/** Result of a device request (kind 9: remove device): shows the message, reloads the devices on success. */
public final class DevicesCallback implements CustomerResultListener {
    public final CustomerDevicesActivity activity;
    public final byte kind;

    public DevicesCallback(CustomerDevicesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEnd(String success, String message, String dataOrMessage) {
        // A closing screen gets no toast and no reload, and its bar stays as it was.
        if (activity.isFinishing()) return;
        activity.progressBar.setVisibility(View.GONE);
        // A null or empty message shows no toast.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
        // Compared as the string "1"; any other value, including null, skips the reload.
        if ("1".equals(success)) {
            activity.loadDevices();
        }
    }
}
