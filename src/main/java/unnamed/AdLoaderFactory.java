/*
 * Each constructor fills only the fields of its role and leaves the rest null, so each method
 * belongs to one role. toJson serves the ad event, sendFeedback and onReportSent serve the dialog,
 * onStart and onEnd serve the trial login, and get serves the container. Feedback runs from dialog
 * input through a report request to a RemoteTask. The login runs from onStart's progress dialog to
 * onEnd, which saves the account and opens the home screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;

import com.z4iptv.player.R;

import java.util.HashMap;
import java.util.HashSet;

import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.interfaces.StatusListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemUsersDB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One name for several roles, chosen by the constructor: the HTTP request a request builder
 * describes; an H5 ad event (format, id, eventName, errorCode) sent as JSON; the feedback dialog
 * of an activity, which posts post_report; kind 11, the listener of a trial account's server
 * login; and the component container handed to registrars.
 */
public final class AdLoaderFactory implements LoginListener {
    /** Ad formats loaded so far. */
    public static final HashSet<String> adFormats = new HashSet<>();

    /**
     * 0 for a request, 1 for an ad event, 2 for a dialog; the trial constructor takes its kind
     * from the caller.
     */
    public final byte kind;
    /** The request builder (a SettingsSession) this request was built from. */
    public final Object request;
    public final String format;
    /**
     * The event's id, name and error code are set by callers after construction and are read by
     * toJson.
     */
    public long id;
    public String eventName;
    public int errorCode;
    public final Object activity;
    /**
     * Created when a report is posted and dismissed by onReportSent; it stays null until then.
     */
    public Object progressDialog;
    public final AccountStore accountStore;
    public final String userName;
    public final String userPassword;
    public final String dns;
    public final String userType;
    public Object adManager;
    /**
     * Components keyed by QualifiedKey; get returns null for a key that was never put.
     */
    public final HashMap components = new HashMap();
    public boolean enabled;

    /**
     * Every public constructor funnels through here. Fields of other roles stay null, so calling
     * another role's method fails on a null or a cast.
     */
    private AdLoaderFactory(byte kind, Object request, String format, Object activity, AccountStore accountStore,
                            String userName, String userPassword, String dns, String userType) {
        this.kind = kind;
        this.request = request;
        this.format = format;
        this.activity = activity;
        this.accountStore = accountStore;
        this.userName = userName;
        this.userPassword = userPassword;
        this.dns = dns;
        this.userType = userType;
    }

    public AdLoaderFactory(SettingsSession builder) {
        this((byte) 0, builder, null, null, null, null, null, null, null);
    }

    public AdLoaderFactory(String format) {
        this((byte) 1, null, format, null, null, null, null, null, null);
    }

    public AdLoaderFactory(Activity activity) {
        this((byte) 2, null, null, activity, null, null, null, null, null);
    }

    public AdLoaderFactory(TrialAccountActivity activity, AccountStore accountStore, String userName, String userPassword,
                           String dns, String userType, byte kind) {
        this(kind, null, null, activity, accountStore, userName, userPassword, dns, userType);
    }

    public static void recordAdFormat(Context context, String format) {
        // The set is static and shared, so the add is done under its lock; adding a format twice
        // keeps one entry.
        synchronized (adFormats) {
            adFormats.add(format);
        }
    }

    public static void reportAdFormat(Context context, String format) {
        recordAdFormat(context, format);
    }

    /** The ad event as the H5 ad listener expects it. */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // For example, id 7, format banner and event click give
            // {"objectId":7,"eventCategory":"banner","event":"click"}.
            json.put("objectId", id);
            json.put("eventCategory", format);
            json.put("event", eventName);
            // An errorCode of 0 means no error, and the key is left out.
            if (errorCode != 0) {
                json.put("errorCode", errorCode);
            }
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked rather than returning a
            // partial string.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public void onEnabled() {
        enabled = true;
    }

    public void onDisabled() {
        enabled = false;
    }

    /** A component registered for the key, or null. */
    public Object get(QualifiedKey key) {
        return components.get(key);
    }

    public void showMessage(String title) {
        sendFeedback(title);
    }

    /** Asks for a message and posts it with the title as a problem report. */
    public void sendFeedback(String title) {
        // Only an instance built from an Activity can show this dialog.
        Activity a = (Activity) activity;
        EditText input = new EditText(a);
        new AlertDialog.Builder(a)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String message = input.getText().toString().trim();
                    // Blank or whitespace-only input closes the dialog without sending a report.
                    if (message.isEmpty()) {
                        return;
                    }
                    progressDialog = new ProgressDialog(a);
                    // The report carries the user name and password kept in the session settings.
                    SettingsSession session = new SettingsSession(a, (byte) 1);
                    ApiRequest report = new ApiClient(a, (byte) 2).reportRequest("post_report", title, message,
                            session.getUsername(), session.getPassword());
                    // The request's status goes to a DispatchHolder of kind 14 that holds this
                    // object.
                    new RemoteTask((StatusListener) new DispatchHolder(this, (byte) 14), report).execute();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void onReportSent() {
        ProgressDialog dialog = (ProgressDialog) progressDialog;
        // Does nothing when no report has been posted yet or the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        ((TrialAccountActivity) activity).progressDialog.show();
    }

    /** Kind 11: a successful server login stores the trial account, makes it current and opens the home screen. */
    @Override
    public void onEnd(String success, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String message) {
        TrialAccountActivity a = (TrialAccountActivity) activity;
        // A finishing screen is left untouched, so its dialog is not dismissed.
        if (a.isFinishing()) {
            return;
        }
        a.progressDialog.dismiss();
        // Any status other than "1" shows the login error and stores nothing.
        if (!"1".equals(success)) {
            Toast.makeText(a, a.getString(R.string.err_login_not_incorrect), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only "xui" keeps its name, with login type one_ui; any other user type is saved as
        // stream, with login type stream.
        String type = "xui".equals(userType) ? "xui" : "stream";
        // The new row's id becomes the current user id, so the insert must come before the session
        // is updated.
        String userId = a.database.insertUser(new ItemUsersDB("", accountStore.name, userName, userPassword, dns, type));
        SettingsSession prefs = a.prefs;
        prefs.setUserId(userId);
        prefs.saveLogin(itemLoginUser, itemLoginServer);
        prefs.setLoginType("xui".equals(type) ? "one_ui" : "stream");
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
        editor.putBoolean("islogged", true);
        // apply writes the flag in the background, and the home screen opens right after without
        // waiting for it.
        editor.apply();
        ThemeUtils.openMainScreen(a);
    }
}
