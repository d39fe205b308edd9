/*
 * Runs one of many unrelated small tasks, chosen by kind in run(), on a target whose type each
 * case casts to. A kind paired with the wrong target therefore fails with ClassCastException.
 * Several cases keep themselves going by posting this same instance again (progress bars, player
 * ticker, grid redraw, list fling), so their progress lives in the target. The default case, used
 * for every kind outside 0 to 28, refreshes table invalidations: it holds the close lock's read
 * lock, calls fetchInvalidatedTables inside a transaction, and hands any non-empty result to the
 * registered observers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.utils.epg.EpgGridView;

public final class TaskRunnable implements Runnable {

    // Selects which task run() performs on target.
    public final byte kind;
    /**
     * Object the selected task acts on; for many kinds it is a holder whose field leads to the
     * activity or component that is actually changed.
     */
    public final Object target;

    /**
     * Argument order is target first, then the kind byte.
     */
    public TaskRunnable(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Collects the first-column IDs of every row flagged invalidated = 1 and returns them as a
     * snapshot set. The default case of run() calls it inside a transaction and treats a null
     * return as nothing to report.
     */
    public final MapKeySet fetchInvalidatedTables() {
        final MapKeySet invalidatedTableIds = new MapKeySet();
        final Cursor cursor = ((TrackerHost) this.target).database.query(
                new PrefixVariant("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", (byte) 4)
        );
        try {
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0));
            }
        } catch (Throwable th) {
            // On any failure the cursor goes to closeWithSuppressed together with the throwable,
            // and the throwable is rethrown, so the plain close below runs only after a full read.
            try {
                throw th;
            } finally {
                Closeables.closeWithSuppressed(cursor, th);
            }
        }
        cursor.close();
        MapKeySet result = SetUtils.snapshot(invalidatedTableIds);
        // A non-empty result runs the host's pendingTask before being returned; with no pending
        // task the method logs and returns null instead of the IDs. An empty result skips this and
        // is returned as is.
        if (!result.map.isEmpty()) {
            if (((TrackerHost) this.target).pendingTask == null) {
                Logger2.warn("Required value was null.");
                return null;
            }
            ScheduledTask stale = ((TrackerHost) this.target).pendingTask;
            if (stale != null) {
                stale.run();
            } else {
                Logger2.error("Required value was null.");
                return null;
            }
        }
        return result;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            // Cases 4, 5, 6, 8, 9, 10 and 20 to 25 share one pattern: each run adds 1 to a counter
            // on an activity reached through the target, shows it on a progress bar and reposts
            // itself 20 ms later until the counter reaches 50. From 0 that takes 50 runs, about
            // one second at best; a counter already at 50 or more stops at once without reposting.
            case 25: {
                final HalloweenActivity activity = (HalloweenActivity) ((ListenerDispatcher) this.target).target;
                final int progress = activity.secondProgress;
                if (progress < 50) {
                    activity.secondProgress = progress + 1;
                    activity.secondProgressBar.setProgress(activity.secondProgress);
                    activity.secondHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 24: {
                final HalloweenActivity activity = (HalloweenActivity) ((DispatchListener) this.target).target;
                final int progress = activity.thirdProgress;
                if (progress < 50) {
                    activity.thirdProgress = progress + 1;
                    activity.thirdProgressBar.setProgress(activity.thirdProgress);
                    activity.thirdHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 23: {
                // Unlike the other two bars of this activity, the activity here comes from the
                // holder's value field rather than a target field.
                final HalloweenActivity activity = (HalloweenActivity) ((TaggedHolder) this.target).value;
                final int progress = activity.firstProgress;
                if (progress < 50) {
                    activity.firstProgress = progress + 1;
                    activity.firstProgressBar.setProgress(activity.firstProgress);
                    activity.firstHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 22: {
                final GlossyActivity activity = (GlossyActivity) ((DispatchHolder) this.target).target;
                final int progress = activity.movieProgressValue;
                if (progress < 50) {
                    activity.movieProgressValue = progress + 1;
                    activity.movieProgressBar.setProgress(activity.movieProgressValue);
                    activity.movieHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 21: {
                final GlossyActivity activity = (GlossyActivity) ((MultiRoleHandler) this.target).target;
                final int progress = activity.seriesProgressValue;
                if (progress < 50) {
                    activity.seriesProgressValue = progress + 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgressValue);
                    activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 20: {
                final GlossyActivity activity = (GlossyActivity) ((ListenerDispatcher) this.target).target;
                final int progress = activity.liveProgressValue;
                if (progress < 50) {
                    activity.liveProgressValue = progress + 1;
                    activity.liveProgressBar.setProgress(activity.liveProgressValue);
                    activity.liveHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 19:
                ((PermissionState)this.target).setGranted(true);
                return;
            case 18: {
                // Refresh happens only once the host has a view; without one the run does nothing
                // and is not retried.
                final ViewHost viewHost = (ViewHost)this.target;
                if (viewHost.view != null) {
                    viewHost.refresh();
                    return;
                }
                return;
            }
            case 17: {
                // Shows in-app content in a new window on the holder's activity, unless other
                // content is already on screen or the activity is finishing or destroyed; each
                // refusal is only logged.
                final FiamHolder holder = ((FiamHolder)this.target);
                final InAppCoordinator coordinator = holder.coordinator;
                final InAppContent content = holder.content;
                final Activity activity = holder.activity;
                final InAppDisplay display = coordinator.display;
                // Active means content from an earlier show is recorded and its view is still
                // shown; recorded content whose view is hidden does not block a new one.
                final boolean active = display.activeContent != null && display.activeContent.getView().isShown();
                if (active) {
                    ProfileReader.logMessage("Fiam already active. Cannot show new Fiam.");
                }
                else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    final Config config = content.getConfig();
                    // Width, height and flags come from the content's config; the remaining
                    // arguments are fixed.
                    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(config.width, config.height, 1003, config.flags, -3);
                    final Rect insets = InAppDisplay.getInsets(activity);
                    // When the gravity has every bit of 0x30 set, the window is shifted down by
                    // the top inset, e.g. a top inset of 48 gives y = 48; any other gravity leaves
                    // y at 0.
                    if ((config.gravity & 0x30) == 0x30) {
                        layoutParams.y = insets.top;
                    }
                    layoutParams.dimAmount = 0.3f;
                    layoutParams.gravity = config.gravity;
                    layoutParams.windowAnimations = 0;
                    final WindowManager windowManager = (WindowManager)activity.getSystemService("window");
                    windowManager.addView(content.getView(), layoutParams);
                    // The insets are read again after the view is added, only to be logged.
                    final Rect currentInsets = InAppDisplay.getInsets(activity);
                    ProfileReader.logValues("Inset (top, bottom)", currentInsets.top, currentInsets.bottom);
                    ProfileReader.logValues("Inset (left, right)", currentInsets.left, currentInsets.right);
                    // Draggable content gets a touch listener with a dismiss callback. Content
                    // with width -1 gets the plain view listener; any other width gets the window
                    // listener, which also receives the layout params, window manager and content.
                    if (content instanceof DraggableContent) {
                        final TaggedHolder dismissListener = new TaggedHolder(content, (byte)14);
                        final ViewTouchListener touchListener;
                        if (config.width == -1) {
                            touchListener = new ViewTouchListener(((DraggableContent)content).rootView, dismissListener);
                        }
                        else {
                            touchListener = new WindowTouchListener(((DraggableContent)content).rootView, dismissListener, layoutParams, windowManager, content);
                        }
                        ((DraggableContent)content).rootView.setOnTouchListener(touchListener);
                    }
                    // Recorded only when the view was actually added, so the active check on the
                    // next run sees this content.
                    display.activeContent = content;
                }
                else {
                    ProfileReader.logMessage("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                }
                // Reached after all three branches above, so with animateIn set the view is
                // prepared for entry even when it was not added.
                if (!content.getConfig().animateIn) {
                    return;
                }
                final EntryAnimator entryAnimator = coordinator.animator;
                final Application application = coordinator.application;
                final View view = content.getView();
                entryAnimator.getClass();
                // The view starts invisible and is moved up by its own measured height over 1 ms,
                // e.g. a measured height of 120 gives translationY -120; the listener attached to
                // this move receives the view and application.
                view.setAlpha(0.0f);
                view.measure(-2, -2);
                final Point offset = new Point(0, view.getMeasuredHeight() * -1);
                view.animate().translationX((float)offset.x).translationY((float)offset.y).setDuration(1L).setListener(new EntryAnimationListener(view, application, (byte)0));
                return;
            }
            case 16: {
                final FadeHolder fadeHolder = ((FadeHolder)this.target);
                final ValueAnimator animator = fadeHolder.animator;
                final byte state = fadeHolder.state;
                // State 1 cancels the running animator before fading; state 2 fades without
                // cancelling. Any other state, including the 3 set below, returns at once, so a
                // second run does nothing.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                fadeHolder.state = 3;
                // Fades from the current animated value to 0 over 500 ms, e.g. from 0.8 down to 0;
                // the animated value must be a Float or the cast fails.
                animator.setFloatValues(new float[]{((Float)animator.getAnimatedValue()).floatValue(), 0.0f});
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 15: {
                final ExoPlayerActivity activity = (ExoPlayerActivity)this.target;
                // Ticks every 10 s while the activity is alive and has a player, counting a tick
                // only while it is playing. Clearing overlayPollActive on stop lets the ticker be
                // started again.
                if (!activity.isFinishing() && activity.exoPlayer != null) {
                    if (activity.exoPlayer.isPlaying()) {
                        activity.saveWatchProgress();
                    }
                    activity.overlayPollHandler.postDelayed(this, 10000L);
                    return;
                }
                else {
                    activity.overlayPollActive = false;
                    return;
                }
            }
            case 14: {
                // Redraws the grid and reposts itself on every run, so once started it redraws
                // every 30 s; this case has no stop condition.
                final EpgGridView epgGridView = (EpgGridView)this.target;
                epgGridView.invalidate();
                epgGridView.postDelayed(this, 30000L);
                return;
            }
            case 13: {
                final PopupListView popupListView = (PopupListView)this.target;
                // The pending press is cleared first, so drawableStateChanged computes the state
                // without it.
                popupListView.pendingPress = null;
                popupListView.drawableStateChanged();
                return;
            }
            case 12: {
                final DismissHolder dismissHolder = (DismissHolder)this.target;
                dismissHolder.listener.onDismiss(dismissHolder.anchor);
                return;
            }
            case 11:
                ((Dismissable)((ServiceHolder)this.target).owner).dismiss();
                return;
            case 10: {
                final ChristmasActivity activity = (ChristmasActivity)((CacheManager)this.target).delegate;
                final int progress = activity.movieCounter;
                if (progress < 50) {
                    activity.movieCounter = progress + 1;
                    activity.movieProgressBar.setProgress(activity.movieCounter);
                    activity.movieHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 9: {
                final ChristmasActivity activity = (ChristmasActivity)((TaggedHolder) this.target).value;
                final int progress = activity.seriesCounter;
                if (progress < 50) {
                    activity.seriesCounter = progress + 1;
                    activity.seriesProgressBar.setProgress(activity.seriesCounter);
                    activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 8: {
                final ChristmasActivity activity = (ChristmasActivity)((DispatchHolder) this.target).target;
                final int progress = activity.liveCounter;
                if (progress < 50) {
                    activity.liveCounter = progress + 1;
                    activity.liveProgressBar.setProgress(activity.liveCounter);
                    activity.liveHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 7: {
                final SheetSettle settle = (SheetSettle)this.target;
                // pending is cleared first so a new settle can be scheduled. While the drag helper
                // is still settling, the next step is scheduled again. Once settling ends with
                // the sheet still settling (state 2), the sheet is set to the target state.
                settle.pending = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior)settle.behavior;
                final ScrollListener dragHelper = settle.dragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settle.continueSettling(settle.targetState);
                    return;
                }
                if (behavior.getState() == 2) {
                    behavior.setState(settle.targetState);
                    return;
                }
                return;
            }
            case 6: {
                final BlackPantherActivity activity = (BlackPantherActivity)((TaskDispatcher) this.target).target;
                final int progress = activity.secondProgress;
                if (progress < 50) {
                    activity.secondProgress = progress + 1;
                    activity.secondProgressBar.setProgress(activity.secondProgress);
                    activity.secondHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 5: {
                final BlackPantherActivity activity = (BlackPantherActivity)((ListenerDispatcher) this.target).target;
                final int progress = activity.thirdProgress;
                if (progress < 50) {
                    activity.thirdProgress = progress + 1;
                    activity.thirdProgressBar.setProgress(activity.thirdProgress);
                    activity.thirdHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 4: {
                final BlackPantherActivity activity = (BlackPantherActivity)((CacheManager)this.target).delegate;
                final int progress = activity.firstProgress;
                if (progress < 50) {
                    activity.firstProgress = progress + 1;
                    activity.firstProgressBar.setProgress(activity.firstProgress);
                    activity.firstHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            }
            case 3: {
                // Drives an auto-scroll of the popup list, one animation frame per run, reposting
                // through postOnAnimation until flinging is turned off, the end time plus the
                // duration has passed, or the list can no longer scroll.
                final FlingRunner flingRunner = (FlingRunner)this.target;
                final PopupListView popup = flingRunner.popup;
                final ScrollerState scroller = flingRunner.scroller;
                if (flingRunner.flinging) {
                    // On the first frame the scroller restarts: start and last time are set to
                    // now, speed to 0.5, and end time to -1, which keeps the expiry check below
                    // off.
                    if (flingRunner.firstFrame) {
                        flingRunner.firstFrame = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.endTime = -1L;
                        scroller.lastTime = scroller.startTime;
                        scroller.speed = 0.5f;
                    }
                    if (scroller.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.endTime + scroller.duration) {
                        flingRunner.flinging = false;
                        return;
                    }
                    if (!flingRunner.canScroll()) {
                        flingRunner.flinging = false;
                        return;
                    }
                    // A one-time synthetic MotionEvent with action 3 is sent to the popup, then
                    // recycled right away.
                    if (flingRunner.sendCancel) {
                        flingRunner.sendCancel = false;
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        popup.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A lastTime of 0 means the scroller was never started; the run warns and
                    // returns without reposting, which ends the fling loop.
                    if (scroller.lastTime == 0L) {
                        StreamComparator.warn("Cannot compute scroll delta before calling start()");
                        return;
                    }
                    final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    final float interpolate = scroller.interpolate(currentAnimationTimeMillis);
                    final long lastTime = scroller.lastTime;
                    scroller.lastTime = currentAnimationTimeMillis;
                    // The scroll amount is elapsed ms times (-4t² + 4t) times scale, where t is
                    // the interpolated value. That factor is 0 at t = 0 and t = 1 and peaks at 1
                    // when t = 0.5, e.g. 16 ms at t = 0.5 with scale 2 gives 16 × 1 × 2 = 32,
                    // truncated to int.
                    flingRunner.listHelper.scrollListBy((int)((currentAnimationTimeMillis - lastTime) * (-4.0f * interpolate * interpolate + 4.0f * interpolate) * scroller.scale));
                    popup.postOnAnimation(this);
                    return;
                }
                return;
            }
            case 2: {
                final ConnectionCloser connectionCloser = (ConnectionCloser)this.target;
                final Source source = connectionCloser.source;
                // Flushes any buffered bytes to the sink, then closes the sink and then the
                // socket. Each step has its own try, so a failure is reported to the source and
                // the later steps still run; a null sink or socket just skips its step.
                try {
                    final Sink sink = connectionCloser.sink;
                    if (sink != null) {
                        final Buffer2 buffer = connectionCloser.buffer;
                        final long size = buffer.size;
                        if (size > 0L) {
                            sink.write(size, buffer);
                        }
                    }
                }
                catch (IOException ex) {
                    source.reportError(ex);
                }
                try {
                    final Sink sink = connectionCloser.sink;
                    if (sink != null) {
                        sink.close();
                    }
                }
                catch (IOException ex) {
                    source.reportError(ex);
                }
                try {
                    final Socket socket = connectionCloser.socket;
                    if (socket != null) {
                        socket.close();
                    }
                }
                catch (IOException ex) {
                    source.reportError(ex);
                }
                return;
            }
            case 1: {
                final Message2 message2 = (Message2)this.target;
                // Returns only when interrupted. remove() blocks until a reference is enqueued, and
                // an interrupt is re-asserted and the loop ends.
                while (true) {
                    try {
                        // Each dequeued reference is cast to PhantomRef, so the queue must only
                        // ever receive that type.
                        message2.handleReference((PhantomRef)((ReferenceQueue)message2.queue).remove());
                    }
                    catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 0: {
                final WalCheckpointTask walCheckpointTask = (WalCheckpointTask)this.target;
                // Any throwable from the body, including one from releasing the connection, goes
                // to walCheckpointTask.fail instead of leaving run().
                try {
                    Tracing.begin();
                    final Tracer tracer;
                    try {
                        tracer = Tracing.tracer;
                        tracer.getClass();
                        final DatabaseConnection connection = walCheckpointTask.connection;
                        if (!connection.isClosed()) {
                            connection.refCount += 2L;
                            connection.release();
                        }
                    }
                    catch (Throwable th) {
                        // A failure while reading the tracer during cleanup is attached as
                        // suppressed, so the first throwable stays the one passed on.
                        try {
                            Tracing.tracer.getClass();
                        }
                        catch (Throwable suppressed) {
                            th.addSuppressed(suppressed);
                        }
                        throw th;
                    }
                    tracer.getClass();
                }
                catch (Throwable th) {
                    walCheckpointTask.fail(th);
                }
                return;
            }
            case 26: {
                // The transport is read before both fields are cleared, so the saved reference is
                // the one closed and the subchannel no longer points at it or at a pending
                // shutdown.
                final SubchannelState subchannel = (SubchannelState)((FutureCallbackRunnable)this.target).target;
                final ManagedTransport transport = subchannel.transport;
                subchannel.pendingShutdown = null;
                subchannel.transport = null;
                transport.close();
                return;
            }
            case 27: {
                final SpeedTestCallback callback = (SpeedTestCallback)((SpeedTestTask)this.target).callback;
                final SpeedTester tester = (SpeedTester)callback.tester;
                final LoadListener listener = tester.listener;
                if (listener == null) {
                    Checks.throwUninitialized("javaListener");
                    throw null;
                }
                // The average rate is divided by 1,000,000, e.g. 25,000,000 becomes 25.0. It is
                // stored as the activity's lastSpeed and posted as a UI update with variant 0;
                // then the listener gets a freshly built report.
                final double rate = SpeedTester.currentReport(tester).averageRate.doubleValue();
                final double speed = rate / 1E06;
                final NetworkSpeedActivity activity = (NetworkSpeedActivity)listener.owner;
                activity.lastSpeed = speed;
                activity.runOnUiThread(new SpeedUpdateRunnable(listener, speed, (byte)0));
                // The tester and listener are read again from the callback, and currentReport is
                // built a second time rather than reused.
                final SpeedTester currentTester = (SpeedTester)callback.tester;
                final LoadListener currentListener = currentTester.listener;
                if (currentListener == null) {
                    Checks.throwUninitialized("javaListener");
                    throw null;
                }
                currentListener.onReport(SpeedTester.currentReport(currentTester));
                return;
            }
            case 28: {
                final SpeedTestCallback callback = (SpeedTestCallback)((SpeedTestTask)this.target).callback;
                final SpeedTester tester = (SpeedTester)callback.tester;
                // Reports only while runs remain, e.g. 2 of 3 completed reports and 3 of 3 does
                // nothing. It uses the current rather than the average rate, posts variant 1, and,
                // unlike case 27, does not store lastSpeed.
                if (tester.completedRuns < tester.totalRuns) {
                    final LoadListener listener = tester.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("javaListener");
                        throw null;
                    }
                    final double rate = SpeedTester.currentReport(tester).currentRate.doubleValue();
                    ((NetworkSpeedActivity)listener.owner).runOnUiThread(new SpeedUpdateRunnable(listener, rate / 1E06, (byte)1));
                    final SpeedTester currentTester = (SpeedTester)callback.tester;
                    final LoadListener currentListener = currentTester.listener;
                    if (currentListener == null) {
                        Checks.throwUninitialized("javaListener");
                        throw null;
                    }
                    currentListener.onReport(SpeedTester.currentReport(currentTester));
                }
                return;
            }
            default: {
                final TrackerHost host = (TrackerHost)this.target;
                // The close lock's read lock is held for the whole refresh; the finally below
                // releases it on every path, including the early return.
                final Lock lock = host.database.closeLock.readLock();
                lock.lock();
                Set set;
                try {
                    // Skips when the host is not ready, when no refresh is pending, or when the
                    // writable database is already in a transaction. compareAndSet turns pending
                    // from true to false, so only one run gets past it per request; when the
                    // transaction check is what skips, the flag has already been cleared.
                    if (!host.isReady() || !host.pendingRefresh.compareAndSet(true, false)
                            || host.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    final SqlDatabase db = host.database.getOpenHelper().getWritableDatabase();
                    db.beginTransaction();
                    try {
                        // The transaction commits only when fetchInvalidatedTables returns
                        // normally; an exception skips setTransactionSuccessful, and
                        // endTransaction still runs.
                        set = fetchInvalidatedTables();
                        db.setTransactionSuccessful();
                    }
                    finally {
                        db.endTransaction();
                    }
                }
                catch (IllegalStateException ex) {
                    // A closed or unusable database is logged and treated as an empty set, so no
                    // observers are notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                    set = EmptyTableSet.INSTANCE;
                }
                catch (SQLiteException ex) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                    set = EmptyTableSet.INSTANCE;
                }
                finally {
                    lock.unlock();
                }
                // A null set (no pending task) or an empty one notifies nobody; otherwise every
                // observer entry gets the same set while observers is locked.
                if (set != null && !set.isEmpty()) {
                    synchronized (host.observers) {
                        final MapIterator iterator = (MapIterator)host.observers.iterator();
                        while (iterator.hasNext()) {
                            ((ObserverEntry)((Map.Entry)iterator.next()).getValue()).notifyChanged(set);
                        }
                    }
                }
                return;
            }
        }
    }
}
