/*
 * Shows a programme guide grid for one category of live channels, and lets the user play or catch
 * up a channel, set reminders, toggle favourites, type channel numbers and switch categories.
 * onCreate wires the views and reads the server settings, builds a cache holder for this playlist,
 * then queues the first load on the single-thread executor. loadEpg queues later loads the same
 * way. The grid gets this activity as both its programme source and its listener. The request
 * counter, the reminder keys and the grid's channel list are shared between these steps, and
 * onDestroy clears the handler posts and both executors.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.epg.EpgGridView;

import unnamed.EpgListener2;
import unnamed.CachePolicy;
import unnamed.EpgSource;
import unnamed.ThemeApplier;
import unnamed.DismissClickListener;
import unnamed.EpgProgram;
import unnamed.ErrorRunnable;
import unnamed.LocalDatabase;
import unnamed.ActivityHelper;
import unnamed.ReminderManager;
import unnamed.InsetsListener;
import unnamed.DialogFocusListener;
import unnamed.ActivityCallback;
import unnamed.UiUpdateTask;
import unnamed.LoadProgramsTask;
import unnamed.BrowserClickListener;
import unnamed.ContentLockHelper;
import unnamed.TaskRunnable2;
import unnamed.ChannelLoadTask;
import unnamed.ThemeUtils;
import unnamed.DispatchRunnable;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.ExitHelper;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.AlertDialogBuilder;
import unnamed.CacheDirHolder;
import unnamed.AlertDialogWrapper;

public class EPGGridActivity extends BaseActivity implements EpgListener2, EpgSource {

    public static final int START_INDEX = 0;

    /**
     * Wall-clock time in whole seconds, the same unit as programme start and end times, so the
     * comparisons in showProgramDialog need no conversion.
     */
    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public boolean isTvBox;
    public SettingsSession settings;
    public CachePolicy dataManager;
    public LocalDatabase epgHelper;

    public TextView titleText, emptyText, digitsText, infoTitleText, infoTimeText, infoDescText;
    public ProgressBar progressBar;
    public EpgGridView epgGrid;

    public LinearLayout catsContainer;
    public EditText searchEdit;
    public RecyclerView catList;
    public CategoryAdapter catAdapter;
    public ActivityCallback catsMenu;

    public AlertDialogWrapper dialog;

    public CacheDirHolder epgCache;
    public final ArrayList channelList = new ArrayList<>();
    public String catId = "", catName = "";
    /**
     * Holds the EPG shift read from settings; it is 0 when reading fails, and it is handed to the
     * cache holder.
     */
    public long cacheDuration = 0;
    public String apiUrl = "", serverKey = "", serverInfo = "";

    /**
     * Up to three tasks can run here at once.
     */
    public final ExecutorService workerExecutor = Executors.newFixedThreadPool(3);
    /**
     * Runs tasks one at a time in the order they were submitted, so loads, reminder refreshes and
     * favourite toggles queued here never overlap.
     */
    public final ExecutorService singleExecutor  = Executors.newSingleThreadExecutor();
    /**
     * The synchronized wrappers serialize single calls only; iterating over either collection
     * still needs a lock on the wrapper itself.
     */
    public final Set pendingSet = Collections.synchronizedSet(new HashSet());
    public final Map pendingMap = Collections.synchronizedMap(new HashMap());
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int selectedIndex = START_INDEX;
    public int focusIndex = START_INDEX;
    public long lastRefreshTime = 0;
    public boolean isLoading = false;
    /**
     * Volatile makes a newly assigned set visible across threads, but changing a set in place gets
     * no such guarantee. showProgramDialog reads reminderKeys to label the reminder button.
     */
    public volatile HashSet reminderKeys = new HashSet();
    public volatile HashSet scheduledKeys = new HashSet();
    /**
     * Digits typed on the remote for a channel number, at most five.
     */
    public final StringBuilder digitBuffer = new StringBuilder();
    /**
     * Bumped on the main thread for every load, and the new value is passed to the queued task. A
     * number captured earlier no longer equals requestId once a newer load starts.
     */
    public int requestId = 0;
    public boolean remindEnabled = true;

    public final LoadProgramsTask retryTask       = new LoadProgramsTask(this, (byte) 2);
    /**
     * Always the same instance, so removeCallbacks in onKeyDown cancels the pending reset before
     * the 1500 ms timer is posted again.
     */
    public final LoadProgramsTask digitResetTask  = new LoadProgramsTask(this, (byte) 3);
    public final LoadProgramsTask reloadTask      = new LoadProgramsTask(this, (byte) 4);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_epg_grid;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 9));

        ActivityHelper.applyStatusBar(this); ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        isTvBox = DeviceUtils.isTvBox(this);
        settings = new SettingsSession(this, (byte) 1);
        dataManager = new CachePolicy(this);
        epgHelper = new LocalDatabase(this);
        // Read once at creation; onResume and the programme dialog consult this cached flag.
        remindEnabled = settings.getFeatures().isEnabled("notif_epg_remind");

        findViewById(R.id.iv_back_page).setOnClickListener(view -> finish());
        // On TV boxes the on-screen back arrow is hidden and the remote's back key is handled in
        // onKeyDown.
        if (isTvBox) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        titleText = findViewById(R.id.tv_grid_title);
        emptyText = findViewById(R.id.tv_grid_empty);
        digitsText = findViewById(R.id.tv_grid_digits);
        progressBar = findViewById(R.id.pb_grid);
        infoTitleText = findViewById(R.id.tv_grid_info_title);
        infoTimeText = findViewById(R.id.tv_grid_info_time);
        infoDescText = findViewById(R.id.tv_grid_info_desc);
        catsContainer = findViewById(R.id.ll_grid_cats);
        searchEdit = findViewById(R.id.edt_search);
        catList = findViewById(R.id.rv_cat);
        catList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_grid_cats).setOnClickListener(view -> setCategoriesVisible(true));

        // The back callback starts enabled only if the category panel is already visible;
        // setCategoriesVisible keeps its state in step with the panel.
        catsMenu = new ActivityCallback(this, catsContainer.getVisibility() == View.VISIBLE);
        getOnBackPressedDispatcher().addCallback(this, catsMenu);

        epgGrid = findViewById(R.id.epg_grid);
        epgGrid.setSource(this);
        epgGrid.setListener(this);
        // The grid is switched to 12-hour times when isTimeFormat is false.
        epgGrid.set12h(!settings.isTimeFormat());

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("cat_id")) {
            catId   = intent.getStringExtra("cat_id");
            catName = intent.getStringExtra("cat_name");
        }
        // Falls back to the generic title when cat_name is missing or empty; catId stays empty
        // when no extra was passed.
        titleText.setText(catName != null && !catName.isEmpty() ? catName : getString(R.string.epg_grid_title));

        apiUrl = settings.getServerUrl("player_api.php");
        serverKey = settings.getUsername();
        serverInfo = settings.getPassword();
        // If getEpgShift throws, the cache is built with no shift.
        try {
            cacheDuration = settings.getEpgShift();
        } catch (Exception e) {
            cacheDuration = 0;
        }
        // Cache files live under the app's files dir in epg_grid, keyed by a hash built from the
        // server base URL and the username.
        epgCache = new CacheDirHolder(new File(getFilesDir(), "epg_grid"),
                ReminderManager.hashPlaylistKey(settings.getServerUrl(""), serverKey), cacheDuration);

        progressBar.setVisibility(View.VISIBLE);
        // The first load gets request number 1, since requestId starts at 0.
        int requestNo = ++requestId;
        singleExecutor.execute(new DispatchRunnable(this, requestNo, (byte) 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With reminders off, no reminder refresh is queued on resume.
        if (!remindEnabled) return;

        Context context = getApplicationContext();
        singleExecutor.execute(new TaskRunnable2(this, context, (byte) 5));
    }

    public final void loadEpg() {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);

        // The category is captured now, so a later selectCategory that changes catId does not
        // change this request.
        String catIdSnap = catId;
        int requestNo = ++requestId;
        singleExecutor.execute(new ChannelLoadTask((byte) 5, requestNo, catIdSnap, this));
    }

    public final void showProgramDialog(final int channelIndex, EpgProgram program) {
        ArrayList channels = epgGrid.channels;
        // An index outside the grid's current channel list is ignored.
        if (channelIndex < 0 || channelIndex >= channels.size()) return;
        final ItemChannel channel = (ItemChannel) channels.get(channelIndex);
        long nowSec = currentTimeSeconds();

        // A null programme, or one on air now (start inclusive, end exclusive), plays live. For
        // example, with start 1000 and end 2000, now 1999 plays, but now 2000 falls to the
        // past-programme branch.
        if (program == null || (program.startTime <= nowSec && nowSec < program.endTime)) {
            playChannel(channelIndex);
            return;
        }

        // A finished programme can be played only if the channel has tv archive 1 or the programme
        // is flagged for catchup, and the catchup feature is enabled; otherwise a toast is shown.
        // Playback goes through the content lock check.
        if (program != null && program.endTime <= nowSec) {
            boolean canCatchup = channel.getTvArchive() == 1 || program.hasCatchup;
            if (!canCatchup || !settings.getFeatures().isEnabled("catchup")) {
                Toast.makeText(this, R.string.epg_grid_no_catchup, Toast.LENGTH_SHORT).show();
                return;
            }

            ContentLockHelper.runIfUnlocked(this, 1, channel.getCatId(), channel.getStreamID(), channel.getName(),
                new ErrorRunnable(this, channel, program, (byte) 8));
            return;
        }

        // Only future programmes reach this point; they get an info dialog instead of playback.
        try {

            // Only one dialog is kept in the field, so a dialog already showing is dismissed
            // before it is replaced.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            String timeSuffix = getString(R.string.epg_grid_starts_at, formatTime(program.startTime));
            String description = program.description;
            // The description follows a blank line only when it is non-empty; description and
            // title must not be null, since isEmpty is called on them.
            String message = timeSuffix + "  ·  " + channel.getName()
                    + (description.isEmpty() ? "" : "\n\n" + description);

            AlertDialogBuilder builder = new AlertDialogBuilder(this, R.style.ThemeDialog)
                    .setTitle(program.title.isEmpty() ? channel.getName() : program.title);
            builder.params.message = message;
            builder.setNegativeButton(R.string.epg_grid_close, new DismissClickListener((byte) 12));

            // Even for a future programme, this button plays the channel live.
            builder.setNeutralButton(R.string.epg_grid_watch_channel, (dialog, i) -> playChannel(channelIndex));

            if (remindEnabled) {
                // The button reads cancel or remind depending on whether this channel and start
                // time already appear in reminderKeys.
                String reminderId = ReminderManager.buildReminderId(channel.getStreamID(), program.startTime);
                builder.setPositiveButton(reminderKeys.contains(reminderId) ? R.string.epg_remind_cancel : R.string.epg_remind_me,
                    new BrowserClickListener(this, channel, program, (byte) 1));
            }

            dialog = builder.create();
            if (isTvBox) {
                // On TV boxes a focus listener is attached for when the dialog shows.
                dialog.setOnShowListener(new DialogFocusListener(dialog, (byte) 0));
            }
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the panel and then reloads the grid for the chosen category.
     */
    public final void selectCategory(ItemCat category, int position) {
        catId   = category.getId();
        catName = category.getName();
        titleText.setText(catName);

        if (catAdapter != null) {
            catAdapter.setSelectedPosition(position);
        }
        setCategoriesVisible(false);
        loadEpg();
    }

    public final void playChannel(int channelIndex) {
        // The task gets a copy, so later changes to the grid's list do not alter the channels it
        // works on.
        ArrayList channelsCopy = new ArrayList(epgGrid.channels);
        if (channelIndex < 0 || channelIndex >= channelsCopy.size()) return;
        ItemChannel channel = (ItemChannel) channelsCopy.get(channelIndex);

        ContentLockHelper.runIfUnlocked(this, 1, channel.getCatId(), channel.getStreamID(), channel.getName(),
            new UiUpdateTask(this, channelsCopy, channelIndex));
    }

    public final void setCategoriesVisible(boolean show) {
        catsContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The back callback is enabled only while the panel is shown, so system back closes the
        // panel before leaving.
        if (catsMenu != null) catsMenu.setEnabled(show);

        if (show) {
            // Posted to the list so it runs on the main thread after messages already queued
            // there.
            catList.post(new LoadProgramsTask(this, (byte) 1));
        } else if (epgGrid != null){
            epgGrid.requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // With the panel open, ExitHelper gets the first chance; when it returns false the panel
        // closes. The key is consumed either way, and with the panel closed the activity finishes.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (catsContainer.getVisibility() == View.VISIBLE) {
                if (!ExitHelper.handleBack(this)) {
                    setCategoriesVisible(false);
                }
                return true;
            }
            finish(); return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this); return true;
        }

        int digit = -1;
        // Keys from the top row and the numpad both map to 0 to 9; for example, KEYCODE_NUMPAD_4
        // gives 4.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) digit = keyCode - KeyEvent.KEYCODE_0;
        else if (keyCode >= KeyEvent.KEYCODE_NUMPAD_0 && keyCode <= KeyEvent.KEYCODE_NUMPAD_9) digit = keyCode - KeyEvent.KEYCODE_NUMPAD_0;

        View focused = getCurrentFocus();
        // Digits are ignored while an EditText has focus or the grid is empty. Past five digits,
        // further keys are dropped but still restart the 1500 ms reset timer.
        if (digit >= 0 && !(focused instanceof EditText) && !epgGrid.channels.isEmpty()) {
            if (digitBuffer.length() < 5) digitBuffer.append(digit);
            digitsText.setText(digitBuffer);
            digitsText.setVisibility(View.VISIBLE);
            mainHandler.removeCallbacks(digitResetTask);
            mainHandler.postDelayed(digitResetTask, 1500);
            return true;
        }

        // Pressing left while the grid has focus opens the category panel.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && focused == epgGrid && catsContainer.getVisibility() != View.VISIBLE) {
            setCategoriesVisible(true); return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every posted runnable, including a pending digit reset.
        mainHandler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // shutdownNow interrupts running tasks and drops queued ones.
        workerExecutor.shutdownNow();
        singleExecutor.shutdownNow();
        super.onDestroy();
    }

    public final void toggleFavorite(int channelIndex) {
        ArrayList channels = epgGrid.channels;
        if (channelIndex < 0 || channelIndex >= channels.size()) return;
        // Does nothing unless the favorites feature is enabled.
        if (!settings.getFeatures().isEnabled("favorites")) return;

        ItemChannel channel = (ItemChannel) channels.get(channelIndex);
        String streamId = channel.getStreamID();
        // The toggle is queued on the single executor, so it runs after any load already waiting
        // there.
        singleExecutor.execute(new ErrorRunnable(this, streamId, channel, (byte) 7));
    }

    @Override
    public final List getPrograms(ItemChannel channel) {
        // Programme lookup is delegated to the cache holder built in onCreate.
        return epgCache.getPrograms(this, channel);
    }

    /**
     * Uses the device's locale time format, multiplying seconds by 1000 for Date; returns an empty
     * string if formatting fails.
     */
    public final String formatTime(long unixSec) {
        try {
            java.text.DateFormat fmt = android.text.format.DateFormat.getTimeFormat(this);
            return fmt.format(new java.util.Date(unixSec * 1000L));
        } catch (Exception e) {
            return "";
        }
    }
}
