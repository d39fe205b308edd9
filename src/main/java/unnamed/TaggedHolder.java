/*
 * Pairs a byte tag with one payload object and implements many unrelated callback interfaces over
 * that pair; each callback casts the payload to the type it expects, and some (build, toString,
 * onStart, onEnd) switch on the tag to pick among payload types. The constructors either take the
 * payload directly or build it: per-tag helper objects, an HTTP client with a size-bounded disk
 * cache, or a content-info wrapper chosen by API level. The callbacks cover loading screens that
 * reset counters and post delayed work, WebView messages that carry JSON session commands, merging
 * track groups once pending requests finish, and dispatching window insets to child behaviors. A
 * holder only works for callbacks whose cast matches its payload, so a tag/payload mismatch
 * surfaces as a ClassCastException at the first cast.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.interfaces.CustomerDevicesListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.item.ItemVideoDownload;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the two final fields, so a holder built for one role stays in that role;
 * the methods that switch on the tag fall through to a default branch for any tag they do not
 * list.
 */
public final class TaggedHolder implements WebMessageListenerBoundaryInterface,
        ValueMapper,
        Listener2,
        ModelLoaderFactory,
        LoadSuccessListener,
        WindowInsetsListener,
        CustomerDevicesListener,
        LifecycleListener,
        ResultHandler,
        ActionHandler,
        Observer {

    /**
     * Tag 1 instance used as the fallback when the reflective lookup in the byte constructor
     * fails.
     */
    public static final MessageFactory defaultFactory = new MessageFactory((byte) 1);
    /**
     * Tag 22 instance placed second in the field list built for tag 2.
     */
    public static final PublicKeyParamsFactory publicKeyFactory = new PublicKeyParamsFactory((byte) 22);

    /**
     * Chooses which branch the tag-switching methods take and, by convention of the constructors,
     * what runtime type the payload has.
     */
    public final byte tag;

    /**
     * Never reassigned after construction; every callback reads it through a cast, so its type
     * must match the callback being invoked.
     */
    public final Object value;

    /**
     * Builds the payload from the tag alone; any tag not listed (including 1) takes the reflective
     * default branch.
     */
    public TaggedHolder(byte tag) {
        this.tag = tag;
        switch (tag) {
            // Tag 2 wraps a two-entry field list, the shared INSTANCE first and publicKeyFactory
            // second, into a set carrying its own tag 10.
            case 2: {
                int limit = Limits.VALUE;
                FieldInfo[] fieldInfos =
                        new FieldInfo[]{
                                FieldInfo.INSTANCE,
                                publicKeyFactory,
                        };
                FieldSet fieldSet =
                        new FieldSet(fieldInfos, (byte) 10);
                value = fieldSet;
                break;
            }
            // Tag 10 gives the FileOpener that build() and apply() later cast the payload to.
            case 10:
                value = new FileOpener();
                break;
            case 22:
                // A set backed by a WeakHashMap drops an element once nothing else holds a strong
                // reference to it, so the set does not keep its members alive.
                value = Collections.newSetFromMap(new WeakHashMap<>());
                break;
            case 26:
                value = new ThrottleCache(500L, (byte) 0);
                break;
            // Looks the factory up by class name at run time so this code still works when that
            // class is absent from the classpath.
            default: {
                MessageInfo descriptorMessageInfoFactorySchema;
                try {
                    Class<?> clazz =
                            Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
                    Method method =
                            clazz.getDeclaredMethod("getInstance");
                    descriptorMessageInfoFactorySchema =
                            (MessageInfo) method.invoke(null);
                } catch (Exception e) {
                    // Any failure (class missing, no such method, invocation error, or a result
                    // that is not a MessageInfo) lands here, so the set always has two non-null
                    // entries.
                    descriptorMessageInfoFactorySchema = defaultFactory;
                }
                // Order matters to whatever walks this array: MessageFactory.DEFAULT is first and
                // the looked-up or fallback factory second.
                MessageInfoSet set = new MessageInfoSet();
                set.infos = new MessageInfo[]{
                        MessageFactory.DEFAULT,
                        descriptorMessageInfoFactorySchema,
                };
                value = set;
                break;
            }
        }
    }

    /**
     * Tag 28 payload is an HTTP client whose disk cache lives in a subdirectory of the app cache
     * directory.
     */
    public TaggedHolder(Context context) {
        tag = 28;
        File cacheDir = new File(
                context.getApplicationContext().getCacheDir(),
                "picasso-cache");
        // The return value of mkdirs is ignored; if the directory still cannot be used, StatFs
        // below may reject the path and the default size stays.
        if (!cacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDir.mkdirs();
        }
        // 5 MiB default, used as is when StatFs throws IllegalArgumentException, and also the
        // lower bound of the clamp.
        long size = 5242880L;
        // Worked example: a 64 GiB volume gives about 1.28 GiB at 2%, clamped down to 50 MiB
        // (52428800); a 200 MiB volume gives 4 MiB, raised to the 5 MiB floor.
        try {
            StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
            // Block count times block size is the total size of the volume, not its free space.
            long available = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
            // Target 2% of the total space.
            size = available / 50;
        } catch (IllegalArgumentException ignored) {
        }
        // Bound inside min/max size for disk cache.
        size = Math.max(
                Math.min(size, 52428800L), 5242880L);
        // The builder's cache must be set before the HttpClient is constructed from it.
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.cache = new DiskCache(cacheDir, size);
        HttpClient http = new HttpClient(builder);
        value = http;
    }

    /**
     * General constructor for every role whose payload is created elsewhere; the caller must pick
     * a tag that matches the payload type.
     */
    public TaggedHolder(Object value, byte tag) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * Tag 20 payload holds the content URI, clip description and link URI, using the API 25
     * variant only on API level 25 and above.
     */
    public TaggedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        tag = 20;
        if (Build.VERSION.SDK_INT >= 25) {
            value = new ContentInfoApi25(contentUri, description, linkUri);
        } else {
            value = new VariantHolder(contentUri, description, linkUri, (byte) 9);
        }
    }

    @Override
    public ModelLoader build(VariantHolder multiFactory) {
        // Tag 5 expects an AssetManager payload; every other tag expects a FileOpener, such as the
        // one the byte constructor makes for tag 10.
        switch (tag) {
            case 5:
                AssetManager assets = (AssetManager) value;
                // Passes the holder itself along with the assets; the holder also implements
                // buildFetcher, which creates asset path fetchers.
                return new AssetLoader(
                        assets, this, (byte) 0);
            default:
                FileOpener resolver = (FileOpener) value;
                return new MultiSourceLoader(
                        resolver, (byte) 1);
        }
    }

    /**
     * Payload must be the CoordinatorLayout whose insets are handled here.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        CoordinatorLayout layout = (CoordinatorLayout) value;
        // Skips all work when the incoming insets equal the layout's last recorded insets,
        // avoiding redundant relayouts.
        if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
            boolean willNotDraw = false;
            // The layout is marked will-not-draw only when there is no top system inset and it has
            // no background; e.g. a top inset of 24 px keeps drawing enabled.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            boolean noBackground = !hasTopInset && layout.getBackground() == null;
            if (noBackground) {
                willNotDraw = noBackground;
            }
            layout.setWillNotDraw(willNotDraw);
            // Consumed insets are not offered to children, but the layout is still re-laid out
            // below.
            if (!insets.isConsumed()) {
                int childCount = layout.getChildCount();
                WindowInsetsCompat dispatched = insets;
                // Children are visited in index order and each behavior receives the insets
                // returned by the previous one; the walk stops at the first behavior that consumes
                // them.
                for (int i = 0; i < childCount; i++) {
                    View childAt = layout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                    // Children that do not fit system windows or have no behavior are skipped
                    // without changing the insets passed on.
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        dispatched = behavior.onApplyWindowInsets(layout, childAt, dispatched);
                        if (dispatched.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            layout.requestLayout();
        }
        // Returns the insets as received, not the ones returned by child behaviors.
        return insets;
    }

    @Override
    public Object apply(Object t) {
        // Payload must be a SourceSubscription whose arg is a FileOpener; the single argument is
        // wrapped in a one-element array for it.
        return ((FileOpener) ((SourceSubscription) value).arg).apply(new Object[]{t});
    }

    @Override
    public void hideProgress() {
        ((ProgressBar) value).setVisibility(View.GONE);
        // Besides hiding the bar, dismisses the current dialog; hideProgressBar below only hides
        // the bar.
        DialogHelper.dismissCurrentDialog();
    }

    @Override
    public void onRendererReady(SeekableSource seekable) {
        PlayerSource source = (PlayerSource) value;
        // Reports the holder's PlayerSource, not the argument, to the source's listener.
        source.listener.onRendererReady(source);
    }

    /**
     * Payload must be an AdapterHost; refreshes every row of its adapter.
     */
    public void notifyAdapter() {
        ((AdapterHost) value).adapter.notifyDataSetChanged();
    }

    /**
     * Position must be a valid index into the activity's download list; the player is told it is
     * playing a download via the extras below.
     */
    public void playDownload(int pos) {
        DownloadActivity downloadActivity = (DownloadActivity) value;
        Intent intent = new Intent(downloadActivity, ExoPlayerActivity.class);
        intent.putExtra("player_type", "download");
        intent.putExtra("video_name", ((ItemVideoDownload) downloadActivity.downloadList.get(pos)).getName());
        intent.putExtra("video_url", ((ItemVideoDownload) downloadActivity.downloadList.get(pos)).getVideoURL());
        downloadActivity.startActivity(intent);
    }

    /**
     * Called once per finished request; only the call that brings the pending count to zero or
     * below merges the results.
     */
    public void finishBatchRequests() {
        PlayerSource source = (PlayerSource) value;
        // The decremented count is stored before the check, so earlier calls just record progress
        // and return.
        int pending = source.pendingCount - 1;
        source.pendingCount = pending;
        if (pending > 0) {
            return;
        }
        // First pass sums group counts so the merged array can be sized exactly; e.g. periods with
        // 2 and 3 groups give 5.
        MediaPeriod[] renderers = source.renderers;
        int total = 0;
        for (MediaPeriod ro : renderers) {
            ro.getTrackGroups();
            total += ro.getTrackGroups().length;
        }
        TrackGroup[] trackGroupArr = new TrackGroup[total];
        MediaPeriod[] renderers2 = source.renderers;
        int index = 0;
        // Second pass copies groups in period order, then group order; with 2 and 3 groups,
        // indices 0–1 come from the first period and 2–4 from the second.
        for (MediaPeriod ro2 : renderers2) {
            ro2.getTrackGroups();
            int count = ro2.getTrackGroups().length;
            for (int j = 0; j < count; j++) {
                ro2.getTrackGroups();
                trackGroupArr[index] = ro2.getTrackGroups().get(j);
                index++;
            }
        }
        // The merged array is stored on the source before the listener is notified, so the
        // listener sees the complete groups.
        source.trackGroups = new TrackGroupArray(trackGroupArr);
        source.listener.onSourceReady(source);
    }

    @Override
    public String[] getSupportedFeatures() {
        // Advertises the two message features this listener handles to the WebView boundary.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Payload must be a SessionManager; the key decides whether the response completes the
     * requested state or refreshes the selected one.
     */
    public void handleMessage(RequestKey type, ResponseBody response, ArrayList errorTypeMessage) {
        SessionManager manager = (SessionManager) value;
        // Requested-key branch only runs with a non-null response; without one, nothing changes.
        if (type == manager.requestedKey && response != null) {
            RequestBody adData = manager.requestedState.body;
            String fetchAssetPack = response.getId();
            // The manager derives a unique id from the request body and the response id, and the
            // new active request is built from all three.
            String entityStatus = manager.assignUniqueId(adData, fetchAssetPack);

            ActiveRequest pendingNewAdBreak = new ActiveRequest(adData, fetchAssetPack, entityStatus);
            pendingNewAdBreak.update(response);
            // Reference comparison: a new ActiveRequest object always differs from the selected
            // state unless that state is this same object.
            if (manager.selectedState != pendingNewAdBreak) {
                RequestKey requestKey = manager.requestedKey;
                RequestState returnFuture = manager.requestedState;
                PendingRequest pendingRequest = manager.pendingRequest;
                // Any earlier pending request is canceled only if it has neither finished nor been
                // canceled, and its response is unselected and released before the slot is
                // cleared.
                if (pendingRequest != null) {
                    Response pendingResponse = pendingRequest.response;
                    if (!pendingRequest.finished && !pendingRequest.canceled) {
                        pendingRequest.canceled = true;
                        if (pendingResponse != null) {
                            pendingResponse.unselect(0);
                            pendingResponse.release();
                        }
                    }
                    manager.pendingRequest = null;
                }
                // The new pending request captures the requested key and state before they are
                // cleared, so it still has them after the next two lines.
                manager.pendingRequest = new PendingRequest(manager, pendingNewAdBreak, requestKey,
                        3, true, returnFuture, errorTypeMessage);
                manager.pendingRequest.start();
                // Clearing the requested key means a later call with that key no longer takes this
                // branch.
                manager.requestedState = null;
                manager.requestedKey = null;
            }
        } else if (type == manager.selectedKey) {
            if (response != null) {
                manager.updateState(manager.selectedState, response);
            }
            ActiveRequest activeRequest = manager.selectedState.asActiveRequest();
            if (activeRequest != null) {
                activeRequest.updateRequests(errorTypeMessage);
            }
        }
    }

    public void setPlayback(boolean isPlaying) {
        Controller controller = (Controller) value;
        controller.player.setPlayWhenReady(controller.trackId, isPlaying);
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assets, String path) {
        return new AssetPathFetcher(assets, path, (byte) 1);
    }

    @Override
    public void hideProgressBar() {
        ((ProgressBar) value).setVisibility(View.GONE);
    }

    @Override
    public String toString() {
        switch (tag) {
            case 25:
                ComponentName componentName = (ComponentName) value;
                return "ProviderMetadata{ componentName=" + componentName.flattenToShortString() + " }";
            default:
                return super.toString();
        }

    }

    /**
     * Wraps the raw invocation handlers in typed proxies so the boundary methods can be called
     * directly.
     */
    @Override
    public void onPostMessage(WebView view,
                              InvocationHandler webMessageBoundaryInterface,
                              Uri uri, boolean isMainFrame,
                              InvocationHandler jsReplyProxyBoundaryInterface) {
        WebMessageBoundaryInterface webMessage =
                ((WebMessageBoundaryInterface) Reflection.createProxy(
                        WebMessageBoundaryInterface.class, webMessageBoundaryInterface));
        InvocationHandler[] ports = webMessage.getPorts();
        // Each message port is wrapped in its own dispatcher with tag 12, one per port in the same
        // order.
        CallbackDispatcher[] callbacks = new CallbackDispatcher[ports.length];
        for (int n = 0; n < ports.length; n++) {
            InvocationHandler port = ports[n];
            CallbackDispatcher callback = new CallbackDispatcher((byte) 12);
            callback.target = ((WebMessagePortBoundaryInterface)
                    Reflection.createProxy(WebMessagePortBoundaryInterface.class, port));
            callbacks[n] = callback;
        }
        SyncResult convertedDevModeString;
        // With payload support the message type is read from the payload; without it, the message
        // is taken as plain string data.
        if (FeatureFlags.INSTANCE.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface =
                    (WebMessagePayloadBoundaryInterface) Reflection.createProxy(
                            WebMessagePayloadBoundaryInterface.class, webMessage.getMessagePayload());
            int payloadType = webMessagePayloadBoundaryInterface.getType();
            // 0 is a string payload, 1 an array buffer
            if (payloadType == 0) {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                convertedDevModeString = new SyncResult(asString);
            } else if (payloadType == 1) {
                byte[] asArrayBuffer =
                        webMessagePayloadBoundaryInterface.getAsArrayBuffer();
                convertedDevModeString = new SyncResult();
                Objects.requireNonNull(asArrayBuffer);
                convertedDevModeString.b = null;
                convertedDevModeString.a = true;
            } else {
                // Payload types other than the two handled give no result, so the message is
                // dropped by the null check below.
                convertedDevModeString = null;
            }
        } else {
            String data = webMessage.getData();
            convertedDevModeString = new SyncResult(data);
        }
        // Reaching here requires a converted result; the reply proxy and peer are resolved before
        // the session service is used.
        if (convertedDevModeString != null) {
            IsomorphicObjectBoundaryInterface replyProxy =
                    (JsReplyProxyBoundaryInterface) Reflection.createProxy(
                            JsReplyProxyBoundaryInterface.class, jsReplyProxyBoundaryInterface);
            Peer jsPeer = (Peer)
                    replyProxy.getOrCreatePeer(
                            new PeerFactory(replyProxy, (byte) 3));
            // Payload must be a Holder whose own value is the SessionService receiving the
            // commands.
            SessionService service = (SessionService) ((Holder) value).value;
            boolean isArrayBuffer = convertedDevModeString.a;
            // Only string messages go on to JSON parsing; this branch throws IllegalStateException
            // instead.
            if (isArrayBuffer) {
                String errorMessage = String.valueOf(
                        "Wrong data accessor type detected. "
                                + (isArrayBuffer
                                ? isArrayBuffer ? "ArrayBuffer" : "Unknown" : "String")
                );
                throw new IllegalStateException(errorMessage.concat(" expected, but got String"));
            }
            String message = convertedDevModeString.b;
            try {
                // Expected shape: an object with a string "method" and a "data" object holding
                // "adSessionId"; any missing key throws JSONException, which is logged rather than
                // rethrown.
                JSONObject json = new JSONObject(message);
                String method = json.getString("method");
                JSONObject data = json.getJSONObject("data");
                String sessionId = data.getString("adSessionId");
                // Only "startSession" and "finishSession" act; any other method name is ignored
                // after parsing.
                if (method.equals("startSession")) {
                    service.startSession(sessionId);
                    return;
                }
                if (method.equals("finishSession")) {
                    HashMap sessions = service.sessions;
                    Refreshable session = (Refreshable) sessions.get(sessionId);
                    // Finishing an unknown session id is a no-op; a known session is closed before
                    // being removed from the map.
                    if (session != null) {
                        session.close();
                        sessions.remove(sessionId);
                    }
                }
            } catch (JSONException e) {
                LogUtil.log("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    @Override
    public void onStart() {
        // Each tag maps to one screen type; loading screens show their progress UI, reset their
        // counter and progress to 0, and post follow-up work after 20 milliseconds.
        switch (tag) {
            // Tag 8 only reveals the device list progress bar.
            case 8: {
                CustomerDevicesActivity activity = (CustomerDevicesActivity) value;
                activity.progressBar.setVisibility(View.VISIBLE);
                return;
            }
            case 27: {
                MovieUiActivity movieUiActivity = (MovieUiActivity) value;
                int flag = MovieUiActivity.defaultFlag;
                movieUiActivity.fetchMovieData();
                movieUiActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                movieUiActivity.movieProgressBar.setVisibility(View.VISIBLE);
                movieUiActivity.movieCounter = 0;
                movieUiActivity.movieProgressBar.setProgress(0);
                movieUiActivity.movieHandler.postDelayed(new DelayedPlay(this, (byte) 12), 20); // 20 millis
                return;
            }
            // Tag 16 shows the fragment's dialog and loading state without posting delayed work.
            case 18: {
                HalloweenActivity halloweenActivity = (HalloweenActivity) value;
                int flag = HalloweenActivity.defaultFlag;
                halloweenActivity.showLoading();
                halloweenActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                halloweenActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                halloweenActivity.liveProgressBar.setVisibility(View.VISIBLE);
                halloweenActivity.liveCounter = 0;
                halloweenActivity.liveProgressBar.setProgress(0);
                halloweenActivity.liveHandler.postDelayed(new TaskRunnable(this, (byte) 23), 20); // 20 millis
                return;
            }
            case 6: {
                ChristmasActivity christmasActivity = (ChristmasActivity) value;
                int flag = ChristmasActivity.loadState;
                christmasActivity.showProgressDialog();
                christmasActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                christmasActivity.seriesProgressBar.setVisibility(View.VISIBLE);
                christmasActivity.seriesCounter = 0;
                christmasActivity.seriesProgressBar.setProgress(0);
                christmasActivity.seriesHandler.postDelayed(new TaskRunnable(this, (byte) 9), 20); // 20 millis
                return;
            }
            case 16: {
                SeriesFragment seriesFragment = (SeriesFragment) value;
                seriesFragment.progressDialog.show();
                seriesFragment.setLoading(true);
                return;
            }
            // Any tag not listed above is treated as the movie screen of the OneUI activity.
            default: {
                OneUIActivity oneUIActivity = (OneUIActivity) value;
                int flag = OneUIActivity.DEFAULT_INDEX;
                oneUIActivity.showProgress();
                oneUIActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                oneUIActivity.movieProgress.setVisibility(View.VISIBLE);
                oneUIActivity.movieProgressValue = 0;
                oneUIActivity.movieProgress.setProgress(0);
                oneUIActivity.movieHandler.postDelayed(new DelayedPlay(this, (byte) 17), 20); // 20 millis
                return;
            }
        }
    }

    /**
     * Result code "1" means success: post a refresh after 10 milliseconds, save the current date
     * under the screen's key, update its label and show a success message; otherwise the key is
     * cleared, the label updated and the progress bar hidden.
     */
    @Override
    public void onEnd(String s, String s2) {
        switch (tag) {
            case 6: {
                ChristmasActivity christmasActivity = (ChristmasActivity) value;
                // Returns early on a finishing activity so no dialogs, handlers or toasts are
                // touched during teardown.
                if (christmasActivity.isFinishing()) {
                    return;
                }
                int flag = ChristmasActivity.loadState;
                christmasActivity.hideProgressDialog();
                if ("1".equals(s)) {
                    christmasActivity.seriesHandler.postDelayed(new RefreshTask(christmasActivity, (byte) 4), 10); // 10 millis
                    christmasActivity.session.saveCurrentDate("date_series");
                    christmasActivity.updateDateLabel(StringUtils.getBoolean(christmasActivity.session, "date_series"), "date_series", false);
                    Toast.makeText(christmasActivity, christmasActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                christmasActivity.session.clearString("date_series");
                christmasActivity.updateDateLabel(StringUtils.getBoolean(christmasActivity.session, "date_series"), "date_series", true);
                christmasActivity.seriesProgressBar.setVisibility(View.GONE);
                // Code "3" shows the server-provided message s2; any other failure code shows the
                // generic not-connected message.
                if ("3".equals(s)) {
                    Toasty.makeText(christmasActivity, true, s2, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(christmasActivity, christmasActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 16: {
                SeriesFragment seriesFragment = (SeriesFragment) value;
                // A fragment without a view has nothing to update, so the result is dropped.
                if (seriesFragment.getView() == null) {
                    return;
                }
                seriesFragment.progressDialog.dismiss();
                // Unlike the activities, the fragment does not show s2 for code "3".
                seriesFragment.setLoading(false);
                if ("1".equals(s)) {
                    // Success here starts a background job instead of posting a delayed refresh.
                    seriesFragment.dataStore.saveCurrentDate("date_series");
                    new BackgroundJob(seriesFragment).start();
                    Toast.makeText(seriesFragment.requireContext(), seriesFragment.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every non-"1" code, including "3", shows the generic not-connected message.
                Toasty.makeText(seriesFragment.requireContext(), seriesFragment.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT);
                return;
            }
            case 18: {
                HalloweenActivity halloweenActivity = (HalloweenActivity) value;
                if (halloweenActivity.isFinishing()) {
                    return;
                }
                int flag = HalloweenActivity.defaultFlag;
                halloweenActivity.hideProgressDialog();
                if ("1".equals(s)) {
                    // The progress bar is set to the current counter before the refresh is posted;
                    // this screen stores its date under "date_tv".
                    halloweenActivity.liveProgressBar.setProgress(halloweenActivity.liveCounter);
                    halloweenActivity.liveHandler.postDelayed(new HalloweenRunnable(halloweenActivity, (byte) 1), 10); // 10 millis
                    halloweenActivity.session.saveCurrentDate("date_tv");
                    halloweenActivity.updateDateLabel(StringUtils.getBoolean(halloweenActivity.session, "date_tv"), "date_tv", false);
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                halloweenActivity.session.clearString("date_tv");
                halloweenActivity.updateDateLabel(StringUtils.getBoolean(halloweenActivity.session, "date_tv"), "date_tv", true);
                halloweenActivity.liveProgressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(halloweenActivity, true, s2, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 27: {
                MovieUiActivity movieUiActivity = (MovieUiActivity) value;
                if (movieUiActivity.isFinishing()) {
                    return;
                }
                int flag = MovieUiActivity.defaultFlag;
                movieUiActivity.hideProgressDialog();
                if ("1".equals(s)) {
                    movieUiActivity.movieHandler.postDelayed(new DelayedRefresh(movieUiActivity, (byte) 0), 10); // 10 millis
                    movieUiActivity.session.saveCurrentDate("date_series");
                    movieUiActivity.updateDateLabel(StringUtils.getBoolean(movieUiActivity.session, "date_series"), "date_series", false);
                    Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                movieUiActivity.session.clearString("date_series");
                movieUiActivity.updateDateLabel(StringUtils.getBoolean(movieUiActivity.session, "date_series"), "date_series", true);
                movieUiActivity.movieProgressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(movieUiActivity, true, s2, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Same flow as the other screens, but dates are stored in the settings session under
            // "date_movies".
            default: {
                OneUIActivity oneUIActivity = (OneUIActivity) value;
                if (oneUIActivity.isFinishing()) {
                    return;
                }
                int flag = OneUIActivity.DEFAULT_INDEX;
                oneUIActivity.dismissProgress();
                if ("1".equals(s)) {
                    oneUIActivity.movieHandler.postDelayed(new DelayedTask(oneUIActivity, (byte) 3), 10); // 10 millis
                    oneUIActivity.settingsSession.saveCurrentDate("date_movies");
                    oneUIActivity.updateDateLabel(StringUtils.getBoolean(oneUIActivity.settingsSession, "date_movies"), "date_movies", false);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                oneUIActivity.settingsSession.clearString("date_movies");
                oneUIActivity.updateDateLabel(StringUtils.getBoolean(oneUIActivity.settingsSession, "date_movies"), "date_movies", true);
                oneUIActivity.movieProgress.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(oneUIActivity, true, s2, Toast.LENGTH_SHORT);
                    return;
                } else {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * Payload must be the devices activity; the list must be non-null whenever the code is "1",
     * since it is then checked for emptiness.
     */
    @Override
    public void onEnd(String s, String s1, ArrayList arrayList) {
        CustomerDevicesActivity activity = (CustomerDevicesActivity) value;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        // A failure code or an empty list both show the no-devices text and leave the list's
        // adapter unchanged.
        if (!"1".equals(s) || arrayList.isEmpty()) {
            activity.noDevicesText.setVisibility(View.VISIBLE);
            return;
        }
        activity.noDevicesText.setVisibility(View.GONE);
        DeviceAdapter devicesList = new DeviceAdapter(activity, arrayList);
        // Item clicks route back through a listener that holds this holder.
        devicesList.clickListener = new CategoryListener(this, (byte) 9);
        activity.devicesList.setAdapter(devicesList);
    }
}
