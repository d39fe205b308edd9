/*
 * Routes callbacks from many listener interfaces to one target object, with the byte kind choosing
 * which cast and branch to use when a method serves several callers. Each instance holds only the
 * final target and kind, so behaviour depends on both matching: a method casts target to the type
 * it expects and throws ClassCastException if given the wrong one. Branches forward event batches
 * to in-app messaging analytics, feed samples and decoder buffers, react to activity results, log
 * out a playlist session, and hand IME content to an edit text. Methods with no switch ignore
 * kind.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.nemosofts.material.Toasty;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.z4iptv.player.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingAutomationActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;

public final class ActionDispatcher2 implements
        ComponentSupplier,
        ComponentFactory,
        HoursChangeListener,
        AccountCallback,
        UnlockCallback,
        SampleConsumer,
        OutputBufferOwner,
        EventConsumer,
        ActivityResultListener,
        CodecScorer,
        RemoteCallbackSender,
        Consumer2,
        SessionTaskHandler,
        PlayerEvent,
        ResultCallback3,
        PairFunction,
        FinishListener,
        DeferredHandler,
        RetryCallback,
        TimestampConverter {

    /**
     * Selects the branch in accept, fillBuffer, release and onActivityResult; methods without a
     * switch ignore it.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen kind expects.
     */
    public final Object target;

    public ActionDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind at 25, which reaches the default branch of accept, where target is set as a
     * player's playback parameters.
     */
    public ActionDispatcher2(dg3 target, DispatchOptions options) {
        this.kind = 25;
        this.target = target;
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            case 6: {
                TriggerRegistry outer = (TriggerRegistry) target;
                FetchResponse batch = (FetchResponse) input;
                // A set, so an event name shared by several triggers or groups is counted once
                // toward the 50 limit.
                HashSet contextualAnalyticsEvents = new HashSet<>();
                Iterator groups = batch.getMessages().iterator();
                while (groups.hasNext()) {
                    for (Trigger trigger : (Iterable<Trigger>) ((EventGroup) groups.next()).getTriggers()) {
                        // Triggers with a null or empty event name are skipped.
                        if (!TextUtils.isEmpty(trigger.getEvent().getName())) {
                            contextualAnalyticsEvents.add(trigger.getEvent().getName());
                        }
                    }
                }
                // Only logs a warning; the set is then passed on whole to updateEvents.
                if (contextualAnalyticsEvents.size() > 50) {
                    InAppLogger.warn("Too many contextual triggers defined - limiting to 50");
                }
                InAppLogger.debug("Updating contextual triggers for the following analytics events: " + contextualAnalyticsEvents);
                outer.analyticsHandler.updateEvents(contextualAnalyticsEvents);
                return;
            } case 7: {
                FilterResult outer = (FilterResult) target;
                FetchResponse eventBatch = (FetchResponse) input;
                AnalyticsLogger logger = (AnalyticsLogger) outer.logger;
                // Once the device is marked as a test device, every later batch returns here
                // without further work.
                if (outer.testDeviceSet) {
                    return;
                }
                // The counter rises only while freshInstall is true, so starting from 0 the fifth
                // call reaches 5 and clears the flag once.
                if (outer.freshInstall && ++outer.counter >= 5) {
                    outer.freshInstall = false;
                    logger.setFlag("fresh_install", false);
                }
                Iterator it = eventBatch.getMessages().iterator();
                while (it.hasNext()) {
                    // The first test campaign found marks the device and ends the scan; later
                    // groups are not checked.
                    if (((EventGroup) it.next()).isTestCampaign()) {
                        outer.testDeviceSet = true;
                        logger.setFlag("test_device", true);
                        InAppLogger.warn("Setting this device as a test device");
                        return;
                    }
                }
                return;
            } default: {
                // Reached by every kind other than 6 and 7, including 25 from the second
                // constructor.
                dg3 outer = (dg3) target;
                ThreadCheckedPlayer player = (ThreadCheckedPlayer) input;
                player.setPlaybackParameters(outer);
                return;
            }
        }
    }

    @Override
    public void acceptPlayback(ThreadCheckedPlayer player, RtspRequest result) {
        ((Consumer2) target).accept(player);
    }

    @Override
    public Object getComponents(AdLoaderFactory container) {
        return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) target, container);
    }

    @Override
    public int matches(Object trackOutput) {
        TrackFormat outerFormat = (TrackFormat) target;
        TrackCandidate candidate = (TrackCandidate) trackOutput;
        // A candidate must match the sample MIME type or the alternate type derived from the
        // format, otherwise it scores 0.
        if (!candidate.mimeType.equals(outerFormat.sampleMimeType)
                && !candidate.mimeType.equals(TrackNames.alternateMimeType(outerFormat))) {
            return 0;
        }
        // Scores 1 only when the format and its profile are both supported, so the result is
        // always 0 or 1.
        if (candidate.isFormatSupported(outerFormat, false) && candidate.isProfileSupported(outerFormat)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void fillBuffer(long ptsUs, ByteReader payload) {
        switch (kind) {
            case 2: {
                // Kind 2 writes the payload into the holder's data; any other kind uses the
                // controller's extra array as the sinks.
                ItemHolder outer = (ItemHolder) target;
                SampleUtils.consume(ptsUs, payload, outer.data);
                return;
            } default: {
                MediaFeatureController outer = (MediaFeatureController) target;
                SampleUtils.consume(ptsUs, payload, (SampleSink[]) outer.extra);
                return;
            }
        }
    }

    @Override
    public Object filter(Object in, Object functions) {
        FilterHolder outer = (FilterHolder) target;
        return ClassNames.transform(
                (List) functions,
                new SeededFunction(outer.seedSource, in));
    }

    @Override
    public void setValue(ValueProvider supplier) {
        ((ValueHolder) target).value = supplier.get();
    }

    @Override
    public void release(DecodedOutputBuffer output) {
        switch (kind) {
            case 5: {
                // Kind 5 returns the buffer to the IAMF decoder; any other kind hands it to the
                // MPEG-H decoder's static helper.
                IamfDecoder outer = (IamfDecoder) target;
                outer.releaseOutputBuffer((SimpleDecoderOutputBuffer) output);
                return;
            } default: {
                MpeghDecoder.c((MpeghDecoder) target, (SimpleDecoderOutputBuffer) output);
                return;
            }
        }
    }

    @Override
    public void onResult(ResultHandler palette) {
        MovieUiActivity outer = (MovieUiActivity) ((ActivityHolder) target).activity;
        // A null palette leaves the accent views unchanged.
        if (palette != null) {
            try {
                PaletteSwatch paletteItem = palette.getSwatch(PaletteTarget.primary);
                // When the palette has no primary swatch, all six views are tinted with 0.
                int rgb = paletteItem != null ? paletteItem.rgb : 0;
                outer.accentView1.setBackgroundTintList(ColorStateList.valueOf(rgb));
                outer.accentView2.setBackgroundTintList(ColorStateList.valueOf(rgb));
                outer.accentView3.setBackgroundTintList(ColorStateList.valueOf(rgb));
                outer.accentView4.setBackgroundTintList(ColorStateList.valueOf(rgb));
                outer.accentView5.setBackgroundTintList(ColorStateList.valueOf(rgb));
                outer.accentView6.setBackgroundTintList(ColorStateList.valueOf(rgb));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFinished() {
        ((ApiClient) target).flag1 = true;
    }

    @Override
    public void onActivityResult(Object activityResult) {
        switch (kind) {
            case 9: {
                LauncherActivity outer = (LauncherActivity) target;
                ActivityResult result = (ActivityResult) activityResult;
                // A result code of -1 is Activity.RESULT_OK; any other code leaves the dialog open
                // and fetches nothing.
                if (result.getResultCode() == -1) {
                    DialogHelper.dismissCurrentDialog();
                    outer.fetchAccessInfo();
                }
                return;
            } default: {
                OpenVPNActivity outer = (OpenVPNActivity) target;
                ActivityResult result = (ActivityResult) activityResult;
                // A cancelled pick or one with no data Intent does nothing.
                if (result.getResultCode() == -1 && result.getData() != null) {
                    Uri uriVpn2 = result.getData().getData();
                    try {
                        outer.lastPath = outer.readUri(uriVpn2);
                        outer.browseButton.setBackgroundResource(R.drawable.focused_btn_success);
                        // Posting with zero delay on the main looper makes the action run after
                        // the current message, not inline.
                        new Handler(Looper.getMainLooper()).postDelayed(new ResultAction(outer, (byte) 0), 0);
                    } catch (Exception e) {
                        // A read failure turns the button to the danger style and posts the action
                        // with byte 1 instead of 0.
                        outer.browseButton.setBackgroundResource(R.drawable.focused_btn_danger);
                        new Handler(Looper.getMainLooper()).postDelayed(new ResultAction(outer, (byte) 1), 0);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void logout() {
        PlaylistActivity outer = (PlaylistActivity) target;
        outer.session.setLoginType("none");
        Intent intent;
        // With multi_account set the user lands on the account list, otherwise on player
        // selection.
        if (outer.session.getConfig().getBoolean("multi_account")) {
            intent = new Intent(outer, UsersListActivity.class);
        } else {
            intent = new Intent(outer, SelectPlayerActivity.class);
        }
        // The stored playlist is removed and the shared change counter bumped before the next
        // screen starts.
        new AppSession(outer).remove("json_playlist");
        AppSession.changeCount.incrementAndGet();
        // Clearing the task means Back cannot return to the logged-out playlist screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(outer, outer.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        outer.startActivity(intent);
        outer.finish();
    }

    @Override
    public void onHoursChanged(int hour) {
        SettingAutomationActivity outer = (SettingAutomationActivity) target;
        Toasty.makeText(outer, "Changed hours (" + hour + ")", 1);
        outer.addDataHours = hour;
        // For hour 6 the summary reads "6 Hours".
        outer.autoUpdateSummary.setText(StringUtils.concat(outer.addDataHours, " Hours", new StringBuilder()));
    }

    @Override
    public void onUnlocked(int position) {
        // The position is not used; unlocking simply runs the target.
        runTask(position);
    }

    @Override
    public void runTask(int retryCount) {
        // The retry count is not used; each call runs the target Runnable once.
        Runnable command = (Runnable) target;
        command.run();
    }

    @Override
    public long clampPosition(long positionUs) {
        StreamMetadata metadata = (StreamMetadata) target;
        // Converts microseconds to a sample index and keeps it within the stream; at 44100 Hz,
        // 2,000,000 µs gives 88200, clamped to between 0 and totalSamples - 1.
        return AppConstants.constrainValue((metadata.sampleRate * positionUs) / 1000000L, 0,
                metadata.totalSamples - 1);
    }

    @Override
    public void sendResult(ParcelSender iCallback, int resultCode) throws RemoteException {
        // The target is sent as the payload with the given code.
        iCallback.send(resultCode, (Payload) target);
    }

    @Override
    public Object handleTask(ExecutorTask task, RtspRequest request, int i) {
        PlayerEvent outer = (PlayerEvent) target;
        // A cancelled task returns DONE without forwarding the player or dispatching a result.
        if (task.isCancelled()) {
            return CustomCommandTask.DONE;
        }
        outer.acceptPlayback(task.player, request);
        // Reports a CommandResult of 0 for the request after the target has handled the player.
        SessionCallbackHolder.dispatchResult(task, request, i, new CommandResult(0));
        return CustomCommandTask.DONE;
    }

    public boolean commitContent(TaggedHolder holder, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) target;
        // On API 25 and up, with the low flag bit set, read permission on the content is requested
        // before it is used.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfo) ((ClipboardContentSource) holder.value).getContent()).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                // When the permission request fails the content is rejected and nothing is
                // inserted.
                return false;
            }
            Parcelable infoObj = (Parcelable) ((ClipboardContentSource) holder.value).getContent();
            // Copies the bundle so the caller's Bundle is not changed when the content info is
            // added.
            bundle = bundle == null ? new Bundle()
                    : new Bundle(bundle);
            bundle.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO",
                    infoObj);
        }
        ClipboardContentSource source = (ClipboardContentSource) holder.value;
        ClipData.Item item = new ClipData.Item(source.getContentUri());
        ContentInfoBuilder builder;
        // API 31 and up use the platform-backed builder; older versions fill the legacy builder's
        // fields directly.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoBuilderApi31(
                    new ClipData(
                            source.getDescription(),
                            item),
                    2);
        } else {
            NetworkMonitor legacyBuilder = new NetworkMonitor();
            builder = legacyBuilder;
            legacyBuilder.clip = new ClipData(
                    source.getDescription(),
                    item);
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when performReceiveContent returns null.
        return ViewTagStore.performReceiveContent(editText, builder.build()) == null;
    }
}
