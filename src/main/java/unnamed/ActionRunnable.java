/*
 * Runs one of thirty small deferred tasks, picked by a byte code and applied to a target object
 * whose type depends on that code. Instances are handed to handlers or executors as plain
 * Runnables, so a single class can stand in for many callbacks. The tasks include an inactivity
 * overlay loop on a player screen, restoring save buttons in settings screens, lifecycle event
 * dispatch, surface teardown, persisting a topic queue, and resolving a notice action off the main
 * thread. Code 29 packs its five inputs into an Object array that run() unpacks again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.nemosofts.material.Toasty;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.z4iptv.player.R;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SettingDownloadActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingMultiScreenActivity;
import lantevik.streambox.activity.SettingPlayerActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.activity.ui.SportsActivity;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); every value outside 0 to 29, negatives included, goes to the
     * default branch, which cancels a TaskHolder.
     */
    public final byte action;
    /**
     * Must match the type that the chosen branch casts it to, or run() throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    /** Kind 29: resolves a notice's action off the main thread, then runs it on the activity. */
    public ActionRunnable(String type, Notification2 notice, String domain, Context context, Activity activity) {
        // Array order matters: run() reads type, notice, domain, context and activity back by
        // indices 0 to 4.
        this(new Object[]{type, notice, domain, context, activity}, (byte) 29);
    }

    @Override
    public final void run() {
        switch (action) {
            default -> ((TaskHolder) target).cancel();
            // Polls for five minutes (300000 ms) of time since the cooldown started; until then it
            // re-posts itself, and once reached it shows a dimming overlay and schedules
            // delayedPlay.
            case 0 -> {
                GestureOverlay overlay = (GestureOverlay) target;
                Handler handlerObj = (Handler) overlay.handler;
                CooldownTimer cooldownObj = (CooldownTimer) overlay.cooldown;
                long now = SystemClock.elapsedRealtime();
                // Only state 1 keeps the loop going; any other state ends it without re-posting,
                // which is how the loop stops.
                if (cooldownObj.state != 1) {
                    break;
                }
                if (now - cooldownObj.startTime >= 300000L) {
                    // State becomes 2 before the views are touched, so a later run exits at the
                    // check above even if building the overlay fails.
                    cooldownObj.state = 2;
                    DelayedPlay delayedPlay = (DelayedPlay) overlay.delayedPlay;
                    ViewGroup parent = (ViewGroup) overlay.container;

                    // Any exception while building or attaching the overlay is ignored, leaving
                    // state at 2 and nothing scheduled.
                    try {
                        FrameLayout layout = (FrameLayout) overlay.overlayLayout;

                        // The overlay is built once and cached on the GestureOverlay, so later
                        // timeouts reuse the same views.
                        if (layout == null) {
                            layout = new FrameLayout(parent.getContext());
                            // 0xE8 alpha is about 91 percent opaque black over the player.
                            layout.setBackgroundColor(0xE8000000);
                            // Clickable so taps land on the overlay rather than on the views under
                            // it.
                            layout.setClickable(true);
                            layout.setFocusable(false);
                            layout.setOnTouchListener(new OverlayTouchListener(overlay, (byte) 1));

                            TextView text = new TextView(parent.getContext());
                            text.setTextColor(0x96FFFFFF);
                            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                            text.setGravity(Gravity.CENTER);

                            // -2 is WRAP_CONTENT; the parent gravity is not set, so the text's own
                            // CENTER gravity applies within its wrapped bounds.
                            layout.addView(text, new FrameLayout.LayoutParams(-2, -2));

                            overlay.overlayLayout = layout;
                            overlay.overlayText = text;
                        }

                        // A view that already has a parent can't be added again (addView throws
                        // IllegalStateException), so it is attached only when detached.
                        if (layout.getParent() == null) {
                            parent.addView((FrameLayout) overlay.overlayLayout, new ViewGroup.LayoutParams(-1, -1));
                        }

                        ((FrameLayout) overlay.overlayLayout).bringToFront();
                        ((FrameLayout) overlay.overlayLayout).setVisibility(View.VISIBLE);
                        overlay.refresh();
                        // Removing first leaves at most one pending delayedPlay, which then fires
                        // 20 s after the overlay appears.
                        handlerObj.removeCallbacks(delayedPlay);
                        handlerObj.postDelayed(delayedPlay, 20000L);
                    } catch (Exception e) {
                    }
                } else {
                    ActionRunnable runnable = (ActionRunnable) overlay.actionRunnable;
                    long remaining = cooldownObj.getRemaining(SystemClock.elapsedRealtime());
                    // Waits for the remaining time but never less than 200 ms; with 50 ms left it
                    // waits 200 ms, with 120000 ms left it waits 120000 ms.
                    handlerObj.postDelayed(runnable, Math.max(200L, remaining));
                }
            }
            case 1 -> ((WorkItem) target).execute();
            case 2 -> ((CounterHolder) target).count = ((CounterHolder) target).count - 1;
            case 3 -> ((RetryListener) target).reload();
            case 4 -> ((PlayerView) target).invalidate();
            case 5 -> {
                PlaylistActivity activity = (PlaylistActivity) target;
                int mode = PlaylistActivity.defaultMode;
                // The dialog is dismissed only while the activity is not finishing.
                if (!activity.isFinishing()) {
                    DialogHelper.dismissCurrentDialog();
                }
            }
            case 6 -> {
                LifecycleCounter counter = (LifecycleCounter) target;
                ia2 registry = counter.registry;
                // Pause is checked before stop, so the paused flag the stop check needs is already
                // set when both counts are zero; with startCount 0 and resumeCount 0 both ON_PAUSE
                // and ON_STOP are dispatched in that order.
                if (counter.startCount == 0) {
                    counter.paused = true;
                    registry.d(LifecycleEvent.ON_PAUSE);
                }
                if (counter.resumeCount == 0 && counter.paused) {
                    registry.d(LifecycleEvent.ON_STOP);
                    counter.stopped = true;
                }
            }
            case 7 -> ((ResourceHolder) target).release();
            case 8 -> {
                RamadanActivity activity = (RamadanActivity) target;
                int code = RamadanActivity.ramadanCode;
                if (!activity.isFinishing()) {
                    DialogHelper.dismissCurrentDialog();
                }
            }
            // Hands a code-29 DelayedPlay to the player's application looper, so it runs on the
            // thread that looper belongs to rather than the caller's.
            case 9 -> new Handler(((PlayerWrapper) target).player.getApplicationLooper()).post(new DelayedPlay(((PlayerWrapper) target).player, (byte) 29));
            case 10 -> ((HandlerThread) target).quit();
            case 11 -> {
                SearchActivity activity = (SearchActivity) target;
                // Runs the search again with false as its flag.
                activity.runSearch(false);
            }
            case 12 -> {
                SeriesActivity activity = (SeriesActivity) ((ScrollPagingListener) target).seriesActivity;
                // The loading flag is raised before the page load starts.
                activity.isLoading = true;
                activity.loadSeriesPage();
            }
            case 13 -> {
                SettingAutomationActivity activity = (SettingAutomationActivity) target;
                int value = SettingAutomationActivity.DEFAULT_VALUE;
                // Settings screens 13 to 22 end the same way after saving: the save label returns,
                // the progress bar hides and a toast confirms.
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 14 -> {
                SettingClearDataActivity activity = (SettingClearDataActivity) target;
                int value = SettingClearDataActivity.DEFAULT_VALUE;
                activity.progressDialog.dismiss();
                Toasty.makeText(activity, "Catalogue refresh in progress", 2);
            }
            case 15 -> {
                SettingDownloadActivity activity = (SettingDownloadActivity) target;
                int value = SettingDownloadActivity.DEFAULT_VALUE;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 16 -> {
                SettingFormatActivity activity = (SettingFormatActivity) target;
                int value = SettingFormatActivity.DEFAULT_VALUE;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 17 -> {
                SettingGeneralActivity activity = (SettingGeneralActivity) target;
                int flag = SettingGeneralActivity.DEFAULT_FLAG;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 18 -> {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) target;
                int flag = SettingMultiScreenActivity.DEFAULT_FLAG;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 19 -> {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) ((ScreenChangeHolder) target).activity;
                activity.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_select).setVisibility(View.GONE);
                Toasty.makeText(activity, "Changed screen", 1);
                int flag = SettingMultiScreenActivity.DEFAULT_FLAG;
                // Unlike the plain save branches, this one also redraws the screen preview image
                // after the toast.
                activity.updateScreenImage();
            }
            case 20 -> {
                SettingPlayerActivity activity = (SettingPlayerActivity) target;
                int value = SettingPlayerActivity.defaultValue;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 21 -> {
                SettingTimeFormatActivity activity = (SettingTimeFormatActivity) target;
                int value = SettingTimeFormatActivity.defaultValue;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 22 -> {
                SettingUIActivity activity = (SettingUIActivity) target;
                int index = SettingUIActivity.defaultIndex;
                activity.findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_save).setVisibility(View.GONE);
                Toasty.makeText(activity, "Save Data", 1);
            }
            case 23 -> {
                var holder = (VariantHolder) target;
                // Locks on the deque so the snapshot can't interleave with other code that changes
                // it under the same lock.
                synchronized (holder.secondary) {
                    var e = ((SharedPreferences) holder.primary).edit();
                    var builder = new StringBuilder();
                    for (String s : (ArrayDeque<String>) holder.secondary) {
                        // Every entry is followed by a comma, so a deque of "a" and "b" is stored
                        // as "a,b," and an empty one as an empty string.
                        builder.append(s).append(",");
                    }
                    // commit() writes synchronously and blocks the running thread until the
                    // preference file is saved.
                    e.putString("topic_operation_queue", builder.toString()).commit();
                }
            }
            case 24 -> {
                SettleTask task = (SettleTask) target;
                // The pending flag is cleared first so another settle can be scheduled even if
                // this one does nothing.
                task.pending = false;
                SideSheetBehavior<?> sheet = (SideSheetBehavior<?>) task.sheet;
                // Settles to targetState only if the sheet is still settling; if the user or
                // another call already moved it, nothing happens.
                if (sheet.getState() == SideSheetBehavior.STATE_SETTLING) {
                    task.settle(task.targetState);
                }
            }
            case 25 -> {
                SignInDeviceActivity activity = (SignInDeviceActivity) target;
                int code = SignInDeviceActivity.DEFAULT_CODE;
                activity.checkDeviceStatus(true);
            }
            case 26 -> {
                SingleStreamActivity activity = (SingleStreamActivity) target;
                int code = SingleStreamActivity.DEFAULT_CODE;
                if (!activity.isFinishing()) {
                    DialogHelper.dismissCurrentDialog();
                }
            }
            case 27 -> {
                VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) target;
                int code = VideoSurfaceHolder.DEFAULT_CODE;
                Surface surface = surfaceHolder.surface;
                // Each listed player's video surface is cleared before the surface is released, so
                // no player keeps drawing into a released surface.
                if (surface != null) {
                    for (ServiceComponent component : (CopyOnWriteArrayList<ServiceComponent>) surfaceHolder.services) {
                        component.player.clearVideoSurface();
                    }
                }
                SurfaceTexture tex = surfaceHolder.surfaceTexture;
                if (tex != null) {
                    tex.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Nulling both fields makes a repeated run a no-op for the release steps.
                surfaceHolder.surfaceTexture = null;
                surfaceHolder.surface = null;
            }
            case 28 -> {
                SportsActivity activity = (SportsActivity) target;
                int code = SportsActivity.sportsCode;
                if (!activity.isFinishing()) {
                    DialogHelper.dismissCurrentDialog();
                }
            }
            case 29 -> {
                Object[] args = (Object[]) target;
                Notification2 notice = (Notification2) args[1];
                // Resolution happens on whatever thread runs this Runnable, typically a background
                // one.
                SettingsSession resolved = DeepLinkResolver.resolve((String) args[0], (String) notice.action.second,
                        (String) notice.action.third, (String) args[2], CatalogCache.stored((Context) args[3]));
                // Only the resulting action is posted to the main handler, since it works on the
                // activity.
                NoticeManager.mainHandler.post(() -> NoticeManager.handleAction((Activity) args[4], resolved));
            }
        }
    }
}
