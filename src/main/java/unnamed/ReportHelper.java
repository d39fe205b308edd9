/*
 * Builds the report dialog in code: a radio group of the six reasons, a free-text note, a hidden
 * status line and a send button whose ReportClickListener receives those views and the item
 * details. The chosen reason lives in the reason field and is updated by the radio listener. show
 * always dismisses an earlier dialog first, so dialog tracks only one. isEnabled reads the
 * provider's overrides for the "report" feature.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.z4iptv.player.R;

/** The player's "report a problem" dialog: a reason, a note, and the send button (ReportClickListener). */
public final class ReportHelper {
    /**
     * REASON_KEYS and REASON_LABEL_IDS are parallel: index i gives a button its tag and reason
     * value from the first array and its text from the second, so both must keep the same length
     * and order.
     */
    public static final String[] REASON_KEYS = {"wont_play", "buffering", "no_audio", "no_subtitles", "wrong_content", "other"};
    public static final int[] REASON_LABEL_IDS = {R.string.rp_wont_play, R.string.rp_buffering, R.string.rp_no_audio,
            R.string.rp_no_subtitles, R.string.rp_wrong_content, R.string.rp_other};
    public final Activity activity;
    public final SettingsSession settings;
    public String reason = "";
    public boolean sending;
    public Dialog dialog;

    public ReportHelper(Activity activity) {
        this.activity = activity;
        this.settings = new SettingsSession(activity, (byte) 1);
    }

    /** Reports are on unless the provider switched the feature off. */
    public static boolean isEnabled(SettingsSession settings) {
        return settings.getOverrides().isEnabled("report");
    }

    public static boolean isReportEnabled(SettingsSession settings) {
        return isEnabled(settings);
    }

    public void show(String title, String kind, String id, String reason, ActionDispatcher diagnostics) {
        dismiss();
        this.reason = reason == null ? "" : reason;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp converted to pixels; a density of 2.0 gives 32 px of padding on each side.
        int pad = Math.round(activity.getResources().getDisplayMetrics().density * 16.0F);
        root.setPadding(pad, pad, pad, pad);
        RadioGroup reasons = new RadioGroup(activity);
        for (int i = 0; i < REASON_KEYS.length; i++) {
            RadioButton button = new RadioButton(activity);
            button.setId(View.generateViewId());
            button.setText(REASON_LABEL_IDS[i]);
            button.setTag(REASON_KEYS[i]);
            reasons.addView(button);
            // A preset reason that matches no key leaves no button checked but is still kept in
            // reason.
            if (REASON_KEYS[i].equals(this.reason)) reasons.check(button.getId());
        }
        // Each button's tag is its key, so after a tap reason always holds a REASON_KEYS entry.
        reasons.setOnCheckedChangeListener((group, checkedId) -> this.reason = (String) group.findViewById(checkedId).getTag());
        root.addView(reasons);
        EditText note = new EditText(activity);
        root.addView(note);
        TextView status = new TextView(activity);
        status.setVisibility(View.GONE);
        root.addView(status);
        Button send = new Button(activity);
        send.setText(R.string.po_report);
        // A null title or id becomes an empty string; kind is passed through unchanged.
        send.setOnClickListener(new ReportClickListener(this, status, title == null ? "" : title, kind, id == null ? "" : id,
                note, diagnostics, send));
        root.addView(send);
        dialog = new AlertDialog.Builder(activity).setTitle(R.string.po_report).setView(root).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
