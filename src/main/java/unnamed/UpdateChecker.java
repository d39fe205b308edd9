/*
 * Runs one delayed update check per process and offers an update stored as JSON under apk_latest
 * in preferences. scheduleCheck keeps a weak reference to the newest activity and posts
 * runScheduledCheck to the main looper. If that runnable finds no live activity, the next
 * registration posts it again. showUpdateOfferIfDue classifies the stored update using install
 * source, server flags and notification status, and only a plain, unsnoozed, rate-limited offer
 * opens the dialog. startUpdateOrRun picks between self-update, the store listing and the caller's
 * continuation.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.z4iptv.player.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.utils.update.ApkUpdater;

import org.json.JSONObject;

/**
 * Offers a stored app update: {@link #showUpdateOfferIfDue} shows the update
 * dialog at most once a day.
 */
public abstract class UpdateChecker {

    /**
     * Set to true by the first scheduleCheck and never reset, so the 10-second check is posted
     * once per process.
     */
    public static final AtomicBoolean scheduled  = new AtomicBoolean(false);
    /** Set when a check found no usable activity; the next registration re-posts it. */
    public static volatile boolean pendingCheck = false;
    /** Weak reference to the most-recently-registered activity. */
    public static volatile WeakReference<Activity> activityRef = new WeakReference<>(null) ;

    /**
     * Bound to the main looper, so posted checks and the dialogs they open run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    // ── Public API ─────────────────────────────────────────────────────────

    public static boolean isSelfUpdateEnabled(@NonNull SettingsSession session) {
        // An override of off wins first. Otherwise the stored string defaults to prompt, and only
        // off disables self-update. Any exception while reading settings leaves it enabled.
        try {
            if ("off".equals(session.getOverrides().getOverride("self_update"))) return false;
            return !"off".equals(session.getOverrides().getString("self_update", "prompt"));
        } catch (Exception ignored) {}
        return true;
    }

    /**
     * Posts the delayed check once per process and keeps the activity
     * reference up to date. If an earlier check found no usable activity, it
     * is re-posted after a short delay.
     */
    public static void scheduleCheck(Activity activity) {
        // Replaced before any early return, so a later check sees the newest activity even when
        // this call posts nothing.
        activityRef = new WeakReference<>(activity);
        // A pending retry runs after 1.5 s and bypasses scheduled, which is already true once any
        // check has run.
        if (pendingCheck) {
            pendingCheck = false;
            mainHandler.postDelayed(() -> runScheduledCheck(), 1500);
            return;
        }
        // compareAndSet lets exactly one caller, across threads, post the 10 s check; later
        // callers only refresh the reference.
        if (!scheduled.compareAndSet(false, true)) return;
        mainHandler.postDelayed(() -> runScheduledCheck(), 10_000);
    }

    // ── Internal logic ─────────────────────────────────────────────────────

    public static void runScheduledCheck() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            pendingCheck = true; // activity gone — retry once the next one registers
            return;
        }
        try {
            // Exceptions from the offer logic are swallowed here and the check is not retried.
            showUpdateOfferIfDue(activity);
        } catch (Exception ignored) {}
    }

    // ── Update offer dialog ────────────────────────────────────────────────

    private static final String KEY_UPD_LATER_ = "upd_later_"; // + versionCode
    /**
     * Preference key holding the time the offer dialog was last shown; it spaces offers by
     * UPDATE_OFFER_INTERVAL_MS.
     */
    private static final String KEY_UPD_OFFER_AT_      = "upd_offer_at";
    /**
     * Both periods are one day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long UPDATE_LATER_SNOOZE_MS = 86_400_000L;
    private static final long UPDATE_OFFER_INTERVAL_MS = 86_400_000L;
    /**
     * The running build's version code; stored minimum versions and server versions are compared
     * against it.
     */
    static final int CURRENT_VERSION_CODE = 76;

    /**
     * Result kinds chosen in showUpdateOfferIfDue; of these, only UPD_OFFER leads to a dialog.
     */
    private static final int UPD_NONE = 0;
    private static final int UPD_OFFER = 1;
    private static final int UPD_ANNOUNCED = 3;
    private static final int UPD_FORCED = 4;

    /**
     * Outcomes of startUpdateOrRun, tested in this order.
     */
    private static final int PATH_SELF_UPDATE = 1;
    private static final int PATH_STORE = 2;
    private static final int PATH_CONTINUE = 3;

    public static void showUpdateOfferIfDue(@NonNull Activity activity) {
        SettingsSession session = new SettingsSession(activity, (byte) 1);
        AppVersionInfo offered = loadStoredUpdate(session);
        if (offered == null) return; // no stored update — nothing to offer
        // Both sessions parse the same apk_latest string: offered is what the dialog shows, and
        // stored drives the decision and the snooze key.
        SettingsSession session1 = new SettingsSession(activity, (byte) 1);
        AppVersionInfo stored = loadStoredUpdate(session1);
        int source = iu5.m(activity);
        boolean isAppUpdate = Boolean.TRUE.equals(Callback.getIsAppUpdate());
        int newVersion = Callback.getAppNewVersion();
        Callback.getAppRedirectUrl();
        // Needs the server flag and a version above 76: newVersion 77 with the flag set gives
        // true, 76 gives false.
        boolean announced = isAppUpdate && newVersion > CURRENT_VERSION_CODE;
        int play;
        // play comes from NotificationCenter when an instance exists; a missing instance or any
        // exception gives 0. Only the values 2 and 3 affect the decision below.
        try {
            NotificationCenter center = NotificationCenter.instance;
            if (center != null) {
                boolean isAppUpdate1 = Boolean.TRUE.equals(Callback.getIsAppUpdate());
                int newVersion1 = Callback.getAppNewVersion();
                play = center.getAppUpdateStatus(newVersion1, isAppUpdate1);
            } else {
                play = 0;
            }
        } catch (Exception ignored) {
            play = 0;
        }
        boolean allowed = isSelfUpdateEnabled(session1);
        boolean apkPlatform = ApkUpdater.isSupported();
        // The snooze end is stored per version under a key like upd_later_80, so a newer stored
        // version starts with no snooze.
        long snooze = stored == null ? 0L : ((SharedPreferences) session1.preferences).getLong(
                KEY_UPD_LATER_ + stored.versionCode, 0L);
        long now = System.currentTimeMillis();
        int kind;
        // Checks run in order. A minimum version above the current build, or play status 3,
        // forces. Source 1 or play status 2 gives nothing. Otherwise j32.g chooses between an
        // offer and the announced or empty case. Forced and announced kinds open no dialog here.
        if (stored != null && stored.minVersionCode > CURRENT_VERSION_CODE || play == 3) {
            kind = UPD_FORCED;
        } else if (source != 1 && play != 2) {
            if (j32.g(source, stored, allowed, apkPlatform)) {
                // "Later" stores the end of the snooze period
                boolean snoozed = snooze > 0L && now < snooze
                        && snooze - now <= UPDATE_LATER_SNOOZE_MS;
                kind = snoozed ? UPD_NONE : UPD_OFFER;
            } else if (announced) {
                kind = UPD_ANNOUNCED;
            } else {
                kind = UPD_NONE;
            }
        } else {
            kind = UPD_NONE;
        }
        if (kind == UPD_OFFER) {
            long now1 = System.currentTimeMillis();
            long last = ((SharedPreferences) session.preferences).getLong(KEY_UPD_OFFER_AT_, 0L);
            // Skips when the last offer was under 24 h ago. A stored time in the future (now1 <
            // last) does not block, so a clock set back cannot suppress offers indefinitely.
            if (last > 0 && now1 >= last && now1 - last < UPDATE_OFFER_INTERVAL_MS) return;
            ((SharedPreferences.Editor) session.editor)
                    .putLong(KEY_UPD_OFFER_AT_, now1)
                    .apply();
            // The offer time is saved before this call, so a dialog that fails to appear still
            // counts toward the 24 h limit.
            showUpdateDialog(activity, offered, session);
        }
    }

    public static void showUpdateDialog(@NonNull Activity activity,
                                        @NonNull AppVersionInfo info,
                                        @NonNull SettingsSession session) {
        // releaseNotes must be non-null. Empty notes leave just the standard message; otherwise
        // they follow it after a blank line.
        String notes = info.releaseNotes;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        String body  = activity.getString(R.string.update_new_version)
                + (notes.isEmpty() ? "" : "\n\n" + notes);
        try {
            String title = activity.getString(R.string.update_available_title, info.versionName);
            // Update hands this info to the APK updater. Later stores now plus 24 h under the
            // per-version key, which showUpdateOfferIfDue reads as the snooze end.
            AlertDialog dialog = new AlertDialog
                    .Builder(activity, R.style.ThemeDialog)
                    .setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(R.string.update_btn_update, (d, w) -> ApkUpdater.start(activity, info))
                    .setNegativeButton(R.string.update_btn_later, (d, w) -> ((SharedPreferences.Editor) session.editor)
                            .putLong(KEY_UPD_LATER_ + info.versionCode,
                                    System.currentTimeMillis() + UPDATE_LATER_SNOOZE_MS)
                            .apply())
                    .create();
            dialog.show();
            // Give the update button the initial focus.
            View positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (positive != null) positive.requestFocus();
        } catch (Exception ignored) {}
    }

    /**
     * Starts the self-update or opens the store listing when either applies;
     * otherwise runs {@code onContinue}.
     */
    public static void startUpdateOrRun(@NonNull Activity activity,
                                        @NonNull Runnable onContinue) {
        // A finishing activity gets neither an update nor onContinue.
        if (activity.isFinishing()) return;
        SettingsSession session = new SettingsSession(activity, (byte) 1);
        AppVersionInfo stored = loadStoredUpdate(session);
        int source = iu5.m(activity);
        boolean allowed = isSelfUpdateEnabled(session);
        boolean apkPlatform = ApkUpdater.isSupported();
        int path;
        // Self-update wins whenever j32.g accepts. Source 1 with a stored update falls back to the
        // store, and anything else continues.
        if (j32.g(source, stored, allowed, apkPlatform)) {
            path = PATH_SELF_UPDATE;
        } else if (source == 1 && stored != null) {
            path = PATH_STORE;
        } else {
            path = PATH_CONTINUE;
        }
        // stored is tested again, so a self-update path with no stored update falls through to
        // onContinue.
        if (path == PATH_SELF_UPDATE && stored != null) {
            ApkUpdater.start(activity, stored);
        } else if (path == PATH_STORE) {
            openStoreListing(activity);
        } else {
            onContinue.run();
        }
    }

    /**
     * Tries the market: scheme first, then the Play web page, and finally shows a toast; each step
     * runs only if the previous startActivity threw.
     */
    public static void openStoreListing(@NonNull Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            return;
        } catch (ActivityNotFoundException ignored) {
            // no store app — try the Play web listing next
        } catch (Exception ignored) {
            // try the Play web listing next
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        } catch (Exception ignored) {
            Toast.makeText(activity, R.string.err_not_available_device,
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static AppVersionInfo loadStoredUpdate(@NonNull SettingsSession session) {
        String raw = ((SharedPreferences) session.preferences)
                .getString("apk_latest", "");
        // Missing or blank text, unparsable JSON or a failed parse all give null, so callers only
        // need to check for null.
        if (raw == null || raw.trim().isEmpty()) return null;
        try {
            return AppVersionInfo.parse(new JSONObject(raw));
        } catch (Exception e) {
            return null;
        }
    }
}
