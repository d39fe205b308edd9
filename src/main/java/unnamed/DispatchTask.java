/*
 * Runs one of many small deferred jobs, picked by a byte code, so one Runnable type can be posted
 * for unrelated work in playback, filter and list screens, font loading and bandwidth estimation.
 * Each constructor stores a target object and a code, and run() casts the target to the type that
 * code expects before calling into it. The two typed constructors fix the code at 2 and 3, and for
 * code 3 the stored target is the message, not the context. Any code outside 0 to 28 falls to the
 * default branch, which treats the target as a OneUIActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.android.material.button.MaterialButton;
import com.z4iptv.player.R;

import java.nio.MappedByteBuffer;
import java.util.Locale;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.NetworkSpeedActivity;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.activity.ui.OneUIActivity;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); the target must have the type that branch casts to, or run()
     * throws ClassCastException.
     */
    public final byte type;
    public final Object target;

    /**
     * General constructor: the caller picks the code and must pass a target of the matching type.
     */
    public DispatchTask(Object target, byte type){
        this.type = type;
        this.target = target;
    }

    /**
     * The int argument is never read; the code is fixed at 2, which reports an error event through
     * this context's event reporter.
     */
    public DispatchTask(PlayerContext context, int unused){
        this.type = ((byte) 2);
        this.target = context;
    }

    /**
     * Keeps only the message as target and drops the context; code 3 delivers the message on
     * whichever thread runs this task.
     */
    public DispatchTask(PlayerContext context, ExoMessage message){
        this.type = ((byte) 3);
        this.target = message;
    }

    @Override
    public final void run() {
        switch(this.type){
            case 0:
                // Saves the current position before restarting playback, so a non-live item
                // resumes where it was. For a live item resumePosition keeps its old value, and a
                // finishing activity is left untouched.
                final ExoPlayerActivity playerActivity = ((PlayerEventListener2) this.target).activity;
                if(!playerActivity.isFinishing()){
                    if(playerActivity.exoPlayer != null && !playerActivity.exoPlayer.isCurrentMediaItemLive()) {
                        playerActivity.resumePosition = playerActivity.exoPlayer.getCurrentPosition();
                    }
                    playerActivity.startPlayback();
                }
                    return;
            case 1:
                // The player makes a new audio session id when given C.AUDIO_SESSION_ID_UNSET.
                ((Dialog2) this.target).player.setAudioSessionId(C.AUDIO_SESSION_ID_UNSET);
                    return;
            case 2:
                // Builds an ErrorLog with code 20 and sends it as event 1034, stamped with the
                // reporter's current event time.
                PlaybackEventReporter analytics = ((PlayerContext) this.target).eventReporter;
                ErrorLog errorEvent = new ErrorLog((byte) 20);
                analytics.sendEvent(analytics.getCurrentEventTime(), 1034, errorEvent);
                return;
            case 3:
                ExoMessage message = ((ExoMessage)this.target);
                try {
                    // only the message lock is taken before delivery
                    synchronized (message) {
                    }
                    try {
                        // The finally block marks the message processed even when the handler
                        // throws, so it never stays unprocessed after delivery was tried.
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                }catch(DecoderInfo e){
                    String tag = "ExoPlayerImplInternal";
                    String errorMessage = "Unexpected error delivering message on external thread.";
                    PlayerUtils.logErrorWithThrowable(tag,errorMessage,e);
                    BufferUtils.rethrow(e);
                }
                return;
            case 4:
                ((FadeController)this.target).setProgress(0.0F);
                return;
            case 5:
                FilterActivity filteractivity = (FilterActivity)this.target;
                // Starts a CategoryLoadTask for the filter screen with mode 1 and a new
                // CacheManager built with code 14.
                new CategoryLoadTask(filteractivity, 1, new CacheManager(filteractivity, ((byte)14))).start();
                return;
            case 6:
                // Cases 6, 8, 12, 19 and 24 share one pattern: take the paging listener's owner,
                // set that screen's flag to true, then start its load.
                FilterActivity filterActivity = (FilterActivity)(((ScrollPagingListener)this.target).owner);
                filterActivity.isRefreshing = Boolean.TRUE;
                filterActivity.loadCategories();
                return;
            case 7:
                FilterCategoriesActivity filterCategoriesActivity = (FilterCategoriesActivity)this.target;
                // Stores the categories the user has selected.
                filterCategoriesActivity.saveSelectedCategories();
                return;
            case 8:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity)(((ScrollPagingListener)this.target).owner);
                filterPlaylistActivity.isRefreshing = Boolean.TRUE;
                filterPlaylistActivity.loadPlaylists();
                return;
            case 9:
                // Loads emoji font metadata and hands the result or failure to the loader's
                // callback; see loadMetadata().
                loadMetadata();
                return;
            case 10:
                ToggleState toggleState = (ToggleState)this.target;
                boolean active = toggleState.active;
                boolean suppressed = toggleState.suppressed;
                // stays active only while it is not suppressed
                boolean stillActive = false;
                if (active && !suppressed) {
                    stillActive = true;
                }
                // For example, active true and suppressed true gives false. Once false it stays
                // false whatever suppressed is, because this never sets it back to true.
                toggleState.active = stillActive;
                return;
            case 11:
                PageFragment fragment = (PageFragment) this.target;
                // Restores the saved view state into the view lifecycle owner's saved-state
                // controller, then clears savedViewState so the stored state is used only once.
                fragment.viewLifecycleOwner.savedStateController.performRestore(fragment.savedViewState);
                fragment.savedViewState = null;
                return;
            case 12:
                LiveFragment liveFragment = (LiveFragment) (((ScrollPagingListener)this.target).owner);
                liveFragment.hasLiveLoaded = true;
                liveFragment.loadStreams();
                return;
            case 13:
                StatsTracker tracker = (StatsTracker)this.target;
                // Clearing pending first means extra runs of this task do nothing until pending is
                // set again. The notify is skipped when the owning activity is finishing, and any
                // exception it throws is ignored.
                if(tracker.pending){
                    tracker.pending = false;
                    BufferManager bufferManager = tracker.manager;

                    if(!((BaseActivity) bufferManager.activity).isFinishing()){
                        try{
                                ((Notifier) bufferManager.notifier).notifyChanged();
                                return;
                        }catch(Exception exception){
                        }
                    }
                    else{
                        return;
                        }
                }
                return;
            case 14:
                ((PendingUpdate)this.target).apply();
                return;
            case 15:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                // Cases 15, 16, 20 and the default branch show the popup only while their activity
                // is not finishing.
                if (!glossyActivity.isFinishing()) {
                    DialogHelper.showPopupAds(glossyActivity);
                    return;
                }
                return;
            case 16:
                HalloweenActivity halloweenActivity = (HalloweenActivity) this.target;
                if (!halloweenActivity.isFinishing()) {
                    DialogHelper.showPopupAds(halloweenActivity);
                    return;
                }
                return;
            case 17:
                ((ScheduledTask)this.target).execute();
                return;
            case 18:
                // The launcher comes from the dispatcher's target field and opens UpgradeActivity
                // through its navigator.
                LauncherActivity launcherActivity = (LauncherActivity) ((TaskDispatcher)this.target).target;
                launcherActivity.navigator.launch(new Intent(launcherActivity, UpgradeActivity.class));
                return;
            case 19:
                LiveTvActivity liveTvActivity = (LiveTvActivity) (((ScrollPagingListener)this.target).owner);
                liveTvActivity.listReady = Boolean.TRUE;
                liveTvActivity.loadChannels();
                return;
            case 20:
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) this.target;
                if (!localStorageActivity.isFinishing()) {
                    DialogHelper.showPopupAds(localStorageActivity);
                    return;
                }
                return;
            case 21:
                MaterialButton materialButton = (MaterialButton) this.target;
                // Makes the button recompute its drawable state from its current view state.
                materialButton.refreshDrawableState();
                return;
            case 22:
                ListCursor listCursor = (ListCursor) this.target;
                // Resets the cursor's position to -1.
                listCursor.position = -1;
                return;
            case 23:
                ((RefreshAction)this.target).perform();
                return;
            case 24:
                MovieActivity movieActivity = (MovieActivity) (((ScrollPagingListener)this.target).owner);
                movieActivity.adapterReady = Boolean.TRUE;
                movieActivity.loadMovies();
                return;
            case 25:
                NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
                if (!networkSpeedActivity.isFinishing()) {
                    // With no connection it shows an error toast, sets state 5 and does not start
                    // a test.
                    if (!NetworkUtils.isConnected(networkSpeedActivity)) {
                        Toasty.makeText(networkSpeedActivity, networkSpeedActivity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                        networkSpeedActivity.updateState(5);
                        return;
                    }
                    // The speed test object is made only once and reused by later runs; it is
                    // seeded with the activity, state 3 and the activity's dispatcher.
                    if (networkSpeedActivity.speedTest == null) {
                        SpeedTestTask speedTask = new SpeedTestTask();
                        networkSpeedActivity.speedTest = speedTask;
                        speedTask.activity = networkSpeedActivity;
                        speedTask.state = 3;
                        TaskDispatcher taskDispatcher = networkSpeedActivity.dispatcher;
                        networkSpeedActivity.speedTest.dispatcher = taskDispatcher;
                    }
                    // Both views are shown and the screen moves to state 3 before the test starts;
                    // the task is then given a fixed download URL and state 1 and started.
                    networkSpeedActivity.progressView.setVisibility(View.VISIBLE);
                    networkSpeedActivity.resultView.setVisibility(View.VISIBLE);
                    networkSpeedActivity.updateState(3);
                    SpeedTestTask task = networkSpeedActivity.speedTest;
                    task.url = "https://speedtest.example/uploads/1Mo.dat";
                    task.state = 1;
                    task.start();
                    return;
                }
                return;
            case 26:
                LinearLayout linearLayout = (LinearLayout) this.target;
                linearLayout.requestFocus();
                return;
            case 27:
                NetworkListenerRef listenerEntry = (NetworkListenerRef)this.target;
                // If get() returns null the listener is gone, and nothing is done.
                BandwidthListener listener = (BandwidthListener) listenerEntry.listenerRef.get();
                if (listener != null) {
                    int networkType = listenerEntry.networkMonitor.getNetworkType();
                    BandwidthEstimator estimator = listener.estimator;
                    // All estimator fields are read and written under the estimator's own lock, so
                    // this reset does not interleave with its other synchronized code.
                    synchronized (estimator) {
                        int previousType = estimator.networkType;
                        // Reset happens only when no type has been stored yet (0) or
                        // resetOnNetworkChange is set, and then only if the type changed or no
                        // country code is known. For example, a stored type of 2 with the reset
                        // flag false does nothing even when the type changes to 3.
                        if ((previousType == 0 || estimator.resetOnNetworkChange) && (previousType != networkType || estimator.countryCode == null)) {
                            estimator.networkType = networkType;
                            // Types 0, 1 and 8 store the new type but leave the estimate, counters
                            // and window unchanged.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                // The country code is resolved once. It comes from the telephony
                                // network country ISO when the context, the service and a
                                // non-empty value are all there, and otherwise from the default
                                // locale; it is upper-cased either way.
                                if (estimator.countryCode == null) {
                                    Context estimatorContext = estimator.context;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    if (estimatorContext != null
                                            && (telephonyManager = (TelephonyManager) estimatorContext.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = ChangeBuilder.toUpperInvariant(networkCountryIso);
                                    } else {
                                        country = ChangeBuilder.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryCode = country;
                                }
                                // The estimate restarts from the initial value for this type. The
                                // sample open until now is then reported with its elapsed time
                                // before the counters restart.
                                estimator.bitrateEstimate = estimator.initialBitrateFor(networkType);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The elapsed time counts only while streamCount is above 0,
                                // otherwise 0 is reported; it is cast to int.
                                estimator.notifyBandwidthSample(estimator.streamCount > 0 ? (int) (elapsedRealtime - estimator.sampleStartTimeMs) : 0, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                                estimator.sampleStartTimeMs = elapsedRealtime;
                                estimator.sampleBytesTransferred = 0L;
                                estimator.totalBytesTransferred = 0L;
                                estimator.totalElapsedTimeMs = 0L;
                                // Clearing the percentile window drops all past samples, so later
                                // estimates use only samples taken after this change.
                                PercentileWindow percentileWindow = estimator.percentileWindow;
                                percentileWindow.samples.clear();
                                percentileWindow.sortOrder = -1;
                                percentileWindow.nextSampleIndex = 0;
                                percentileWindow.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            case 28:
                PlaybackMonitor.Updater.update((PlaybackMonitor) this.target);
                return;
            default:
                OneUIActivity oneUIActivity = (OneUIActivity) this.target;
                if (!oneUIActivity.isFinishing()) {
                    DialogHelper.showPopupAds(oneUIActivity);
                    return;
                }
                return;
        }
    }

    /**
     * Fetches the emoji font, builds a typeface and metadata from it, and passes the result or any
     * failure to the loader's callback; cleanUp() runs after either outcome.
     */
    private final void loadMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // Returns early if the callback is already null; the check is made under the loader lock,
        // the same lock the callback is read under below.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            // The fetch result's resultCode decides whether loading goes on.
            rc1 fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                // nothing is retried for this result; only the lock is taken
                synchronized (loader.lock) {
                }
            }
            // Any nonzero code, 2 included, ends in a RuntimeException that the outer catch passes
            // to onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadata metadata;
            try {
                // The trace sections are nested, and each finally closes its own section, so begin
                // and end calls stay paired even when building the typeface or metadata throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                rc1[] fontInfos = new rc1[]{fontInfo};
                TraceUtils.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fontInfos, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped from the result's uri; a null buffer or a null
                // typeface fails the load.
                MappedByteBuffer buffer = FontFileUtils.mapFile(loader.context, fontInfo.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                // The callback is read again under the lock because it may have changed during the
                // load; if it is null, delivery is skipped.
                FontMetadataLoader.Callback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.lock) {
                FontMetadataLoader.Callback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }
}
