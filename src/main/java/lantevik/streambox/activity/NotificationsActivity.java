/*
 * Shows a combined list of in-app notices and upcoming EPG reminders, with a header switch between
 * the two modes when reminders are enabled. onCreate builds the screen, wires the adapter, then
 * calls refreshList, which fills the adapter either from ReminderManager records or from
 * NotificationCenter, falling back to the Callback list. The screen registers two listeners: one
 * is added to NotificationCenter and the other is stored as the registry's weak callback.
 * onDestroy removes both. Taps go to onNotificationClicked, which uses reminderMap to tell
 * reminder rows from notice rows.
 */
package lantevik.streambox.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemNotification;

import unnamed.NoticeManager;
import unnamed.NotificationEntry;
import unnamed.ThemeApplier;
import unnamed.DismissClickListener;
import unnamed.DispatchHolder;
import unnamed.InsetsListener;
import unnamed.ReminderRecord;
import unnamed.ActivityHelper;
import unnamed.ReminderManager;
import unnamed.NotificationListener;
import unnamed.ListItemAnimator;
import unnamed.NotificationsClickListener;
import unnamed.ReminderDialogListener;
import unnamed.ItemComparator;
import unnamed.RemoteTask;
import unnamed.ThemeUtils;
import unnamed.q05;
import unnamed.Notification2;
import unnamed.NotificationCenter;
import unnamed.HomeAdapter;
import unnamed.NotificationCallbackRegistry;
import unnamed.BaseActivity;
import unnamed.AlertDialogBuilder;

public class NotificationsActivity extends BaseActivity {
    public static final int STATE = 0;

    public RecyclerView recyclerView;
    public HomeAdapter adapter;
    public FrameLayout emptyLayout;

    public TextView headerText;
    public View markAllReadView;

    /**
     * Mode flag read by refreshList and updateFilterUi; it starts false, so the screen opens on
     * the full notification list.
     */
    public boolean showRemindersOnly = false;
    // Track ReminderRecord alongside each NotificationEntry so we can show the reminder dialog
    public final HashMap<NotificationEntry, ReminderRecord> reminderMap = new HashMap<>();

    /**
     * Added to NotificationCenter in onCreate and removed under the center's lock in onDestroy.
     */
    public final NotificationListener notificationListener = new NotificationListener(this, (byte) 0);

    /**
     * Held here so the registry's weak reference stays valid while this screen exists.
     */
    private final NotificationListener callbackListener = new NotificationListener(this, (byte) 1);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notifications;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View v_theme_bg = findViewById(R.id.theme_bg);
        // Insets are attached to the root background view before the bars are styled and the
        // background resource is set.
        q05.k(v_theme_bg, new InsetsListener((byte) 10));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        v_theme_bg.setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new NotificationsClickListener(this, (byte) 0));
        // On TV boxes the on-screen back arrow is hidden, and the remote's back key handled in
        // onKeyDown closes the screen instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        markAllReadView = findViewById(R.id.tv_mark_all_read);

        // filter button — two-label switch, only visible when reminders are enabled
        if (ReminderManager.isRemindersEnabled(this) && markAllReadView != null) {
            // The button is added only when the parent is a RelativeLayout, because the START_OF
            // and CENTER_VERTICAL rules below need RelativeLayout params; otherwise headerText
            // stays null and updateFilterUi skips it.
            View topBarRow  = (View) markAllReadView.getParent();
            if (topBarRow instanceof RelativeLayout) {
                RelativeLayout bar = (RelativeLayout) topBarRow;
                TextView btn = new TextView(this);
                btn.setId(View.generateViewId());
                btn.setTextColor(Color.WHITE);
                if (markAllReadView instanceof TextView) {
                    // Size is copied in pixels from the mark-all-read view so both header labels
                    // match exactly; a non-TextView parent leaves the default size.
                    btn.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                            ((TextView) markAllReadView).getTextSize());
                }
                btn.setPadding(
                        markAllReadView.getPaddingStart(),
                        markAllReadView.getPaddingTop(),
                        markAllReadView.getPaddingEnd(),
                        markAllReadView.getPaddingBottom());
                btn.setBackgroundResource(R.drawable.focused_edt);
                btn.setFocusable(true);
                btn.setFocusableInTouchMode(false);
                btn.setSingleLine(true);

                // preserve end margin from xml
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Placed directly to the start of mark-all-read, which is why that view is made
                // INVISIBLE rather than GONE in reminder mode.
                lp.addRule(RelativeLayout.START_OF, markAllReadView.getId());
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                if (markAllReadView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    lp.setMarginEnd(((ViewGroup.MarginLayoutParams)
                            markAllReadView.getLayoutParams()).getMarginEnd());
                }
                bar.addView(btn, lp);

                btn.setOnClickListener(new NotificationsClickListener(this, (byte) 3));
                // The filter button doubles as the header label that updateFilterUi rewrites on
                // each mode change.
                headerText = btn;
                // Sets the first label and visibility before the list is built.
                updateFilterUi();
            }
        }

        // mark all read (hidden in reminder-only mode via updateFilterUi)
        if (markAllReadView != null) {
            markAllReadView.setOnClickListener(new NotificationsClickListener(this, (byte) 1));
        }

        // settings button
        View iv_settings = findViewById(R.id.iv_notify_settings);
        if (iv_settings != null) {
            iv_settings.setOnClickListener(new NotificationsClickListener(this, (byte) 2));
        }

        emptyLayout = findViewById(R.id.fl_empty);

        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new ListItemAnimator());
        // The adapter must exist before refreshList runs, because refreshList returns early while
        // adapter is null.
        adapter = new HomeAdapter(new DispatchHolder(this, (byte) 26));
        recyclerView.setAdapter(adapter);

        // Called again from onResume, so the first launch builds the list twice.
        refreshList();

        // register this screen as the notification callback
        NotificationCallbackRegistry.listenerRef = new WeakReference<>(callbackListener);

        // register for NotificationCenter updates
        NotificationCenter nc = NotificationCenter.instance;
        if (nc != null) {
            nc.addListener(notificationListener);
        }

        // A sync is requested on every creation of this screen.
        RemoteTask.triggerSync(this, true);
    }

    @Override
    public final void onDestroy() {
        // clear callback on destroy
        NotificationCallbackRegistry.listenerRef = new WeakReference<>(null);

        // remove NotificationCenter listener to prevent a leak
        NotificationCenter nc = NotificationCenter.instance;
        if (nc != null) {
            // Removal locks the center itself, so it does not overlap other work the center guards
            // with the same lock.
            synchronized (nc) {
                nc.listeners.remove(notificationListener);
            }
        }

        super.onDestroy();
    }

    public final void updateFilterUi() {
        if (headerText != null) {
            // The label names the mode a tap would switch to: in reminder mode it reads as
            // notifications, otherwise as the reminders filter.
            headerText.setText(showRemindersOnly ? R.string.notifications : R.string.notify_filter_reminders);
        }
        if (markAllReadView != null) {
            // use INVISIBLE (not GONE) so the view still takes up space
            markAllReadView.setVisibility(showRemindersOnly ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action is consumed; back closes the screen and home opens the home
        // screen, while other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Picks up reminders or read-state changes made on other screens while this one was
        // paused.
        refreshList();
    }

    // rebuilds the list from the upcoming reminders or from NotificationCenter
    public final void refreshList() {
        // A finishing activity or one whose adapter is not set up yet is left untouched.
        if (isFinishing() || adapter == null) return;

        // preserve recyclerView focus
        boolean hadFocus = recyclerView.hasFocus();

        List<NotificationEntry> listItems;

        if (showRemindersOnly) {
            reminderMap.clear();
            List<NotificationEntry> remList = new ArrayList<>();
            List<ReminderRecord> records = new ArrayList<>();
            // pending reminders of the current owner that have not ended yet
            synchronized (ReminderManager.lock) {
                String ownerId = ReminderManager.getPlaylistKey(this);
                long now = ReminderManager.nowSeconds();
                List<ReminderRecord> allRecords = ReminderManager.loadReminders(this);
                for (ReminderRecord record : allRecords) {
                    // Keeps a record only if it belongs to the current playlist key, its state is
                    // not 2, and its expiresAt() is later than now in seconds.
                    if (record.key.equals(ownerId) && record.state != 2 && record.expiresAt() > now) {
                        records.add(record);
                    }
                }
            }
            Collections.sort(records, new ItemComparator((byte) 14));
            for (ReminderRecord r : records) {
                Notification2 n = new Notification2();
                n.id = r.getId();
                n.target = r.target;
                n.title = r.title != null && !r.title.isEmpty() ? r.title : getString(R.string.epg_remind_title);
                // Reminder start times are in seconds, so they are scaled to milliseconds for
                // formatting; a start of 1700000000 becomes 1700000000000 ms.
                String startDisplay = DateUtils.formatDateTime(this, (long) r.start * 1000L,
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
                // The "started" wording is used once the start second is at or before the current
                // second, so a reminder that has begun but not yet expired still shows here.
                String status = r.start <= System.currentTimeMillis() / 1000 ? getString(R.string.epg_remind_started, startDisplay) : getString(R.string.epg_remind_starts, startDisplay);
                // With a channel name the message reads "name · status"; with a null or empty name
                // it is the status text alone.
                n.message      = (r.channelName != null && !r.channelName.isEmpty() ? r.channelName + " · " : "") + status;
                n.startTime = r.start;
                n.level        = "reminder";
                n.reminder = true;
                NotificationEntry e = new NotificationEntry(n, false);
                // The record is keyed by this exact new entry object, which is the one handed to
                // the adapter and later passed back to onNotificationClicked.
                reminderMap.put(e, r);
                remList.add(e);
            }
            listItems = remList;
        } else {
            List<NotificationEntry> allList = new ArrayList<>();
            NotificationCenter nc = NotificationCenter.instance;
            if (nc != null) {
                List<Notification2> nav = nc.inboxItems();
                for (Notification2 n : nav) {
                    // An entry is flagged unread whenever the center does not report the
                    // notification as read.
                    allList.add(new NotificationEntry(n, !nc.isRead(n)));
                }
            }
            // fall back to Callback when NotificationCenter is missing or hasn't loaded yet
            if (nc == null || !nc.loaded) {
                try {
                    // A failed load is swallowed so the list still shows whatever Callback already
                    // holds.
                    NotificationCallbackRegistry.loadNotifications(this);
                } catch (Exception ignored) {
                    // keep whatever Callback already holds
                }
                List<ItemNotification> notifyArrayList = Callback.getArrayListNotify();
                for (int i = 0; i < notifyArrayList.size(); i++) {
                    // Each legacy item keeps its index so a tap can later hand that position to
                    // Callback.
                    allList.add(new NotificationEntry(notifyArrayList.get(i), i));
                }
            }
            listItems = allList;
        }

        // The adapter's list is replaced in place and fully redrawn, so row animations do not
        // reflect individual changes.
        adapter.items.clear();
        adapter.items.addAll(listItems);
        adapter.notifyDataSetChanged();

        if (adapter.items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Earlier empty rows are removed first so repeated refreshes do not stack
            // placeholders.
            emptyLayout.removeAllViews();

            @SuppressLint("InflateParams")
            View rowEmpty = ((LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            // Only the main empty message is shown; the subtitle line is hidden.
            rowEmpty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyLayout.addView(rowEmpty);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            if (DeviceUtils.isTvBox(this) && !hadFocus) {
                recyclerView.requestFocus();
            }
        }
    }

    // shows the reminder dialog, the notice dialog or the web page for an entry
    public final void onNotificationClicked(NotificationEntry entry) {
        Notification2 nav = entry.notification;
        ReminderRecord rec = reminderMap.get(entry);
        // Branch order matters: a reminder entry also carries a Notification2, so the reminder
        // check must come before the notice branch.
        if (rec != null) {
            // Reminder row: confirm for watch, neutral for cancel
            AlertDialogBuilder builder = new AlertDialogBuilder(this).setTitle(nav.title);
            // dialog message
            builder.params.message = nav.message;
            builder = builder.setPositiveButton(R.string.epg_remind_watch,
                    new ReminderDialogListener(this, rec, (byte) 0));
            builder.setNeutralButton(R.string.epg_remind_cancel,
                    new ReminderDialogListener(this, rec, (byte) 1));
            builder.setNegativeButton(R.string.notify_close, new DismissClickListener((byte) 20))
                    .show();
        } else if (nav != null) {
            // notice entry: show its dialog and refresh the list
            NoticeManager.showDialogNotice(this, nav);
            // The list is rebuilt right after the dialog is requested, without waiting for it to
            // close.
            refreshList();
        } else if (entry.itemNotification != null) {
            // The tapped item's index is stored in Callback before NotificationsWebActivity is
            // started.
            Callback.setPosNotify(entry.position);
            startActivity(new Intent(this, NotificationsWebActivity.class));
        }
    }
}
