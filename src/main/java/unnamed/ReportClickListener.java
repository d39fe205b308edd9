/*
 * Handles the send tap of a problem-report form. It checks in turn that no send is running, that a
 * reason is chosen, that the network is up and that the item was not reported in the last ten
 * minutes, and on the first failed check it shows a status message and stops. It then gathers the
 * reason label, the note, login details, device data and diagnostic lines into a JsonObject,
 * trimming, capping and sanitizing the fields. Last, it sets the shared ReportHelper's sending
 * flag, dims the button and hands the JSON, the throttle key and the views to an ActivationTask on
 * a daemon thread, along with a main-looper Handler.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;

public final class ReportClickListener implements View.OnClickListener {
    /**
     * Shared form state: the activity, the selected reason key, the settings and the sending flag
     * that is checked and set here.
     */
    public final ReportHelper state;
    public final TextView statusView;
    public final String itemTitle;
    public final String itemKind;
    public final String itemId;
    public final EditText messageInput;
    public final ActionDispatcher diagnostics;
    public final TextView sendButton;

    public ReportClickListener(ReportHelper state, TextView statusView, String itemTitle, String itemKind,
                               String itemId, EditText messageInput, ActionDispatcher diagnostics,
                               TextView sendButton) {
        this.state = state;
        this.statusView = statusView;
        this.itemTitle = itemTitle;
        this.itemKind = itemKind;
        this.itemId = itemId;
        this.messageInput = messageInput;
        this.diagnostics = diagnostics;
        this.sendButton = sendButton;
    }

    @Override
    public final void onClick(View v) {
        final ReportHelper state = this.state;
        final Activity activity = (Activity) state.activity;
        // While a send is in progress, further taps are ignored; the flag is set just before the
        // worker starts.
        if (state.sending) {
            return;
        }
        // An empty reason key means none was picked, so the user is asked to choose one.
        if (((String) state.reason).isEmpty()) {
            final String msg = activity.getString(R.string.rp_choose_reason);
            final TextView status = statusView;
            if (status != null) {
                status.setText(msg);
                status.setVisibility(View.VISIBLE);
            }
            return;
        }
        final EditText text = messageInput;
        // A null text from the field becomes an empty note.
        final String note = (text.getText() == null)
                ? ""
                : text.getText().toString();
        final SettingsSession storage = (SettingsSession) state.settings;
        if (!NetworkUtils.isConnected(activity)) {
            final String msg = activity.getString(R.string.err_internet_not_connected);
            final TextView status = statusView;
            if (status != null) {
                status.setText(msg);
                status.setVisibility(View.VISIBLE);
            }
            return;
        }

        final ListenerDispatcher callback = new ListenerDispatcher(
                new CallbackDispatcher(state, (byte) 4), (byte) 28);

        // The throttle key names the item by its trimmed id with an "i:" prefix, or by its
        // lowercased title with a "t:" prefix when the id is blank. For example, id " 42 " gives
        // "i:42". Its hash in hex follows a prefix built from "rp_", the kind and "_".
        String idForKey = itemId == null
                ? ""
                : itemId.trim();
        if (idForKey.isEmpty()) {
            idForKey = "t:" + itemTitle.trim().toLowerCase(Locale.ROOT);
        } else {
            idForKey = "i:" + idForKey;
        }
        final String throttleKey = StringUtils.buildKey("rp_", itemKind, "_")
                .append(Integer.toHexString(idForKey.hashCode()))
                .toString();
        final long now = System.currentTimeMillis();
        final SharedPreferences sp = activity.getSharedPreferences("z4_report_prefs", 0);
        // last is 0 when this item was never sent. The now >= last test lets a stored time later
        // than the clock pass instead of blocking. Example: last 1,000,000 and now 1,300,000 gives
        // a gap of 300,000 ms, which is under 600,000, so the send is throttled.
        final long last = sp.getLong(throttleKey, 0L);
        // At most one report per item every ten minutes
        if (last > 0L && (now - last) < 600000L && now >= last) {
            final String msg = activity.getString(R.string.rp_throttled);
            final TextView status = statusView;
            if (status != null) {
                status.setText(msg);
                status.setVisibility(View.VISIBLE);
            }
            return;
        }

        final ArrayList diag = new ArrayList();
        final String appId = activity.getPackageName();
        final String deviceModel = Build.MODEL == null
                ? ""
                : Build.MODEL;
        final int sdk = Build.VERSION.SDK_INT;
        final boolean isTv = DeviceUtils.isTvBox(activity);
        String reason = "";
        // Scans the six parallel key and label arrays to turn the reason key into its localized
        // label; an unknown key leaves the label empty.
        for (int i = 0; i < 6; i++) {
            if (ReportHelper.REASON_KEYS[i].equals(state.reason)) {
                reason = activity.getString(ReportHelper.REASON_LABEL_IDS[i]);
            }
        }
        // The title is "item title — reason", or just the reason when there is no item title.
        final String reportTitle = itemTitle.isEmpty()
                ? reason
                : StringUtil.joinWith(itemTitle, " \u2014 ", reason);
        String reportType = (String) state.reason;
        final String trimmed = note == null
                ? ""
                : note.trim();
        // For example, label "Buffering" with note " freezes " gives "Buffering: freezes"; a blank
        // note adds nothing.
        final String reportMsg = reason
                + (trimmed.isEmpty()
                ? ""
                : ": " + trimmed);

        final String loginType = storage.getLoginType();
        String account = "";
        String serverUrl = "";
        // Username and server URL are read only for the "one_ui" and "stream" login types, so
        // other types send an empty account and no line host.
        if ("one_ui".equals(loginType) || "stream".equals(loginType)) {
            account = storage.getUsername();
            serverUrl = storage.getServerUrl("");
        }
        String customerId = "";
        String authToken = "";
        // If reading customer credentials throws, the token is blanked, which later keeps both
        // customer fields out of the JSON.
        try {
            if (storage.isCustomerLogged()) {
                customerId = storage.getCustomerId();
                authToken = storage.getCustomerAuthToken();
            }
        } catch (Exception e) {
            authToken = "";
        }
        final ActionDispatcher diagnostics = this.diagnostics;
        if (diagnostics != null) {
            // Diagnostics are best effort: an exception ends collection quietly and keeps whatever
            // was already added.
            try {
                diag.addAll(diagnostics.getDebugInfo());
                diag.addAll(TelemetryLogger.instance.recentEntries(30));
            } catch (Exception e) {
            }
        }
        final JsonObject json = new JsonObject();
        json.putString("helper_name", "post_report");
        json.putString("application_id", appId);
        String title = reportTitle == null
                ? ""
                : reportTitle.trim();
        if (reportType == null) {
            reportType = "";
        }
        // A blank title falls back to a fixed text, and a title over 200 characters is cut to 200
        // before sanitizing.
        if (title.isEmpty()) {
            title = "Problem report";
        } else if (title.length() > 200) {
            title = title.substring(0, 200);
        }
        json.putString("report_title", ReportUtils.sanitize(title));
        final String body = reportMsg.trim();
        // Two newlines separate the body from the footer only when the body is non-empty.
        final StringBuilder message = new StringBuilder(body.isEmpty() ? "" : body.concat("\n\n"));
        String kindTag = "live";
        // Any kind other than "live" is tagged "vod" in the footer.
        if (!"live".equals(itemKind)) {
            kindTag = "vod";
        }
        // The footer holds version, model when known, kind tag and id when present, and is closed
        // by ']'.
        final StringBuilder footer = new StringBuilder("[Z4IPTV Android 7.6 (android:76)");
        if (!deviceModel.isEmpty()) {
            footer.append(" \u00b7 ");
            footer.append(deviceModel);
        }
        footer.append(" \u00b7 ");
        footer.append(kindTag);
        if (itemId != null && !itemId.isEmpty()) {
            footer.append(" \u00b7 id ");
            footer.append(itemId);
        }
        // The footer is sanitized on its own, and then the whole message is sanitized again.
        json.putString("report_msg", ReportUtils.sanitize(
                message.append(ReportUtils.sanitize(footer.append(']').toString())).toString()));
        json.putString("user_name", account == null ? "" : account);
        // The password field is always sent empty.
        json.putString("user_pass", "");
        json.putString("platform", "android");
        json.putString("app_version", "android:76");
        // line_host is group 1 of the first HOST_PATTERN match, lowercased, plus group 2 as is;
        // with no match the field is left out.
        final Matcher matcher = ReportUtils.HOST_PATTERN.matcher(serverUrl.trim());
        final String lineHost;
        if (matcher.find()) {
            lineHost = matcher.group(1).toLowerCase(Locale.ROOT) + matcher.group(2);
        } else {
            lineHost = "";
        }
        if (!lineHost.isEmpty()) {
            json.putString("line_host", lineHost);
        }
        // Reason and kind are sent only when they are in the allow-lists, and the item id only
        // when it is 1 to 12 digits.
        if (ReportUtils.ALLOWED_REASONS.contains(reportType)) {
            json.putString("reason", reportType);
        }
        if (ReportUtils.ALLOWED_ITEM_KINDS.contains(itemKind)) {
            json.putString("item_kind", itemKind);
        }
        if (itemId != null && itemId.matches("\\d{1,12}")) {
            json.putString("item_id", itemId);
        }
        // Customer id and token are sent together, and only with a numeric id of up to 12 digits
        // and a non-empty token.
        if (customerId != null && customerId.matches("\\d{1,12}") && !authToken.isEmpty()) {
            json.putString("customer_id", customerId);
            json.putString("auth_token", authToken);
        }
        final ArrayList lines = new ArrayList();
        // The diag text starts with a header line (version, sdk, tv or phone, model), then an
        // optional item line, then the collected diagnostic lines.
        lines.add(StringUtils.builderOf("app android:76 7.6 \u00b7 sdk ", sdk, " \u00b7 ")
                .append(isTv ? "tv" : "phone")
                .append(deviceModel.isEmpty() ? "" : " \u00b7 ".concat(deviceModel))
                .toString());
        if (!itemKind.isEmpty()) {
            lines.add(StringConcat.builderOf("item ", itemKind)
                    .append(itemId == null || itemId.isEmpty() ? "" : " ".concat(itemId))
                    .toString());
        }
        lines.addAll(diag);
        final StringBuilder joined = new StringBuilder();
        final Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            joined.append((CharSequence) iterator.next());
            // Newlines go only between entries, so there is no trailing newline.
            if (iterator.hasNext()) {
                joined.append((CharSequence) "\n");
            }
        }
        final String diagText = ReportUtils.sanitize(joined.toString());
        // The diag text is capped at 4000 characters after sanitizing.
        json.putString("diag", diagText.length() > 4000 ? diagText.substring(0, 4000) : diagText);
        // Set before the thread starts, so taps while the request runs stop at the first check.
        state.sending = true;
        final TextView button = sendButton;
        // The button is only dimmed as a busy cue; it stays enabled.
        button.setAlpha(0.5f);
        final String sendingMsg = activity.getString(R.string.rp_sending);
        final TextView status = statusView;
        if (status != null) {
            status.setText(sendingMsg);
            status.setVisibility(View.VISIBLE);
        }
        // A Handler bound to the main looper lets the worker post work back onto the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final Thread thread = new Thread(new ActivationTask(state, json, handler, callback, throttleKey,
                status, button), "z4-report");
        // As a daemon, the thread does not keep the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }
}
