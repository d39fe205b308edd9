/*
 * Runs one of many small deferred actions, chosen by taskId, so a single Runnable type can be
 * posted to handlers, threads and executors. target and payload are untyped, and each branch casts
 * them to the types it expects. The constructor arguments must therefore match the casts of the
 * chosen branch, or run throws ClassCastException. Some branches chain: task 2 discovers DLNA
 * renderers and posts task 3 to DlnaUtils.mainHandler to show a picker, task 5 loads reminder ids
 * and posts task 4, and task 25 accepts sockets and starts a thread running task 26 for each one.
 * Any taskId outside 0 to 28 takes the default branch, which attaches a player to a session
 * executor.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import androidx.media3.common.VideoSize;
import androidx.nemosofts.material.ProgressDialog;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.z4iptv.player.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.utils.epg.EpgGridView;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch of run; the general constructor accepts any byte, and values without a
     * case fall through to the default branch.
     */
    public final byte taskId;
    /**
     * What target and payload hold depends on taskId; a mismatch shows up only when run executes,
     * as a ClassCastException.
     */
    public final Object target;
    public final Object payload;

    /**
     * Fixed to task 1: the listener becomes the payload and the dialog the target, the reverse of
     * the argument order.
     */
    public TaskRunnable2(DialogCancelListener cancelListener, Dialog dialog) {
        this.taskId = (byte) 1;
        this.payload = cancelListener;
        this.target = dialog;
    }

    /**
     * General form: obj becomes target and obj2 becomes payload for the task chosen by b; chained
     * tasks build their follow-ups through it.
     */
    public TaskRunnable2(Object obj, Object obj2, byte b) {
        this.taskId = b;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskId) {
            // Goes through DialogHelper when the dialog is the tracked current one, otherwise
            // dismisses it only if it is still showing; the exit action runs in either case.
            case 0: {
                Dialog dialog = (Dialog) target;
                ExitAction exitAction = (ExitAction) payload;
                if (DialogHelper.currentDialog == dialog) {
                    DialogHelper.dismissCurrentDialog();
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                exitAction.run();
                return;
            }
            // Notifies the cancel listener before the dialog is closed.
            case 1: {
                DialogCancelListener cancelListener = (DialogCancelListener) payload;
                Dialog dialog = (Dialog) target;
                cancelListener.onCancel();
                dialog.dismiss();
                return;
            }
            case 2: {
                DlnaUtils dlnaUtils = (DlnaUtils) target;
                CastTask request = (CastTask) payload;
                ArrayList devices = new ArrayList<>();
                // Discovery runs on whatever thread executes this task; any exception leaves the
                // list empty, so task 3 then shows the no-devices toast instead of a picker.
                try {
                    devices = dlnaUtils.discoverRenderers();
                } catch (Exception e) {
                }
                // The result is handed to the main handler because task 3 works with dialogs and
                // views.
                DlnaUtils.mainHandler.post(new TaskRunnable2(request, devices, (byte) 3));
                return;
            }
            case 3: {
                CastTask dlnaRequest = (CastTask) target;
                ArrayList arrayList = (ArrayList) payload;
                Activity activity = (Activity) dlnaRequest.activity;
                Dialog progressDialog = (ProgressDialog) dlnaRequest.progressDialog;
                DlnaUtils dlnaUtils = (DlnaUtils) dlnaRequest.dlna;
                String str = dlnaRequest.uri;
                String title = (String) dlnaRequest.title;
                // A finishing activity gets nothing: the progress dialog is not dismissed and no
                // message or picker is shown.
                if (!activity.isFinishing()) {
                    try {
                        // Errors while dismissing are ignored so the device result is still shown.
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                    if (arrayList.isEmpty()) {
                        Toast.makeText(activity, activity.getString(R.string.dlna_no_devices), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Names are built in list order, so the index the user picks in the dialog is
                    // also the index of that device in the arrayList given to the listener.
                    String[] items = new String[arrayList.size()];
                    for (int i = 0; i < arrayList.size(); i++) {
                        items[i] = ((DlnaDevice) arrayList.get(i)).friendlyName;
                    }
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity).setTitle(activity.getString(R.string.dlna_pick_tv));
                    builder.setItems(items, new DlnaSelectionListener(arrayList, activity, dlnaUtils, str, title));
                    builder.setNegativeButton(android.R.string.cancel, null).show();
                }
                return;
            }
            case 4: {
                // Stores the reminder keys on the activity, then, if the grid exists, refreshes
                // its focused program, redraws it and updates its info text.
                EPGGridActivity epgActivity = (EPGGridActivity) target;
                HashSet reminderKeys = (HashSet) payload;
                int i = EPGGridActivity.START_INDEX;
                epgActivity.reminderKeys = reminderKeys;
                EpgGridView view = epgActivity.epgGrid;
                if (view != null) {
                    view.updateFocusedProgram();
                    view.invalidate();
                    view.updateInfoText();
                }
                return;
            }
            // The loaded keys reach the activity only through mainHandler, as task 4.
            case 5: {
                EPGGridActivity epgActivity = (EPGGridActivity) target;
                Context context = (Context) payload;
                int i = EPGGridActivity.START_INDEX;
                HashSet reminderKeys = ReminderManager.getReminderIds(context);
                epgActivity.mainHandler.post(new TaskRunnable2(epgActivity, reminderKeys, (byte) 4));
                return;
            }
            // The second argument is true only when payload equals "toast"; a null payload gives
            // false without throwing.
            case 6:
                ReminderManager.showReminderDialog((ReminderRecord) target, "toast".equals((String) payload));
                return;
            // Shows an in-app dialog while the tracked activity is alive; if the reference is
            // empty, or the activity is finishing or destroyed, it posts a tray notification with
            // the given context instead.
            case 7: {
                Context context = (Context) target;
                ReminderRecord record = (ReminderRecord) payload;
                Activity activity = (Activity) ReminderManager.currentActivityRef.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ReminderManager.showReminderDialog(record, false);
                } else {
                    ReminderManager.showTrayNotification(context, record);
                }
                return;
            }
            case 8: {
                ExoPlayerActivity playerActivity = (ExoPlayerActivity) target;
                OverlayEndAction endAction = (OverlayEndAction) payload;
                // Fades the lock overlay out over 200 ms and runs the end action once the fade
                // completes.
                playerActivity.lockOverlayContent.animate().alpha(0.0f).setDuration(200L).withEndAction(endAction).start();
                return;
            }
            case 9: {
                Dialog2 engine = (Dialog2) target;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) payload;
                // Each update acknowledges operationAcks pending operations, and the update is
                // applied only when the count reaches zero; for example, a count of 3 with 2 acks
                // leaves 1 and nothing is notified, and a later update with 1 ack reaches 0.
                int pending = engine.pendingCount -= update.operationAcks;
                // A discontinuity is remembered across updates until the count reaches zero, and
                // the latest reason wins.
                if (update.positionDiscontinuity) {
                    engine.pendingWindow = update.discontinuityReason;
                    engine.pendingUpdate = true;
                }
                if (pending == 0) {
                    Timestamp timeline = ((PlayerState) update.playbackInfo).timeline;
                    // Going from a non-empty to an empty timeline resets the stored index to -1
                    // and the stored position to 0.
                    if (!engine.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.lastIndex = -1;
                        engine.lastPosition = 0L;
                    }
                    // A non-empty timeline is treated as a concatenated one whose children must
                    // pair one-to-one with items; each holder receives its matching child.
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        StateChecks.checkState(timelines.size() == engine.items.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((MediaSourceHolder) engine.items.get(i)).timeline = (Timestamp) timelines.get(i);
                        }
                    }
                    // -9223372036854775807 marks an unset position
                    long positionUs = -9223372036854775807L;
                    boolean positionChanged;
                    if (engine.pendingUpdate) {
                        // A position change is reported unless the period is the same and the
                        // discontinuity starts at the current position.
                        positionChanged = !(((PlayerState) update.playbackInfo).periodId.equals(engine.playbackInfo.periodId)
                                && ((PlayerState) update.playbackInfo).discontinuityStartPositionUs == engine.playbackInfo.positionUs);
                        if (positionChanged) {
                            // For a non-ad period the start is offset by the period's position in
                            // its window; for example, a start of 5,000,000 us plus 2,000,000 us
                            // gives 7,000,000 us. Ad periods and empty timelines keep the raw
                            // start.
                            if (!timeline.isEmpty() && !((PlayerState) update.playbackInfo).periodId.isAd()) {
                                PlayerState newState = (PlayerState) update.playbackInfo;
                                Duration periodId = newState.periodId;
                                long startPositionUs = newState.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = engine.tempPeriod;
                                timeline.getPeriodByUid(periodUid, period);
                                positionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                positionUs = ((PlayerState) update.playbackInfo).discontinuityStartPositionUs;
                            }
                        }
                    } else {
                        // Without a pending discontinuity, no position change is reported.
                        positionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // Cleared before notifying, so a later batch reports a discontinuity only if a
                    // new one arrives.
                    engine.pendingUpdate = false;
                    engine.notifyPlaybackChanged((PlayerState) update.playbackInfo, 1, positionChanged, engine.pendingWindow, positionUs, -1, false);
                }
                return;
            }
            case 10: {
                ExoPlayerLiveActivity liveActivity = (ExoPlayerLiveActivity) target;
                ActionRunnable2 actionRunnable = (ActionRunnable2) payload;
                // Same 200 ms fade as task 8, applied to the live player's lock image.
                liveActivity.screenLockOverlayImageView.animate().alpha(0.0f).setDuration(200L).withEndAction(actionRunnable).start();
                return;
            }
            case 11:
                ((IntentHandler) target).handleIntent((Intent) payload);
                return;
            case 12: {
                // Returns the chosen channel's stream id to the caller with RESULT_OK (-1) and
                // closes the filter screen.
                Activity activity2 = (FilterActivity) target;
                ItemChannel itemChannel = (ItemChannel) payload;
                int i9 = FilterActivity.DEFAULT_VALUE;
                Intent putExtra = new Intent().putExtra("stream_id", itemChannel.getStreamID());
                activity2.setResult(-1, putExtra);
                activity2.finish();
                return;
            }
            case 13: {
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                TokenCallback callback = (TokenCallback) payload;
                try {
                    // Tasks.await blocks until the token task finishes and throws if called on the
                    // main thread, so this task must run on a background thread; any failure,
                    // including interruption, goes to onFailure.
                    callback.onSuccess(com.google.android.gms.tasks.Tasks.await(messaging.getToken()));
                } catch (Exception e) {
                    callback.onFailure(e);
                }
                return;
            }
            case 14: {
                PlaylistManagerAdapter streamingPlaylistAdapter = (PlaylistManagerAdapter) target;
                ItemChannel itemChannel = (ItemChannel) payload;
                // indexOf returns -1 for a channel no longer in the list, which skips the ad; the
                // ad also waits until the adapter reports ready.
                int indexOf = streamingPlaylistAdapter.liveItems.indexOf(itemChannel);
                if (indexOf >= 0 && streamingPlaylistAdapter.isReady()) {
                    streamingPlaylistAdapter.categoryAdapter.showInterstitialAd(indexOf, "");
                }
                return;
            }
            case 15: {
                BaseFragment fragment = (PlaylistManagerAdapter) target;
                DeferredAction onBackClicked = (DeferredAction) payload;
                // The deferred back action is dropped, not retried, when the fragment is not
                // ready.
                if (fragment.isReady()) {
                    onBackClicked.run();
                }
                return;
            }
            case 16: {
                GlossyActivity glossyActivity = (GlossyActivity) target;
                String str2 = (String) payload;
                int i10 = GlossyActivity.DEFAULT_VALUE;
                // Section names other than live, movies and series do nothing, and animation
                // errors are swallowed so they cannot crash the screen.
                try {
                    if ("live".equals(str2)) {
                        glossyActivity.animateLiveSection();
                    } else if ("movies".equals(str2)) {
                        glossyActivity.animateMoviesSection();
                    } else if ("series".equals(str2)) {
                        glossyActivity.animateSeriesSection();
                    }
                } catch (Exception unused) {
                }
                return;
            }
            case 17: {
                // Same section dispatch as task 16, applied to the other home screen activity.
                HalloweenActivity halloweenActivity = (HalloweenActivity) target;
                String str3 = (String) payload;
                int i11 = HalloweenActivity.DEFAULT_VALUE;
                try {
                    if ("live".equals(str3)) {
                        halloweenActivity.animateLiveSection();
                    } else if ("movies".equals(str3)) {
                        halloweenActivity.animateMoviesSection();
                    } else if ("series".equals(str3)) {
                        halloweenActivity.animateSeriesSection();
                    }
                } catch (Exception unused2) {
                }
                return;
            }
            case 18: {
                DownloadTaskHolder taskHolder = (DownloadTaskHolder) target;
                DownloadResult downloadResult = (DownloadResult) payload;
                ValueBox coordinatorRef = taskHolder.coordinatorRef;
                // Looks up the coordinator's download entry by the result's uri and marks it
                // cancelled.
                Uri uri = downloadResult.uri;
                ((DownloadEntry) ((DownloadCoordinator) coordinatorRef.value).state.downloads.get(uri)).setCancelled(true);
                return;
            }
            case 19: {
                TokenProvider tokenProvider = (TokenProvider) target;
                TokenCallback callback = (TokenCallback) payload;
                try {
                    // Unlike task 13, the provider is called directly; its result or any exception
                    // goes to the same callback pair.
                    callback.onSuccess(tokenProvider.fetchToken());
                } catch (Exception e) {
                    callback.onFailure(e);
                }
                return;
            }
            case 20: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters parameters = (JobParameters) payload;
                // Passing false tells the scheduler the job is complete and should not be
                // rescheduled.
                jobService.jobFinished(parameters, false);
                return;
            }
            // Hands the map payload to the retry task's response handler, with null as the first
            // argument.
            case 21:
                ((RetryPlayerTask) target).handleResponse(null, (HashMap) payload);
                return;
            case 22: {
                LiveTvActivity liveTvActivity = (LiveTvActivity) target;
                Context context = (Context) payload;
                int i13 = LiveTvActivity.DEFAULT_INDEX;
                // z, z2 and z3 record whether live favorites, recent live entries and cached live
                // categories (looked up with the hidden_live ids) are non-empty.
                boolean z = false;
                boolean z2;
                boolean z3;
                // z is set before z2, so if the recent lookup throws, z keeps its result while z2
                // and z3 become false; a failing category lookup clears only z3.
                try {
                    LocalDatabase localDatabase = new LocalDatabase(context);
                    z = !localDatabase.getLiveFavorites("fav_live", false).isEmpty();
                    z2 = !localDatabase.getLiveFavorites("recent_live", false).isEmpty();
                    try {
                        z3 = !new CachePolicy(context).getCached("json_live_cat", localDatabase.loadFilterIds("hidden_live")).isEmpty();
                    } catch (Exception e) {
                        z3 = false;
                    }
                } catch (Exception e) {
                    z2 = false;
                    z3 = false;
                }
                // The database work stays on this thread; only the three flags are handed to the
                // UI thread.
                liveTvActivity.runOnUiThread(new UiUpdateRunnable(liveTvActivity, z, z2, z3, (byte) 0));
                return;
            }
            case 23: {
                LiveTvActivity liveTvActivity = (LiveTvActivity) target;
                ItemChannel itemChannel = (ItemChannel) payload;
                int i14 = LiveTvActivity.DEFAULT_INDEX;
                int indexOf2 = liveTvActivity.channels.indexOf(itemChannel);
                if (indexOf2 >= 0) {
                    liveTvActivity.channelMenu.showInterstitialAd(indexOf2, "");
                }
                return;
            }
            case 24: {
                FilterTextWatcher filterTextWatcher = (FilterTextWatcher) target;
                String str4 = (String) payload;
                LiveTvActivity liveTvActivity = (LiveTvActivity) filterTextWatcher.host;
                int i15 = LiveTvActivity.DEFAULT_INDEX;
                // Ignores a repeat of the same query and any call on a finishing activity;
                // otherwise it cancels in-flight loads, resets the state flags and restarts paging
                // at 1 before reloading.
                if (!liveTvActivity.isFinishing() && !str4.equals(liveTvActivity.searchQuery)) {
                    liveTvActivity.searchQuery = str4;
                    liveTvActivity.cancelLoads();
                    Boolean no = Boolean.FALSE;
                    liveTvActivity.cancelled = no;
                    liveTvActivity.listReady = no;
                    liveTvActivity.pendingLoad = no;
                    liveTvActivity.page = 1;
                    // While categories are still loading, no channel load is started here.
                    if (!liveTvActivity.loadingCats) {
                        liveTvActivity.loadChannels();
                    }
                }
                return;
            }
            case 25: {
                LocalMediaServer server = (LocalMediaServer) target;
                ServerSocket serverSocket = (ServerSocket) payload;
                // Each accepted connection gets its own daemon thread running task 26, so one slow
                // client does not hold up the next and the threads do not keep the process alive;
                // any accept failure, such as the socket being closed, ends the loop.
                while (!serverSocket.isClosed()) {
                    try {
                        Socket accept = serverSocket.accept();
                        TaskRunnable2 taskRunnable = new TaskRunnable2(server, accept, (byte) 26);
                        Thread thread = new Thread(taskRunnable, "z4k-cast-conn");
                        thread.setDaemon(true);
                        thread.start();
                    } catch (Exception e14) {
                        break;
                    }
                }
                return;
            }
            case 26: {
                final LocalMediaServer server = (LocalMediaServer) target;
                Socket socket = (Socket) payload;
                File file = server.mediaFile;
                Uri uri = server.mediaUri;
                ContentResolver contentResolver = server.resolver;
                long length = server.contentLength;
                long offset;
                // For encrypted files the bytes before ivOffset are left out of the served length.
                if (server.encrypted) {
                    offset = server.ivOffset;
                } else {
                    offset = 0L;
                }
                try {
                    // A 15 second read timeout stops a silent client from holding the thread; the
                    // timeout lands in the catch, and finally closes the socket.
                    socket.setSoTimeout(15000);
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    OutputStream outputStream = socket.getOutputStream();
                    // The request line is kept for the token check; a client that closes at once
                    // gets no response.
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return;
                    }
                    boolean isHead = readLine.toUpperCase(Locale.US).startsWith("HEAD");
                    boolean partial = false;
                    long end = -1L;
                    long start = 0L;
                    // Headers are read up to the blank line and only Range is used; its bounds are
                    // computed against the size known at this point: contentLength for a uri, file
                    // size minus offset for a file, otherwise 0.
                    while (true) {
                        String readLine2 = bufferedReader.readLine();
                        if (readLine2 == null || readLine2.isEmpty()) {
                            break;
                        }
                        if (readLine2.toLowerCase(Locale.US).startsWith("range:")) {
                            long total;
                            if (uri != null) {
                                total = length;
                            } else if (file != null) {
                                total = file.length() - offset;
                            } else {
                                total = 0L;
                            }
                            long[] parseRange = LocalMediaServer.parseRange(readLine2, total);
                            start = parseRange[0];
                            end = parseRange[1];
                        }
                    }
                    // The token check runs only after the headers are consumed; a request without
                    // the expected token gets 404, as do a uri without a resolver and a missing
                    // file.
                    if (!server.matchesRequestToken(readLine)) {
                        LocalMediaServer.writeEmptyResponse(outputStream, "404 Not Found");
                        return;
                    }
                    if (uri != null) {
                        if (contentResolver == null) {
                            LocalMediaServer.writeEmptyResponse(outputStream, "404 Not Found");
                            return;
                        }
                    } else {
                        if (file == null) {
                            LocalMediaServer.writeEmptyResponse(outputStream, "404 Not Found");
                            return;
                        }
                        if (!file.exists()) {
                            LocalMediaServer.writeEmptyResponse(outputStream, "404 Not Found");
                            return;
                        }
                        // For files the length is read again here, so the served size matches the
                        // file at response time.
                        length = file.length() - offset;
                    }
                    // A parsed end marks a partial response; with no range the whole body is
                    // served, for example a length of 1000 gives bytes 0 to 999 and 200 OK.
                    if (end >= 0L) {
                        partial = true;
                    } else {
                        end = length - 1L;
                    }
                    if (start < 0L) {
                        start = 0L;
                    }
                    // The request is unsatisfiable when start passes end or the length; an empty
                    // source with no range gets end -1 and therefore 416.
                    if (start > end || start >= length) {
                        LocalMediaServer.writeEmptyResponse(outputStream, "416 Requested Range Not Satisfiable");
                        return;
                    }
                    // The range is inclusive: bytes 100 to 199 of 1000 give Content-Length 100,
                    // Content-Range bytes 100-199/1000 and status 206.
                    long byteCount = (end - start) + 1;
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append("HTTP/1.1 ").append(partial ? "206 Partial Content" : "200 OK").append("\r\n").append("Content-Type: ");
                    builder2.append(server.mimeType).append("\r\n").append("Accept-Ranges: bytes\r\n").append("Content-Length: ").append(byteCount).append("\r\n");
                    if (partial) {
                        builder2.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
                    }
                    // Connection: close, together with the close in finally, means each connection
                    // serves exactly one request.
                    outputStream.write(builder2.append("transferMode.dlna.org: Streaming\r\n").append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                    // HEAD requests receive the same headers but no body.
                    if (!isHead) {
                        // Content uris are copied through the resolver, encrypted files go through
                        // writeDecryptedRange, and plain files are copied directly.
                        if (uri != null) {
                            LocalMediaServer.copyUriRange(contentResolver, uri, start, byteCount, outputStream);
                        } else if (server.encrypted) {
                            server.writeDecryptedRange(file, start, byteCount, outputStream);
                        } else {
                            LocalMediaServer.copyFileRange(file, start, byteCount, outputStream);
                        }
                        outputStream.flush();
                    }
                    return;
                } catch (Exception e15) {
                    return;
                } finally {
                    try {
                        socket.close();
                    } catch (Exception e16) {
                    }
                }
            }
            // Reads the source with the loader's read timeout and stores the result in its result
            // holder.
            case 27:
                ((SourceLoader) target).resultHolder.set(((SourceLoader) target).readSource((ConfigHolder2) payload, ((SourceLoader) target).readTimeout, 0));
                return;
            case 28: {
                // Completes the future with the executor's state snapshot, on whatever thread runs
                // this task.
                ExecutorTask compatExecutor = (ExecutorTask) target;
                ((ResultFuture) payload).complete(compatExecutor.snapshotState());
                return;
            }
            // Attaches the player: the executor stores it and its listener adapter, the session
            // controller is pointed at it, the framework session is made active, and then a full
            // state snapshot is built and dispatched.
            default: {
                ExecutorTask compatExecutor = (ExecutorTask) target;
                ThreadCheckedPlayer threadCheckedPlayer = (ThreadCheckedPlayer) payload;
                SessionHost sessionHost = compatExecutor.host;
                compatExecutor.player = threadCheckedPlayer;
                PlayerListenerAdapter playerListener = new PlayerListenerAdapter(compatExecutor, threadCheckedPlayer);
                threadCheckedPlayer.addListener(playerListener);
                compatExecutor.listener = playerListener;
                try {
                    // A RemoteException from the controller is logged, and the setup continues.
                    sessionHost.controller.setCurrentPlayer(0, threadCheckedPlayer);
                } catch (RemoteException e17) {
                    PlayerUtils.logErrorWithThrowable("MediaSessionImpl", "Exception in using media1 API", e17);
                }
                ((FrameworkHolder) sessionHost.frameworkHolder.compat).session.setActive(true);
                DeviceDetails deviceInfo = threadCheckedPlayer.getDeviceInfo();
                PositionSnapshot playbackStateSnapshot = threadCheckedPlayer.createPlaybackStateSnapshot();
                PlayerPosition oldPositionInfo = threadCheckedPlayer.createPositionInfo();
                PlayerPosition newPositionInfo = threadCheckedPlayer.createPositionInfo();
                dg3 playbackParameters = threadCheckedPlayer.getPlaybackParameters();
                int playbackState = threadCheckedPlayer.getPlaybackState();
                boolean shuffleModeEnabled = threadCheckedPlayer.getShuffleModeEnabled();
                PlayerErrorInfo playerError = threadCheckedPlayer.getError();
                Timestamp currentTimeline = threadCheckedPlayer.getCurrentTimeline();
                // Optional fields fall back to defaults (empty metadata, speed 1.0, default track
                // parameters, unknown video size, empty tracks) when the player reports the
                // command as unavailable.
                MetadataInfo mediaMetadata = threadCheckedPlayer.isCommandAvailable(18) ? threadCheckedPlayer.getMediaMetadata() : MetadataInfo.EMPTY;
                float playbackSpeed;
                if (threadCheckedPlayer.isCommandAvailable(22)) {
                    threadCheckedPlayer.verifyApplicationThread();
                    Dialog2 engine = threadCheckedPlayer.player;
                    engine.verifyApplicationThread();
                    // The speed is read from the underlying engine after both thread checks pass.
                    playbackSpeed = engine.getPlaybackParameters().speed;
                } else {
                    playbackSpeed = 1.0f;
                }
                TrackSelectionParameters trackSelectionConfig = threadCheckedPlayer.isCommandAvailable(21) ? threadCheckedPlayer.getTrackSelectionConfig() : TrackSelectionParameters.DEFAULT;
                VideoSize videoSize = threadCheckedPlayer.isCommandAvailable(28) ? threadCheckedPlayer.getVideoSize() : VideoSize.UNKNOWN;
                SubtitleCues currentCues = threadCheckedPlayer.getCues();
                if (threadCheckedPlayer.isCommandAvailable(23)) {
                    threadCheckedPlayer.verifyApplicationThread();
                    threadCheckedPlayer.player.verifyApplicationThread();
                }
                if (threadCheckedPlayer.isCommandAvailable(23)) {
                    threadCheckedPlayer.verifyApplicationThread();
                    threadCheckedPlayer.player.verifyApplicationThread();
                }
                boolean playWhenReady = threadCheckedPlayer.getPlayWhenReady();
                int repeatMode = threadCheckedPlayer.getRepeatMode();
                int suppressionReason = threadCheckedPlayer.getPlaybackSuppressionReason();
                boolean isPlaying = threadCheckedPlayer.isPlaying();
                boolean isLoading = threadCheckedPlayer.isLoading();
                MetadataInfo playlistMetadata = threadCheckedPlayer.getPlaylistMetadata();
                long currentPosition = threadCheckedPlayer.getCurrentPosition();
                long bufferedPosition = threadCheckedPlayer.getBufferedPosition();
                threadCheckedPlayer.verifyApplicationThread();
                Dialog2 engine = threadCheckedPlayer.player;
                engine.verifyApplicationThread();
                long totalBufferedDuration = engine.getTotalBufferedDuration();
                Tracks trackSelections = threadCheckedPlayer.isCommandAvailable(30) ? threadCheckedPlayer.getCurrentTracks() : Tracks.EMPTY;
                PlayerStateInfo playerState = threadCheckedPlayer.getPlayerState();
                // The new state replaces the executor's earlier sessionState before the current
                // player state is dispatched.
                compatExecutor.sessionState = new PlaybackStateImpl(deviceInfo, 0, playbackStateSnapshot, oldPositionInfo, newPositionInfo, 0, playbackParameters, playbackState, shuffleModeEnabled, playerError,
                        currentTimeline, 0, mediaMetadata, playbackSpeed, 1.0f, trackSelectionConfig, 0, videoSize, currentCues, 0, false,
                        playWhenReady, 1, repeatMode, suppressionReason, isPlaying, isLoading, playlistMetadata, currentPosition,
                        bufferedPosition, totalBufferedDuration, trackSelections, playerState);
                compatExecutor.dispatch(threadCheckedPlayer.getPlayerState());
                return;
            }
        }
    }
}
