/*
 * Plays many unrelated callback roles, chosen by the type byte given at construction, with target
 * holding whatever object that role acts on. Each interface method casts target to the type its
 * role expects: an activity, an InputStream, a ConcurrentHashMap of service connections or a set
 * of pending results. An instance must only receive the calls of its own role, or the cast fails.
 * Methods shared by several roles, such as onStart, onActivityResult and the two-string onEnd,
 * switch on type to pick the activity. Two static accessors lazily create shared instances.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.z4iptv.player.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerRegisterActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.CustomerAuthListener;
import lantevik.streambox.interfaces.DataListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.PosterListener;
import lantevik.streambox.interfaces.WallpaperListener;

public final class MultiRoleHandler implements Listener, Responder,
        Receiver, CustomerAuthListener,
        ResultSink, Callback2,
        EventHandler, Reader, WallpaperListener,
        LoadSuccessListener, DataListener, PosterListener {
    public static final SelectionOptions EMPTY_OPTIONS = new SelectionOptions(0, 0, 0, false, false);
    /**
     * Created lazily by the synchronized getInstance. It is built with the two-argument
     * constructor, so its target stays null.
     */
    public static MultiRoleHandler instance;
    /**
     * Declared volatile so the double-checked creation in getMainInstance publishes a fully built
     * instance to other threads.
     */
    public static volatile MultiRoleHandler mainInstance;
    public static final Object LOCK = new Object();
    public static final Status CONNECTION_LOST_STATUS = new Status(8, "The connection to Google Play services was lost");
    /**
     * Selects the role. The switch statements below use it to decide how target is cast.
     */
    public final byte type;
    public Object target;

    /**
     * Picks target's container by role. Type 22 gets a plain HashMap, and type 2 gets a
     * synchronized set backed by a WeakHashMap, so entries drop out once nothing else references
     * them. Any other value gets a ConcurrentHashMap, which the service binding methods expect.
     */
    public MultiRoleHandler(byte b) {
        this.type = b;
        switch (b) {
            case 22:
                this.target = new HashMap();
                return;
            case 2:
                this.target = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
                return;
            default:
                this.target = new ConcurrentHashMap();
                return;
        }
    }

    public static synchronized MultiRoleHandler getInstance() {
        if (instance == null) {
            instance = new MultiRoleHandler((byte) 0, false);
        }
        return instance;
    }

    public static MultiRoleHandler getMainInstance() {
        // Double-checked locking. The unlocked read skips the lock once an instance exists, and
        // the second read under LOCK stops two threads from both creating one.
        if (MultiRoleHandler.mainInstance == null) {
            synchronized (MultiRoleHandler.LOCK) {
                if (MultiRoleHandler.mainInstance == null) {
                    // Type 1 falls into the constructor's default branch, so the main instance's
                    // target is a ConcurrentHashMap used for connection tracking.
                    MultiRoleHandler.mainInstance = new MultiRoleHandler((byte) 1);
                }
            }
        }
        MultiRoleHandler handler = mainInstance;
        CastUtils.checkNotNull(handler);
        return handler;
    }

    /**
     * Records only the type and leaves target null.
     */
    public MultiRoleHandler(byte b, boolean z) {
        this.type = b;
    }

    public MultiRoleHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    public MultiRoleHandler(WorkDatabase workDatabase) {
        this.type = (byte) 21;
        // getClass() on the argument throws NullPointerException for a null database before
        // anything is stored.
        workDatabase.getClass();
        this.target = workDatabase;
    }

    @Override
    public final boolean shouldDeliver(cv2 menu) {
        j4 presenter = (j4) this.target;
        if (menu != presenter.x) {
            // The cast fails for menus that are not sub menus
            fv2 item = ((mh4) menu).V;
            Listener callback = presenter.z;
            if (callback != null) {
                return callback.shouldDeliver(menu);
            }
        }
        return false;
    }

    @Override
    public final void onCancel(cv2 menu, boolean z) {
        if (menu instanceof mh4) {
            ((mh4) menu).U.k().c(false);
        }
        // The cancel reaches z whenever it is set, after the mh4-specific step.
        Listener callback = ((j4) this.target).z;
        if (callback != null) {
            callback.onCancel(menu, z);
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onFinish() {
        ImpressionTimer playbackTimer = ((ImpressionHolder) this.target).timer;
        // The message and the listener must both be present. Otherwise the finish is dropped
        // without logging.
        if (playbackTimer.message == null || playbackTimer.listener == null) {
            return;
        }
        UnlockUtils.logInfo("Impression timer onFinish for: ".concat((String) playbackTimer.message.content.id));
        playbackTimer.listener.notifyFinished();
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            // Type 18: the last entry is popped from C, so results are matched to launches in
            // last-in, first-out order. An empty queue or an unknown fragment id only logs a
            // warning.
            case 18:
                w4 result = (w4) obj;
                le1 manager = (me1) this.target;
                ie1 info = manager.C.pollLast();
                if (info == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String who = info.v;
                int requestCode = info.w;
                qd1 fragment = manager.c.p(who);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
                    return;
                } else {
                    // The fragment receives the request code saved at launch, together with the v
                    // and w fields of the result.
                    fragment.s(requestCode, result.v, result.w);
                    return;
                }
            default:
                w4 activityResult = (w4) obj;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                // Proceeds only while the activity is not finishing and the result is non-null,
                // has v equal to -1 and carries a non-null w, whose data is the chosen uri.
                if (!localStorageActivity.isFinishing() && activityResult != null && activityResult.v == -1 && activityResult.w != null) {
                    Uri data = activityResult.w.getData();
                    // From API 33 the uri is handed over directly, without any path lookup.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (data != null) {
                            localStorageActivity.openLocalVideo(data);
                            return;
                        }
                        return;
                    }
                    // Resolve the file path behind the content uri
                    String realPathFromUri = null;
                    Cursor cursor = null;
                    try {
                        // Below API 33 the content resolver is queried for the _data column. A
                        // null cursor falls back to the uri's own path, and any exception leaves
                        // the path null.
                        cursor = localStorageActivity.getContentResolver().query(data, null, null, null, null);
                        if (cursor == null) {
                            realPathFromUri = data.getPath();
                        } else {
                            cursor.moveToFirst();
                            realPathFromUri = cursor.getString(cursor.getColumnIndex("_data"));
                        }
                    } catch (Exception e) {
                    } finally {
                        // Closed in finally, so the cursor is released on both success and
                        // exception.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // A resolved path opens the player with local extras. Without a path, the uri
                    // itself goes to openLocalVideo when it is non-null.
                    if (realPathFromUri != null) {
                        Intent intent = new Intent(localStorageActivity, ExoPlayerActivity.class);
                        intent.putExtra("player_type", "local");
                        intent.putExtra("video_name", "video");
                        intent.putExtra("video_url", realPathFromUri);
                        localStorageActivity.startActivity(intent);
                        return;
                    }
                    if (data != null) {
                        localStorageActivity.openLocalVideo(data);
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onEnd(String type, String allowed, String msg, String slno, String customerId, String email, String recent) {
        CustomerRegisterActivity registerActivity = (CustomerRegisterActivity) this.target;
        // Results that arrive after the activity starts finishing are ignored.
        if (registerActivity.isFinishing()) {
            return;
        }
        registerActivity.progressBar.setVisibility(View.GONE);
        // The progress bar is hidden and isBusy reset for both outcomes.
        registerActivity.isBusy = false;

        // Success needs both type and allowed to be 1. The customer is saved first, then the
        // dashboard starts with FLAG_ACTIVITY_CLEAR_TOP and this activity finishes.
        if ("1".equals(type) && "1".equals(allowed)) {
            registerActivity.sessionManager.saveCustomer(slno, customerId, email, recent);
            Intent intent = new Intent(registerActivity, CustomerDashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            registerActivity.startActivity(intent);
            registerActivity.finish();
        } else {
            // A null or empty server message is replaced by a fixed failure text.
            Toast.makeText(registerActivity, msg == null || msg.isEmpty() ? "Registration failed" : msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onEnd(String s, String message, String extra, ArrayList arrayList3) {
        MovieUiActivity flatMediaActivity = (MovieUiActivity) this.target;
        if (!flatMediaActivity.isFinishing()) {
            flatMediaActivity.findViewById(R.id.pb).setVisibility(View.GONE);

            // Only status 1 with a non-empty list replaces the shared poster list. Otherwise the
            // current posters stay as they are.
            if ("1".equals(s)) {
                if (!arrayList3.isEmpty()) {
                    if (!Callback.getArrayListPoster().isEmpty()) {
                        Callback.getArrayListPoster().clear();
                    }
                    Callback.setArrayListPoster(arrayList3);
                    // posterRunnable is scheduled 20000 ms ahead, before showPosters runs.
                    flatMediaActivity.handler.postDelayed(flatMediaActivity.posterRunnable, 20000L);
                    flatMediaActivity.showPosters();
                }
            }
        }
    }

    @Override
    public final void onEnd(String status) {
        LauncherActivity homePromoActivity = (LauncherActivity) this.target;
        if (homePromoActivity.isFinishing()) {
            return;
        }
        homePromoActivity.progressBar.setVisibility(View.GONE);
        // After the progress bar is hidden, the expiry reminder is shown with an ExitAction bound
        // to the launcher.
        AppUtils.showExpiryReminder(homePromoActivity, new ExitAction(homePromoActivity, (byte) 1));
    }

    @Override
    public final void onEnd(String s, ArrayList arrayList3) {
        GalleryActivity moviesActivity = (GalleryActivity) this.target;

        // Status 1 with items appends them to the existing list and builds a fresh adapter over
        // the whole list. An empty result or any other status sets an error text instead.
        // showEmptyState runs in every branch.
        if ("1".equals(s)) {
            if (!arrayList3.isEmpty()) {
                moviesActivity.items.addAll(arrayList3);
                moviesActivity.recyclerView.setAdapter(new HomeAdapter(moviesActivity.items,
                        new ActionDispatcher2(moviesActivity, (byte) 3), (byte) 6));

                moviesActivity.recyclerView.scheduleLayoutAnimation();
                moviesActivity.showEmptyState();
            } else {
                moviesActivity.emptyMessage = moviesActivity.getString(R.string.err_no_data_found);
                moviesActivity.showEmptyState();
            }
        } else {
            moviesActivity.emptyMessage = moviesActivity.getString(R.string.err_server_not_connected);
            moviesActivity.showEmptyState();
        }
    }

    @Override
    public final void onStart() {
        // Each role shows the loading state of its own activity: 11 register, 19 gallery, 20
        // glossy series, 23 launcher, 27 movie UI, and anything else the OneUI live screen.
        switch (this.type) {
            case 11:
                ((CustomerRegisterActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                break;
            case 19:
                GalleryActivity moviesActivity = (GalleryActivity) this.target;
                // The spinner replaces the empty view only when nothing is listed yet, so a load
                // with items present leaves them visible.
                if (moviesActivity.items.isEmpty()) {
                    moviesActivity.emptyContainer.setVisibility(View.GONE);
                    moviesActivity.progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case 20:
                GlossyActivity moviesGritActivity = (GlossyActivity) this.target;
                moviesGritActivity.showProgressDialog();
                moviesGritActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);

                moviesGritActivity.seriesProgressBar.setVisibility(View.VISIBLE);
                // Progress restarts from 0, and a TaskRunnable is posted on the series handler 20
                // ms later.
                moviesGritActivity.seriesProgressValue = 0;
                moviesGritActivity.seriesProgressBar.setProgress(0);
                moviesGritActivity.seriesHandler.postDelayed(new TaskRunnable(this, (byte) 21), 20L);
                break;
            case 23:
                ((LauncherActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                break;
            case 27:
                ((MovieUiActivity) this.target).findViewById(R.id.pb).setVisibility(View.VISIBLE);
                break;
            default:
                OneUIActivity tvPlusActivity = (OneUIActivity) this.target;
                tvPlusActivity.showProgress();
                tvPlusActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);

                tvPlusActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                tvPlusActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                tvPlusActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                tvPlusActivity.liveProgress.setVisibility(View.VISIBLE);
                // Same sequence as type 20 for the live screen: progress is reset to 0 and a
                // DelayedPlay is posted after 20 ms.
                tvPlusActivity.liveProgressValue = 0;
                tvPlusActivity.liveProgress.setProgress(0);
                tvPlusActivity.liveHandler.postDelayed(new DelayedPlay(this, (byte) 15), 20L);
                break;
        }
    }

    @Override
    public final int readShort() throws EndOfStreamException {
        // Java evaluates the left operand first, so the first byte becomes the high half. Bytes
        // 0x12 then 0x34 give 0x1234, which is 4660.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    @Override
    public final short readUnsignedByte() throws EndOfStreamException {
        try {
            // InputStream.read returns 0 to 255, or -1 at the end. -1 becomes
            // EndOfStreamException, and any other throwable, including IOException, is rethrown
            // unchanged by sneakyThrow.
            int read = ((InputStream) this.target).read();
            if (read != -1) {
                return (short) read;
            }
            throw new EndOfStreamException();
        } catch (Throwable th) {
            MultiRoleHandler.sneakyThrow(th);
            // Never reached, because sneakyThrow always throws. The return only satisfies the
            // declared result type.
            return (short) -1;
        }
    }

    @Override
    public final int nextEventIndex(long timeUs) {
        // With the single event at time 0 (see eventTime), a negative time gives index 0 as the
        // next event, and any later time finds none (-1).
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public final int readFully(int i, byte[] bArr) throws EndOfStreamException {
        try {
            int i2 = 0;
            int i3 = 0;
            // Reads until i bytes are filled or the stream ends, and each read asks only for the
            // remaining space. For i = 10 and a stream of 4 bytes, one read returns 4, the next
            // returns -1, and 4 is returned.
            while (i2 < i && (i3 = ((InputStream) this.target).read(bArr, i2, i - i2)) != -1) {
                i2 += i3;
            }
            // End of stream is an error only when nothing at all was read. A request for 0 bytes
            // skips the loop and returns 0.
            if (i2 == 0 && i3 == -1) {
                throw new EndOfStreamException();
            }
            return i2;
        } catch (Throwable th) {
            sneakyThrow(th);
            return -1;
        }
    }

    @Override
    public final long skip(final long j) {
        try {
            InputStream inputStream = (InputStream) this.target;
            // A negative count skips nothing.
            if (j < 0) {
                return 0;
            }
            long j2 = j;
            while (j2 > 0) {
                long skip = inputStream.skip(j2);
                // InputStream.skip may return 0 before the end, so a single read advances one byte
                // or detects the end. The result is the number of bytes actually skipped: j = 5
                // with only 3 bytes left returns 3.
                if (skip > 0) {
                    j2 -= skip;
                } else if (inputStream.read() != -1) {
                    j2--;
                } else {
                    return j - j2;
                }
            }
            return j - j2;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final long eventTime(int index) {
        // Only index 0 is valid, and it sits at time 0.
        ArgumentChecks.check(index == 0);
        return 0L;
    }

    @Override
    public final List listFrom(long j) {
        // Any non-negative time yields the whole stored list, so this role must be built with a
        // List target. Negative times yield an empty list.
        return j >= 0L ? (List) this.target : Collections.emptyList();
    }

    public final Object getData() {
        return this.target;
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final void onEnd(String str, String str2) {
        byte type = this.type;
        switch (type) {
            case 20:
                GlossyActivity moviesGritActivity = (GlossyActivity) this.target;
                if (!moviesGritActivity.isFinishing()) {
                    moviesGritActivity.dismissProgressDialog();

                    // On status 1, a ProgressRunnable is scheduled after 10 ms, today's date is
                    // stored under date_series and the label is refreshed with false. Any other
                    // status clears that date, refreshes the label with true and hides the
                    // progress bar.
                    if ("1".equals(str)) {
                        moviesGritActivity.seriesHandler.postDelayed(new ProgressRunnable(moviesGritActivity, (byte) 3), 10L);

                        moviesGritActivity.sessionManager.saveCurrentDate("date_series");

                        moviesGritActivity.updateAutoRenewDate(StringUtils.hasDate(moviesGritActivity.sessionManager, "date_series"), "date_series", false);

                        Toast.makeText(moviesGritActivity, moviesGritActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        moviesGritActivity.sessionManager.clearString("date_series");
                        moviesGritActivity.updateAutoRenewDate(StringUtils.hasDate(moviesGritActivity.sessionManager, "date_series"), "date_series", true);
                        moviesGritActivity.seriesProgressBar.setVisibility(View.GONE);
                        // Status 3 shows the server's own message str2 through Toasty. Other
                        // failures show the generic connection error.
                        if ("3".equals(str)) {
                            Toasty.makeText(moviesGritActivity, true, str2, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(moviesGritActivity, moviesGritActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            default:
                OneUIActivity tvPlusActivity = (OneUIActivity) this.target;
                if (!tvPlusActivity.isFinishing()) {
                    tvPlusActivity.dismissProgress();

                    // Same flow as type 20 for the live screen, keyed by date_tv. The bar is first
                    // set to the current liveProgressValue, then a DelayedTask is posted 10 ms
                    // later.
                    if ("1".equals(str)) {
                        tvPlusActivity.liveProgress.setProgress(tvPlusActivity.liveProgressValue);
                        tvPlusActivity.liveHandler.postDelayed(new DelayedTask(tvPlusActivity, (byte) 2), 10L);

                        tvPlusActivity.settingsSession.saveCurrentDate("date_tv");

                        tvPlusActivity.updateDateLabel(StringUtils.hasDate(tvPlusActivity.settingsSession, "date_tv"), "date_tv", false);
                        Toast.makeText(tvPlusActivity, tvPlusActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        tvPlusActivity.settingsSession.clearString("date_tv");
                        tvPlusActivity.updateDateLabel(StringUtils.hasDate(tvPlusActivity.settingsSession, "date_tv"), "date_tv", true);
                        tvPlusActivity.liveProgress.setVisibility(View.GONE);
                        if ("3".equals(str)) {
                            Toasty.makeText(tvPlusActivity, true, str2, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(tvPlusActivity, tvPlusActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
        }
    }

    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The caller's class name becomes the source label in duplicate-binding warnings.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        // Untracked connections and connections missing from the map are unbound directly. Tracked
        // ones are unbound through their stored mapped connection and always removed from the map
        // in finally, even when unbinding throws.
        if (serviceConnection instanceof UntrackedConnection) {
            try {
                // Unbind exceptions are swallowed, so unbinding a connection twice does not crash
                // the caller.
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
            }
        } else if (!concurrentHashMap.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
            }
        } else {
            try {
                try {
                    context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused3) {
                }
            } finally {
                concurrentHashMap.remove(serviceConnection);
            }
        }
    }

    public final boolean bindServiceInternal(Context context, String source, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // For an explicit component, binding is refused when the package's ApplicationInfo
                // has flag bit 2097152 set, which the warning reports as a stopped package. A
                // package that cannot be found is not treated as an error, and binding goes ahead.
                if ((ContextWrapper2.forContext(context).getAppInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // putIfAbsent records the connection as mapping to itself, which unbindService later
            // looks up. Finding a different stored value only triggers a warning.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, source, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            boolean bound;
            try {
                // The executor overload of bindService is used only from API 29 with an executor
                // supplied. Otherwise the flags overload is used.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bound = context.bindService(intent, serviceConnection, i);
                } else {
                    bound = context.bindService(intent, i, executor, serviceConnection);
                }
            } catch (Throwable th) {
                // remove(key, value) drops only this connection's own entry, so a bind that throws
                // or is refused leaves no stale tracking behind.
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bound) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                return false;
            }
            return bound;
        } else {
            if (executor == null) {
                executor = null;
            }
            // Untracked connections bind the same way but are never put in the map.
            return (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, serviceConnection, i) : context.bindService(intent, i, executor, serviceConnection);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without
     * being declared. The RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void releaseAllResults() {
        Set set = (Set) this.target;
        // Iterates over an array snapshot so entries can be removed from the set during the loop.
        // A result stays in the set if isCanceled still reports false after cancel.
        for (BasePendingResult<?> basePendingResult : (BasePendingResult[]) set.toArray(new BasePendingResult[0])) {
            boolean done;
            // No GoogleApiClient chain holds these results, so each is cancelled (public API only).
            basePendingResult.cancel();
            done = basePendingResult.isCanceled();
            if (done) {
                set.remove(basePendingResult);
            }
        }
    }

    @Override
    public final void subscribeAnalytics(AnalyticsSubscriber subscriber) {
        EpgTimeUtils.logDebug("Subscribing to analytics events.");
        AnalyticsBridge analyticsConnectorImpl = (AnalyticsBridge) this.target;
        // The subscriber is wrapped in a type-14 TypedHolder. The subscription returned by the
        // connector is stored on the bridge, replacing any earlier one.
        TypedHolder event = new TypedHolder((byte) 14, false);
        event.payload = subscriber;
        analyticsConnectorImpl.subscription = analyticsConnectorImpl.connector.subscribe(event);
    }
}
