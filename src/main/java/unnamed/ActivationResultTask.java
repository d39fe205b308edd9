/*
 * Runs on the main thread once a report request answers. It ends the sending state, then shows the
 * server's message or a fallback text, and records the send time when the status is "1".
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

/** Shows a report's answer on the main thread; a sent report starts the item's ten-minute throttle. */
public final class ActivationResultTask implements Runnable {
    public final ReportHelper state;
    public final String status;
    public final String message;
    public final String code;
    public final String throttleKey;
    public final TextView statusView;
    public final TextView sendButton;

    public ActivationResultTask(ReportHelper state, String status, String message, String code, ListenerDispatcher listener,
                                String throttleKey, TextView statusView, TextView sendButton) {
        this.state = state;
        this.status = status;
        this.message = message;
        this.code = code;
        this.throttleKey = throttleKey;
        this.statusView = statusView;
        this.sendButton = sendButton;
    }

    @Override
    public final void run() {
        Activity activity = (Activity) state.activity;
        // Cleared, with the button made fully opaque again, so the report can be sent again.
        state.sending = false;
        sendButton.setAlpha(1.0f);
        String text;
        if ("1".equals(status)) {
            // The send time is stored under throttleKey; apply() writes it to storage in the
            // background.
            activity.getSharedPreferences("z4_report_prefs", 0).edit().putLong(throttleKey, System.currentTimeMillis()).apply();
            // A non-empty code follows the message after a space.
            text = code.isEmpty() ? message : message + " " + code;
        } else {
            // A failure that comes with an empty message shows the not-connected string instead.
            text = message.isEmpty() ? activity.getString(R.string.err_server_not_connected) : message;
        }
        // The status view is optional; with none, only the button state changes.
        if (statusView != null) {
            statusView.setText(text);
            statusView.setVisibility(View.VISIBLE);
        }
    }
}
