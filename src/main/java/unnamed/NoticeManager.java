/*
 * Decides when and how in-app notices reach the user, using static state that every activity
 * shares. init must run first because it builds the NotificationCenter singleton, and
 * onActivityResumed, showPendingNotice and showDialogNotice return early while that singleton is
 * null. onActivityResumed tracks the current screen, turns display on when the first main UI
 * screen resumes, and posts delayed work to the main-thread handler. showPendingNotice then asks
 * NotificationCenter.selectForDisplay which modal, toast and inline banner to show. Clicks are
 * recorded on the stored notice and routed through handleAction, openScreen and openSection, and
 * some action types run on a single background thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.HelpActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MyApplication;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.ProfileActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemUnlock;

/**
 * Holds only static members, so all of its state is process-wide and shared by every activity.
 */
public abstract class NoticeManager {

    /**
     * All delayed tasks in this class are posted to this handler, so they run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Has one worker thread, so notice actions submitted from onNoticeClicked run one at a time in
     * the order they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * init sets this once, and a non-null value makes any later init call return at once.
     */
    public static MyApplication application;
    /**
     * Settings store used for the legacy dismissed list, the active tab and the screen-opening
     * rules; openScreen builds its own store when this is still null.
     */
    public static SettingsSession appPrefs;
    /**
     * Last resumed activity, held weakly so that a destroyed screen can still be
     * garbage-collected; showNoticeForCurrentActivity reads it.
     */
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Becomes true the first time a main UI screen resumes, and showPendingNotice does nothing
     * until then.
     */
    public static boolean canShowNotice = false;
    /**
     * Guards refreshTask so that onActivityResumed queues only one 60-second post while the flag
     * stays true.
     */
    public static boolean refreshScheduled = false;
    /**
     * Guards hideToastTask in the same way for the reminder that showPendingNotice posts for
     * deferred notices.
     */
    public static boolean reminderScheduled = false;

    // Announcement dialogs
    public static AlertDialogWrapper activeDialog = null;
    /**
     * Activity that owns activeDialog, held weakly beside it; activeNoticeId is the id of the
     * notice that dialog shows.
     */
    public static WeakReference<Activity> activeDialogActivity = new WeakReference<>(null);
    public static String activeNoticeId = null;
    /**
     * A separate slot for dialogs opened by showDialogNotice, so they do not overwrite the modal
     * tracked in activeDialog.
     */
    public static AlertDialogWrapper noticeDialog = null;
    public static WeakReference<Activity> noticeDialogActivity = new WeakReference<>(null);

    // Home notice text
    public static WeakReference<TextView> noticeView = new WeakReference<>(null);
    /**
     * Id of the notice currently bound to noticeView; bindInlineNotice hides the view only while
     * this is non-null.
     */
    public static String noticeViewId = null;

    /**
     * A single shared instance, posted 60 seconds after a resume while refreshScheduled is still
     * false.
     */
    public static final DelayedPush refreshTask = new DelayedPush((byte) 6);

    /**
     * A single shared instance, posted 60 seconds after showPendingNotice sees a deferred result.
     */
    public static final DelayedPush hideToastTask = new DelayedPush((byte) 8);

    public static void init(MyApplication app) {
        // Repeat calls are ignored, so the NotificationCenter and its listener are created only
        // once per process.
        if (application != null) return;
        application = app;
        appPrefs = new SettingsSession(app, (byte) 1);
        // Notice state lives in its own private preference file, apart from the settings held in
        // appPrefs.
        SharedPreferences notifyPrefs = app.getSharedPreferences("z4_notify", Context.MODE_PRIVATE);
        NotificationCenter notifications = new NotificationCenter(
                new TypedHolder(notifyPrefs, (byte) 25),
                new ClientInfo((byte) 3));
        // Published before the legacy import, so the singleton exists even if that import throws.
        NotificationCenter.instance = notifications;

        // Import ids stored under the "ann_dismissed" preference
        try {
            // Any failure while reading or importing the old dismissed ids is swallowed, so init
            // still finishes and registers the listener.
            String legacyDismissed = ((SharedPreferences) appPrefs.preferences).getString("ann_dismissed", "");
            notifications.importLegacy(legacyDismissed);
        } catch (Exception ignore) {
        }

        // Registered last, and receives notifyListeners calls such as the one made when a click is
        // recorded.
        notifications.addListener(new DelayedPush((byte) 5));
    }

    public static void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        NotificationCenter notifications = NotificationCenter.instance;
        // Without init there is no notice state, so only the current-activity reference has been
        // updated at this point.
        if (notifications == null) return;

        ActivityUtils.refreshNotificationBell(activity);

        // The first main UI screen to resume turns notices on and waits 3 seconds before the first
        // display attempt. Later resumes request a sync instead, but only when canShowInApp(true)
        // allows it.
        if (isStreamboxUiActivity(activity) && !canShowNotice) {
            canShowNotice = true;
            mainHandler.postDelayed(new DelayedPush((byte) 11), 3000L);
        } else if (canShowNotice && notifications.canShowInApp(true)) {
            RemoteTask.triggerSync(activity, false);
        }

        // However many screens resume, the refresh is scheduled at most once while
        // refreshScheduled stays true.
        if (!refreshScheduled) {
            refreshScheduled = true;
            mainHandler.postDelayed(refreshTask, 60_000L);
        }

        // The pending id from VersionRules is cleared before the lookup, so it is tried only once
        // even when that notice is no longer stored.
        if (canShowNotice && isStreamboxUiActivity(activity) && VersionRules.pendingNoticeId != null) {
            String noticeId = VersionRules.pendingNoticeId;
            VersionRules.pendingNoticeId = null;

            Notification2 notice = null;
            if (noticeId != null) {
                // Reloads from storage under the center's lock, so the lookup sees the latest
                // saved notices.
                synchronized (notifications) {
                    notifications.load();
                    notice = notifications.findById(noticeId);
                }
            }

            // If the notice is found, it is shown and the DismissAction below is skipped; if not,
            // the code falls through as if nothing were pending.
            if (notice != null) {
                mainHandler.post(new NoticeRunnable(activity, notice, (byte) 1));
                return;
            }
        }

        // Posted on every other path through this method, including when the screen is not a main
        // UI screen.
        mainHandler.post(new DismissAction(activity, (byte) 10));
    }

    public static void showPendingNotice(Activity activity) {
        NotificationCenter notifications = NotificationCenter.instance;
        // Player screens pass this guard and lose only the inline banner below.
        if (notifications == null || activity.isFinishing() || !canShowNotice || isExcludedActivity(activity))
            return;

        try {
            // Only non-player screens look up the inline notice view. findViewById returns null
            // when the layout lacks that view, and instanceof on null is false, so homeVisible
            // means an inline slot exists.
            boolean isHome = !isPlayerActivity(activity);

            View tvNotice = isHome ? activity.findViewById(R.id.tv_home_notice) : null;
            boolean homeVisible = tvNotice instanceof TextView;

            // Either tracked dialog counts as a showing modal, including one opened by
            // showDialogNotice.
            boolean modalShowing = (activeDialog != null && activeDialog.isShowing())
                    || (noticeDialog != null && noticeDialog.isShowing());

            PollResult result = notifications.selectForDisplay(homeVisible, modalShowing);

            // The modal and the toast are shown independently, so one poll can produce both.
            if (result.modal != null) showUpdateDialog(activity, (Notification2) result.modal);
            if (result.toast != null) showToastNotice(activity, (Notification2) result.toast);
            // Called even when banner is null, so a notice previously bound to this same view gets
            // hidden.
            if (homeVisible) bindInlineNotice(activity, (TextView) tvNotice, (Notification2) result.banner);

            // A deferred result schedules one reminder 60 seconds later, and further deferred
            // results add nothing while reminderScheduled is true.
            if (result.deferred && !reminderScheduled) {
                reminderScheduled = true;
                mainHandler.postDelayed(hideToastTask, 60_000L);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows notices on whichever activity resumed last, or does nothing if that activity has been
     * garbage-collected.
     */
    public static void showNoticeForCurrentActivity() {
        Activity activity = currentActivity.get();
        if (activity != null) showPendingNotice(activity);
    }

    public static void onNoticeClicked(Activity activity, Notification2 notice) {
        NotificationCenter notifications = NotificationCenter.instance;
        // The isFinishing guard runs before the null check on notice, and the click is still
        // routed below when notice state is unavailable.
        if (activity.isFinishing() || notice == null) return;

        if (notifications != null) {
            String noticeId = notice.id;
            // The click is recorded on the freshly loaded stored copy, found by id. If that id is
            // no longer stored, no stats change, but the action still runs.
            synchronized (notifications) {
                notifications.load();
                Notification2 serverNote = notifications.findById(noticeId);
                if (serverNote != null) {
                    ShowStats state = notifications.getOrCreateState(serverNote);
                    state.clicked = true;
                    // Under the lock, the click is marked, a "c" event is recorded, the state is
                    // saved and the listeners are notified, in that order.
                    notifications.recordEvent(serverNote, "c");
                    notifications.save();
                    notifications.notifyListeners();
                }
            }
        }

        // action.first is the type; second and third are passed to DeepLinkResolver, and third
        // also serves as the button label in getButtonText.
        String type = (String) notice.action.first;
        // These three types are resolved on the calling thread, while other types in
        // NotificationCenter.ACTIONS go to the executor; any other type does nothing beyond the
        // recorded click.
        if ("url".equals(type) || "screen".equals(type) || "none".equals(type)) {
            handleAction(activity, DeepLinkResolver.resolve(type, (String) notice.action.second,
                    (String) notice.action.third, "", null));
        } else if (NotificationCenter.ACTIONS.contains(type)) {
            // The active tab is read on this thread before the hand-off, and the task gets the
            // application context alongside the activity.
            final String activeTab = appPrefs == null ? "" : appPrefs.getString("");
            final Context context = activity.getApplicationContext();
            executor.execute(new ActionRunnable(type, notice, activeTab, context, activity));
        }
    }

    public static void openScreen(Activity activity, String screen) {
        // Works even before init by building a temporary settings session.
        SettingsSession prefs = appPrefs != null ? appPrefs : new SettingsSession(activity, (byte) 1);
        SharedPreferences sp = (SharedPreferences) prefs.preferences;
        // A null screen becomes the empty string, which matches no case, so a missing or unknown
        // screen does nothing.
        switch (screen != null ? screen : "") {
            case "update" -> {
                // The update flow gets a NoticeRunnable wrapping a newly constructed Notification2
                // as its proceed action.
                Notification2 n = new Notification2();
                NoticeRunnable proceedAction = new NoticeRunnable(activity, n, (byte) 0);
                UpdateChecker.startUpdateOrRun(activity, proceedAction);
            }
            case "unlock" -> {
                ItemUnlock unlock = ItemUnlock.current();
                // The unlock dialog opens when the app is already unlocked or when a code is
                // present; otherwise a feedback message is shown.
                if (UnlockUtils.isUnlocked(unlock) || (unlock != null && unlock.hasCode()))
                    UnlockDialog.showUnlockDialog(activity, null, false, null, null);
                else
                    new AdLoaderFactory(activity).showMessage(activity.getString(R.string.feedback));
            }
            case "settings" -> activity.startActivity(new Intent(activity, SettingActivity.class));
            // The guide opens either the grid or the category list, depending on the stored
            // preference for this device type.
            case "guide" -> activity.startActivity(new Intent(activity,
                    prefs.isGuideGrid(DeviceUtils.isTvBox(activity)) ? EPGGridActivity.class : CategoriesActivity.class));
            case "inbox" ->
                    activity.startActivity(new Intent(activity, NotificationsActivity.class));
            case "account" -> activity.startActivity(new Intent(activity,
                    prefs.isCustomerLogged() ? CustomerDashboardActivity.class : ProfileActivity.class));
            case "renew" -> {
                String purchaseUrl = sp.getString("customer_purchase_url", "");
                boolean billingAndroid = sp.getBoolean("billing_android", false);
                if (billingAndroid) {
                    activity.startActivity(new Intent(activity, UpgradeActivity.class));
                } else if (purchaseUrl != null && purchaseUrl.trim().startsWith("https://")) {
                    openUrl(activity, purchaseUrl.trim());
                } else {
                    activity.startActivity(new Intent(activity, SettingActivity.class));
                }
            }
            case "catchup" -> activity.startActivity(new Intent(activity, CatchUpActivity.class));
            case "search" -> {
                Intent si = new Intent(activity, SearchActivity.class);
                si.putExtra("page", "Live");
                activity.startActivity(si);
            }
            case "support" -> {
                if (HelpActivity.isSupportContactAvailable(activity)) {
                    activity.startActivity(new Intent(activity, HelpActivity.class).putExtra("open_support", true));
                } else {
                    new AdLoaderFactory(activity).showMessage(activity.getString(R.string.feedback));
                }
            }
            // Favorites opens the live section, which is also where openSection sends any tab it
            // does not recognise.
            case "favorites" -> openSection(activity, "live");
        }
    }

    /**
     * Movies and live get pageType "online", series gets no extra, and null or any other tab opens
     * live.
     */
    public static void openSection(Activity activity, String tab) {
        Intent intent;
        if ("movies".equals(tab)) {
            intent = new Intent(activity, MovieActivity.class);
            intent.putExtra("pageType", "online");
        } else if ("series".equals(tab)) {
            intent = new Intent(activity, SeriesActivity.class);
        } else {
            intent = new Intent(activity, LiveTvActivity.class);
            intent.putExtra("pageType", "online");
        }
        activity.startActivity(intent);
    }

    public static void openUrl(Activity activity, String url) {
        if (url == null || !url.toLowerCase(Locale.ROOT).startsWith("https://")) {
            return;
        }
        try {
            // startActivity throws when no app can handle the link, and the user then sees a
            // not-available toast.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignore) {
            Toast.makeText(activity, R.string.err_not_available_device, Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isPlayerActivity(Activity activity) {
        // Matching is by simple class name, so renaming these classes changes which screens count
        // as players.
        String name = activity.getClass().getSimpleName();
        return name.startsWith("ExoPlayer") || "YouTubePlayerActivity".equals(name)
                || "MultipleScreenActivity".equals(name);
    }

    /**
     * Any class outside the lantevik.streambox package is also excluded.
     */
    public static boolean isExcludedActivity(Activity activity) {
        // The prefix rules match any simple name that starts with SignIn or Add.
        String cls = activity.getClass().getSimpleName();
        return "LauncherActivity".equals(cls)
                || "DialogActivity".equals(cls)
                || "SelectPlayerActivity".equals(cls)
                || cls.startsWith("SignIn")
                || "CustomerLoginActivity".equals(cls)
                || "CustomerRegisterActivity".equals(cls)
                || cls.startsWith("Add")
                || "UpgradeActivity".equals(cls)
                || "GetActivity".equals(cls)
                || !activity.getClass().getName().startsWith("lantevik.streambox.");
    }

    /**
     * Screens that enable notice display.
     */
    public static boolean isStreamboxUiActivity(Activity activity) {
        // The package test uses the fully qualified name, while the three listed screens qualify
        // by simple name in any package.
        String fqcn = activity.getClass().getName();
        String cls = activity.getClass().getSimpleName();
        return fqcn.startsWith("lantevik.streambox.activity.ui.")
                || "PlaylistActivity".equals(cls)
                || "SingleStreamActivity".equals(cls)
                || "LocalStorageActivity".equals(cls);
    }

    public static void showToastNotice(Activity activity, Notification2 notice) {
        try {
            // Only the first line of the message is used, with the title in front followed by ":
            // ". For example, title "Update" and message "New build\nDetails" give "Update: New
            // build", and an empty message gives just the title.
            String message = notice.message.contains("\n")
                    ? notice.message.substring(0, notice.message.indexOf('\n'))
                    : notice.message;
            if (!notice.title.isEmpty()) {
                message = message.isEmpty() ? notice.title : notice.title + ": " + message;
            }
            // Levels critical and warning pass 0, and every other level passes 1.
            Toasty.makeText(activity, message,
                    "critical".equals(notice.level) || "warning".equals(notice.level) ? 0 : 1);
        } catch (Exception ignore) {
        }
        // Posted 3.5 seconds later even when showing the toast failed.
        DelayedPush dismissComponents = new DelayedPush((byte) 9);
        mainHandler.postDelayed(dismissComponents, 3500L);
    }

    public static void bindInlineNotice(Activity activity, TextView view, Notification2 notice) {
        if (notice == null) {
            // The view is hidden only when it is the tracked view and still bound, so an unrelated
            // or already hidden view is left alone.
            if (noticeView.get() == view && noticeViewId != null) {
                view.setVisibility(View.GONE);
                noticeViewId = null;
            }
            return;
        }
        // Replaces the tracked view and shows the title if present, else the message; a tap goes
        // to a click listener for this notice.
        noticeView = new WeakReference<>(view);
        noticeViewId = notice.id;
        view.setText(notice.title.isEmpty() ? notice.message : notice.title);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new NoticeClickListener(activity, notice, (byte) 8));
    }

    public static void showDialogNotice(Activity activity, Notification2 notice) {
        NotificationCenter notifications = NotificationCenter.instance;
        if (activity.isFinishing() || notice == null || notifications == null) return;
        try {
            // The notice is marked read before the dialog is built, so it stays read even if
            // showing fails.
            notifications.markRead(notice.id);

            // At most one dialog from this method is on screen, because the old one is dismissed
            // first.
            if (noticeDialog != null && noticeDialog.isShowing())
                noticeDialog.dismiss();

            AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog)
                    .setTitle(notice.title.isEmpty() ? activity.getString(R.string.notifications) : notice.title);
            builder.params.message = notice.message;
            builder.setNegativeButton(R.string.notify_close, new NoticeCloseListener(notice, notifications));

            // Notices whose action type is none get no positive button.
            if (!"none".equals(notice.action.first)) {
                builder.params.positiveText = getButtonText(notice, activity);
                builder.params.positiveListener = new NoticeActionListener(activity, notice, (byte) 1);
            }

            builder.setNeutralButton(R.string.notify_delete,
                    new NoticeCloseListener(notifications, notice, (byte) 3));

            noticeDialog = builder.create();
            noticeDialogActivity = new WeakReference<>(activity);
            // Unlike the button listeners, the dismiss listener is given no notice.
            noticeDialog.setOnDismissListener(new NoticeCloseListener(notifications, null, (byte) 2));

            // On TV boxes, a DialogFocusListener is attached to run when the dialog is shown.
            if (DeviceUtils.isTvBox(activity))
                noticeDialog.setOnShowListener(new DialogFocusListener(noticeDialog, (byte) 1));

            noticeDialog.show();
        } catch (Exception ignore) {
        }
    }

    public static void showUpdateDialog(Activity activity, Notification2 notice) {
        NotificationCenter notifications = NotificationCenter.instance;
        try {
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog)
                    .setTitle(notice.title.isEmpty() ? activity.getString(R.string.notifications) : notice.title);
            builder.params.message = notice.message;
            // A blocked notice makes the dialog non-cancelable and gives it only update and exit
            // buttons, so the user must choose one of them to leave it.
            if (notice.blocked) {
                builder.params.cancelable = false;
                builder.setPositiveButton(R.string.notify_update, new NoticeActionListener(activity, notice, (byte) 0))
                        .setNegativeButton(R.string.notify_exit, new ExitListener(activity, (byte) 3));
            } else {
                builder.params.positiveText = getButtonText(notice, activity);
                // The flag tells the listener whether the notice has an action other than none.
                builder.params.positiveListener = new NoticeButtonListener(
                        !"none".equals(notice.action.first), activity, notice, notifications);
                builder.setNegativeButton(R.string.notify_close,
                        new NoticeCloseListener(notifications, notice, (byte) 0));
                // Pinned notices get no dismiss button, only the open and close buttons.
                if (!notice.pinned)
                    builder.setNeutralButton(R.string.notify_dismiss,
                            new NoticeCloseListener(notifications, notice, (byte) 1));
            }

            // The dialog is stored with its activity and notice id; showPendingNotice checks
            // activeDialog.isShowing to tell a modal is up.
            activeDialog = builder.create();
            activeDialogActivity = new WeakReference<>(activity);
            activeNoticeId = notice.id;
            activeDialog.setOnDismissListener(new NoticeCloseListener(notifications, notice, (byte) 4));

            if (DeviceUtils.isTvBox(activity))
                activeDialog.setOnShowListener(new DialogFocusListener(activeDialog, (byte) 1));

            activeDialog.show();
        } catch (Exception e) {
            // On any failure, the dialog reference and the center's activeModal are both cleared,
            // the latter under the center's lock.
            activeDialog = null;
            if (notifications != null) {
                synchronized (notifications) {
                    notifications.activeModal = null;
                }
            }
        }
    }

    public static String getButtonText(Notification2 notice, Context context) {
        // A non-empty custom label in action.third is used first; otherwise the button reads OK
        // for type none and Open for any other type.
        if (!((String) notice.action.third).isEmpty()) return (String) notice.action.third;
        return context.getString("none".equals(notice.action.first) ? R.string.notify_ok : R.string.notify_open);
    }

    public static void handleAction(Activity activity, SettingsSession action) {
        try {
            // action.holder is the resolved kind, and the other fields carry its payload: cache
            // holds the item, context the tab, editor the screen name and preferences the URL.
            switch ((String) action.holder) {
                case "play_live" -> {
                    Serializable data = ((DeepLinkData) action.cache).content;
                    // Only a payload of the expected item type goes ahead. Playback runs through
                    // ContentLockHelper with content kind 1, 2 or 3 plus the item's category, id
                    // and name.
                    if (data instanceof ItemChannel item) {
                        ContentLockHelper.runIfUnlocked(activity, 1, item.getCatId(),
                                item.getStreamID(), item.getName(), new PlayChannelAction(activity, item, (byte) 0));
                    }
                }
                case "open_movie" -> {
                    Serializable data = ((DeepLinkData) action.cache).content;
                    if (data instanceof ItemMovies item) {
                        ContentLockHelper.runIfUnlocked(activity, 2, item.getCatID(),
                                item.getStreamID(), item.getName(), new TaskDispatcher2(activity, item, (byte) 11));
                    }
                }
                case "open_series" -> {
                    Serializable data = ((DeepLinkData) action.cache).content;
                    if (data instanceof ItemSeries item) {
                        ContentLockHelper.runIfUnlocked(activity, 3, item.getCatID(),
                                item.getSeriesID(), item.getName(), new TaskDispatcher2(activity, item, (byte) 12));
                    }
                }
                case "tab" -> {
                    openSection(activity, (String) action.context);
                    // The section opens first, and a not-available toast is then shown as well.
                    Toast.makeText(activity, R.string.notify_not_available, Toast.LENGTH_SHORT).show();
                }
                case "screen" -> openScreen(activity, (String) action.editor);
                // QR and external links both go through the https check in openUrl.
                case "qr", "external" -> openUrl(activity, (String) action.preferences);
            }
        } catch (Exception ignore) {
        }
    }
}
