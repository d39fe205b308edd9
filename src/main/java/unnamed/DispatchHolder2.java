/*
 * Acts as one callback object for many interfaces, choosing its behaviour from the kind byte fixed
 * at construction and working on the object kept in target, such as a latch, a map, an activity, a
 * buffer pool or a connection holder. Methods with a switch branch on kind, while the others cast
 * target straight to the type they need, so a holder must only be passed to the interface its kind
 * and target were built for. The byte-only constructor gives most kinds a one-count
 * CountDownLatch, which onError, onComplete and onDone share. The longest path, executeRequest,
 * sends an HTTP request with conditional cache headers, reads the body through a pooled buffer,
 * merges cached headers on 304, and retries a failure once through RetryState before rethrowing.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.os.RemoteException;
import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.activity.ui.SportsActivity;
import lantevik.streambox.interfaces.BillingListener;
import lantevik.streambox.interfaces.LoadSuccessListener;

import org.json.JSONObject;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #kind}.
 */
public class DispatchHolder2 implements LoadSuccessListener, SuccessCallback, BillingListener, FileEncoder,
        FailureCallback, CancelCallback, RequestExecutor, InstanceProvider, EventSink,
        ComponentFactory, ConnectionCallback, TrackResolver, RemoteCall, ClientSource, ErrorSink, InitHook {
    /**
     * Selects the branch in every switching method; being final, a holder's role cannot change
     * after construction.
     */
    public final byte kind;
    /**
     * Its runtime type must match what the branch for this kind casts it to, otherwise the cast
     * throws ClassCastException.
     */
    public Object target;

    /**
     * Kind 10 gets a ConcurrentHashMap, and the AtomicInteger built next to it is not stored; kind
     * 11 leaves target null; every other kind gets a CountDownLatch with count 1, so the first of
     * onError, onComplete or onDone releases waiters.
     */
    public DispatchHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            case 11:
                return;
            default:
                target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * Stores a kind 29 HandleAdapter around the handle as target of a kind 26 holder; 26 matches
     * no case label here, so each switch takes its default branch.
     */
    public static DispatchHolder2 forHandle(RemoteHandle handle) {
        return new DispatchHolder2(new HandleAdapter(handle, (byte) 29), (byte) 26);
    }

    private final void logFailure(Throwable th) {
    }

    private final void logError(Throwable th) {
    }

    private final void logWarning(Throwable th) {
    }

    /**
     * All four arguments are ignored; only the fact that an event happened reaches target, which
     * must be an EventTarget.
     */
    @Override
    public final void onEvent(String name, int code, String detail, boolean flag) {
        ((EventTarget) this.target).handleEvent();
    }

    /**
     * Because the latch starts at 1, whichever of this, onComplete or onDone runs first opens it;
     * any later countDown on a latch already at zero has no effect.
     */
    public final void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final Object get() {
        // Kind 7 expects target to be another DispatchHolder2 whose own target is the Application;
        // kind 17 returns target as it is; others cast to ProvidedInstance, so a wrong type fails
        // here rather than in the caller.
        switch (kind) {
            case 7:
                {
                    Application application = (Application) ((DispatchHolder2) this.target).target;
                    return new ApplicationScope(application);
                }
            case 17:
                return this.target;
            default:
                return (ProvidedInstance) this.target;
        }
    }

    @Override
    public final void accept(Object clientObject, Object taskObject) throws RemoteException {
        switch (kind) {
            // Kind 9 makes two blocking transactions on the session service, code 18 carrying
            // payload and settings, then code 17 with fresh settings only; the task result is set
            // to null only after both return without a RemoteException.
            case 9:
                {
                    TaskResult result = (TaskResult) taskObject;
                    RemoteClient client = (SessionClient) clientObject;
                    RemoteStub service = (SessionService) client.getService();
                    CallSettings settings = CallSettingsFactory.create();
                    SessionPayload payload = ((SessionRequest) this.target).payload;
                    Parcel parcel = service.obtainParcel();
                    // A Parcel is read back in the order it was written, so the payload must stay
                    // ahead of the settings.
                    ParcelCodec.writeObject(parcel, payload);
                    ParcelCodec.writeSettings(parcel, settings);
                    service.transact(parcel, 18);
                    RemoteStub secondService = (SessionService) client.getService();
                    CallSettings secondSettings = CallSettingsFactory.create();
                    Parcel secondParcel = secondService.obtainParcel();
                    ParcelCodec.writeSettings(secondParcel, secondSettings);
                    secondService.transact(secondParcel, 17);
                    result.setResult(null);
                    return;
                }
            // Unlike kind 9, this sends code 2 asynchronously and does not complete the task
            // result itself; the listener and result travel inside the ResultCallbackStub.
            default:
                {
                    ResultListener listener = (ResultListener) this.target;
                    TaskResult result = (TaskResult) taskObject;
                    RemoteClient client = (ConsentClient) clientObject;
                    ResultCallbackStub callback = new ResultCallbackStub(listener, result);
                    RemoteStub service = (ConsentService) client.getService();
                    Parcel parcel = service.obtainParcel();
                    ParcelCodec.writeObject(parcel, callback);
                    service.transactAsync(parcel, 2);
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object value) {
        // Kinds 14 to 16 hand the stored target to the object passed in; the default branch
        // expects target to be a PlaybackEvent and value a PlaybackObserver, which is notified
        // through onChanged.
        switch (kind) {
            case 14:
                ((StateHolder) value).update((StateValue) this.target);
                return;
            case 15:
                ((ConfigTarget) value).applyConfig((ConfigValue) this.target);
                return;
            case 16:
                ((ListenerHost) value).addListener((HostListener) this.target);
                return;
            default:
                {
                    PlaybackObserver observer = (PlaybackObserver) value;
                    int defaultState = PlayerDefaults.defaultState;
                    PlaybackState state = ((PlaybackEvent) this.target).state;
                    observer.onChanged();
                    return;
                }
        }
    }

    @Override
    public NetworkResponse executeRequest(ApiRequest request) {
        try {
            String url = request.url;
            RetryState retryState = request.retryState;
            // Case-insensitive so that names like "ETag" and "etag" count as the same header when
            // a 304 is merged with cached headers.
            Comparator comparator = String.CASE_INSENSITIVE_ORDER;
            long requestStart = SystemClock.elapsedRealtime();
            while (true) {
                RawResponse rawResponse = null;
                byte[] responseContents = null;
                IOException failure;
                try {
                    CacheEntry cacheEntry = request.cacheEntry;
                    Map cacheHeaders;
                    if (cacheEntry == null) {
                        // With no cache entry no conditional headers are sent, so the server
                        // cannot answer 304 against a cached copy.
                        cacheHeaders = Collections.EMPTY_MAP;
                    } else {
                        HashMap headerMap = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            headerMap.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        // Only a positive timestamp is sent; e.g. 1000 ms formats as "Thu, 01 Jan
                        // 1970 00:00:01 GMT", while 0 sends no If-Modified-Since at all.
                        if (lastModified > 0L) {
                            Locale locale = Locale.US;
                            // Locale.US keeps day and month names in English whatever the device
                            // locale, as the HTTP date format requires.
                            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                            format.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headerMap.put("If-Modified-Since", format.format(new Date(lastModified)));
                        }
                        cacheHeaders = headerMap;
                    }
                    rawResponse = RequestStack.performRequest(request, cacheHeaders);
                    int statusCode = rawResponse.statusCode;
                    List headers = Collections.unmodifiableList((ArrayList) rawResponse.headers);
                    // 304 means the cached copy is still valid, so the body comes from the cache
                    // entry and the notModified flag is true.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        CacheEntry entry = request.cacheEntry;
                        // Without a cache entry there is nothing to serve, so the 304 is returned
                        // with a null body.
                        if (entry == null) {
                            return new NetworkResponse(304, null, true, headers);
                        }
                        // Headers sent with the 304 take precedence; a cached header is added only
                        // when no header of that name arrived.
                        TreeSet headerNames = new TreeSet<>(comparator);
                        if (!headers.isEmpty()) {
                            for (HttpHeader header : (List<HttpHeader>) headers) {
                                headerNames.add(header.name);
                            }
                        }
                        ArrayList combinedHeaders = new ArrayList<>(headers);
                        List allResponseHeaders = entry.allResponseHeaders;
                        // The full cached header list is preferred; the responseHeaders map is
                        // used only when that list is null, so an empty but non-null list adds
                        // nothing.
                        if (allResponseHeaders != null) {
                            if (!allResponseHeaders.isEmpty()) {
                                for (HttpHeader header : (List<HttpHeader>) entry.allResponseHeaders) {
                                    if (!headerNames.contains(header.name)) {
                                        combinedHeaders.add(header);
                                    }
                                }
                            }
                        } else if (!entry.responseHeaders.isEmpty()) {
                            for (Map.Entry header : (Set<Map.Entry>) entry.responseHeaders.entrySet()) {
                                if (!headerNames.contains(header.getKey())) {
                                    String key = (String) header.getKey();
                                    String value = (String) header.getValue();
                                    combinedHeaders.add(new HttpHeader(key, value));
                                }
                            }
                        }
                        return new NetworkResponse(304, entry.data, true, combinedHeaders);
                    }
                    ResponseBodyStream content = (ResponseBodyStream) rawResponse.content;
                    byte[] body;
                    if (content != null) {
                        // In this kind target is the byte-buffer pool created by the RequestStack
                        // constructor; the body is copied in 1024-byte chunks from a pooled
                        // buffer.
                        RtspMessage pool = (RtspMessage) this.target;
                        PooledByteOutputStream bytes = new PooledByteOutputStream(pool, rawResponse.contentLength);
                        byte[] buffer = null;
                        try {
                            buffer = pool.getBuffer(1024);
                            while (true) {
                                int read = content.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                bytes.write(buffer, 0, read);
                            }
                            body = bytes.toByteArray();
                        } finally {
                            try {
                                content.close();
                            } catch (IOException e) {
                                VolleyLog.warn("Error occurred when closing InputStream");
                            }
                            pool.returnBuffer(buffer);
                            bytes.close();
                        }
                    } else {
                        // A response with no content stream gets an empty array, not null, so the
                        // size logged is 0.
                        body = new byte[0];
                    }
                    responseContents = body;
                    long lifetime = SystemClock.elapsedRealtime() - requestStart;
                    // Logs slow requests even with debug off; e.g. a request taking 3500 ms is
                    // logged, one taking 3000 ms is not.
                    if (VolleyLog.debugEnabled || lifetime > 3000L) {
                        Object size = responseContents != null ? (Object) responseContents.length : "null";
                        VolleyLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                new Object[] {request, lifetime, size, statusCode, retryState.retryCount});
                    }
                    // Any status outside 200 to 299 is turned into an IOException so it goes
                    // through the failure handling below, with rawResponse and responseContents
                    // already set.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new NetworkResponse(statusCode, responseContents, false, headers);
                } catch (IOException e) {
                    failure = e;
                }
                RequestFailure error;
                String reason;
                // Socket timeouts are retryable and tagged "socket" in the markers.
                if (failure instanceof SocketTimeoutException) {
                    error = new RetryableFailure();
                    reason = "socket";
                } else {
                    // A malformed URL is reported and yields null instead of a retry or an
                    // exception.
                    if (failure instanceof MalformedURLException) {
                        Log2.reportError("Bad URL ".concat(String.valueOf(url)), failure);
                        return null;
                    }
                    // With no response at all the failure happened before any status arrived; it
                    // is thrown at once without a retry.
                    if (rawResponse == null) {
                        throw new ConnectionFailure(failure);
                    }
                    int statusCode = rawResponse.statusCode;
                    VolleyLog.error("Unexpected response code %d for %s", new Object[] {statusCode, url});
                    // With a body, 401 and 403 become an auth failure that goes through the retry
                    // step; any other 4xx throws ClientFailure and every other code throws
                    // RetryableFailure at once, skipping the retry step.
                    if (responseContents != null) {
                        List headers = Collections.unmodifiableList((ArrayList) rawResponse.headers);
                        SystemClock.elapsedRealtime();
                        if (headers != null) {
                            if (headers.isEmpty()) {
                                Map headerMap = Collections.EMPTY_MAP;
                            } else {
                                TreeMap headerMap = new TreeMap<>(comparator);
                                for (HttpHeader header : (List<HttpHeader>) headers) {
                                    headerMap.put(header.name, header.value);
                                }
                            }
                        }
                        if (headers != null) {
                            Collections.unmodifiableList(headers);
                        }
                        if (statusCode != 401 && statusCode != 403) {
                            if (statusCode >= 400 && statusCode <= 499) {
                                throw new ClientFailure();
                            }
                            throw new RetryableFailure();
                        }
                        error = new AuthFailure();
                        reason = "auth";
                    } else {
                        error = new RetryableFailure();
                        reason = "network";
                    }
                }
                // The count is incremented before the check, so a count of 0 becomes 1 and loops
                // again while 1 becomes 2 and throws; the timeout doubles for the next try, e.g.
                // 2500 becomes 5000.
                int timeout = retryState.timeoutMs;
                try {
                    int attempt = ++retryState.retryCount;
                    retryState.timeoutMs = (int) (float) timeout + timeout;
                    if (attempt > 1) {
                        throw error;
                    }
                } catch (RequestFailure giveUp) {
                    // The marker records the timeout of the attempt that just failed, e.g.
                    // "socket-timeout-giveup [timeout=5000]".
                    request.addMarker(new StringBuilder(reason).append("-timeout-giveup [timeout=").append(timeout).append("]").toString());
                    throw giveUp;
                }
                request.addMarker(new StringBuilder(reason).append("-retry [timeout=").append(timeout).append("]").toString());
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped whatever its type, although the method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ClientHandle getSource() {
        return (ClientHandle) this.target;
    }

    @Override
    public final TrackHandle resolveTrack(TrackRequest trackRequest) {
        // The factory is loaded through the source's lazy loader on each call and then asked for a
        // track by the request's id.
        return ((TrackFactory) ((LazyLoader) ((TrackSource) this.target).loader).load()).createTrack(trackRequest.trackId);
    }

    public final void onComplete(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onDone() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Level picks the logger: 1 critical, 2 error, 4 debug, 5 warning, and 3 or any other value
     * info; for error and warning, internal wins over service, and neither flag picks the plain
     * log.
     */
    public final void logEvent(int level, String message, List args, boolean internal, boolean service) {
        ServiceHost host = (ServiceHost) ((EventLogger) this.target).host;
        int index = level - 1;
        LevelLogger logger;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        LogRegistry registry = host.logRegistry;
                        // ensureReady runs on each branch before the registry field is read.
                        ServiceHost.ensureReady(registry);
                        logger = registry.infoLog;
                    } else if (internal) {
                        LogRegistry registry = host.logRegistry;
                        ServiceHost.ensureReady(registry);
                        logger = registry.warningInternalLog;
                    } else if (!service) {
                        LogRegistry registry = host.logRegistry;
                        ServiceHost.ensureReady(registry);
                        logger = registry.warningLog;
                    } else {
                        LogRegistry registry = host.logRegistry;
                        ServiceHost.ensureReady(registry);
                        logger = registry.warningServiceLog;
                    }
                } else {
                    LogRegistry registry = host.logRegistry;
                    ServiceHost.ensureReady(registry);
                    logger = registry.debugLog;
                }
            } else if (internal) {
                LogRegistry registry = host.logRegistry;
                ServiceHost.ensureReady(registry);
                logger = registry.errorInternalLog;
            } else if (!service) {
                LogRegistry registry = host.logRegistry;
                ServiceHost.ensureReady(registry);
                logger = registry.errorLog;
            } else {
                LogRegistry registry = host.logRegistry;
                ServiceHost.ensureReady(registry);
                logger = registry.errorServiceLog;
            }
        } else {
            LogRegistry registry = host.logRegistry;
            ServiceHost.ensureReady(registry);
            logger = registry.criticalLog;
        }
        // One to three arguments use the matching overload; zero or more than three log the
        // message alone and drop the arguments. The message goes last for one or two arguments but
        // first for three.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.message(message);
                    return;
                }
                logger.formatted(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            logger.withArgs(args.get(0), args.get(1), message);
            return;
        }
        logger.withArg(args.get(0), message);
    }

    public final void dispatch(Object value) {
        // Kind 18 sends the stored map to the JS bridge under "sendMessageToNativeJs"; kind 19
        // sets consumed on the state before signalling the session's notifier; the default runs
        // the stored PendingAction.
        switch (kind) {
            case 18:
                ((JsBridge) value).callHandler("sendMessageToNativeJs", (Map) this.target);
                return;
            case 19:
                ((BridgeState) value).consumed = true;
                ((BridgeSession) this.target).notifier.signal();
                return;
            default:
                {
                    ((PendingAction) this.target).execute();
                    return;
                }
        }
    }

    @Override
    public final boolean accept(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        SharedArrayPool pool = (SharedArrayPool) this.target;
        byte[] buffer = (byte[]) pool.take(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as failure; closing again in
            // finally covers the paths where writing threw.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is only logged when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            // The buffer goes back to the pool on every path, success or failure.
            pool.put(buffer);
        }
        return success;
    }

    @Override
    public final void onInitialize(boolean ready, Context context, StartupStatus status) {
    }

    @Override
    public final void onEnd(String status, String message, JSONObject object) {
        // If the activity is finishing, nothing is shown or changed.
        UpgradeActivity activity = (UpgradeActivity) this.target;
        if (activity.isFinishing()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.tv_up_submit.setEnabled(true);
        // With status "1" and a JSON object, "approved" completes the payment; any other status,
        // including a missing one that defaults to "pending", switches to a pending order, keeps
        // the old ref when the object has none, rebuilds the pay page URL from it, and restarts
        // polling after cancelling the previous one.
        if ("1".equals(status) && object != null) {
            if ("approved".equals(object.optString("status", "pending"))) {
                activity.onPaymentSuccess(message);
                return;
            }
            activity.cancelPolling();
            activity.orderMode = "pending";
            activity.orderRef = object.optString("ref", activity.orderRef);
            activity.orderPlanId = "";
            activity.payPageUrl = UpgradeActivity.joinUrl(activity.billing.getPayPage(), activity.orderRef);
            activity.showOrderPanel();
            activity.setOrderMessage(message == null || message.isEmpty() ? activity.getPendingMessage() : message);
            activity.schedulePolling();
            return;
        }
        // Any other outcome shows the server message, or the not-connected text when that message
        // is null or empty.
        Toast.makeText(activity, message == null || message.isEmpty() ? activity.getString(R.string.err_server_not_connected) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onStart() {
        // Kind 0 readies the sports screen, resetting progress to 0 and posting a ProgressUpdater
        // after 20 ms; every other kind only shows the upgrade screen's progress bar.
        switch (kind) {
            case 0:
                {
                    SportsActivity activity = (SportsActivity) this.target;
                    int loadState = SportsActivity.loadState;
                    activity.hideEmptyState();
                    activity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.progress = 0;
                    activity.progressBar.setProgress(0);
                    activity.handler.postDelayed(new ProgressUpdater(this, (byte) 2), 20L);
                    return;
                }
            default:
                ((UpgradeActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Null input throws NullPointerException before splitting; pieces come from the SplitStrategy
     * in target, with this holder passed in, and are returned as an unmodifiable list.
     */
    public final List splitToList(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        Iterator iterator = ((SplitStrategy) this.target).iterate(this, sequence);
        ArrayList list = new ArrayList<>();
        while (true) {
            SplitIterator splitIterator = (SplitIterator) iterator;
            if (!splitIterator.hasNext()) {
                return Collections.unmodifiableList(list);
            }
            list.add((String) splitIterator.next());
        }
    }

    @Override
    public final void handleError(Throwable e) {
        byte kind = this.kind;
    }

    @Override
    public final void onConnected(RemoteConnection connection) {
        ConnectionHolder holder = (ConnectionHolder) this.target;
        ActiveConnection active = (ActiveConnection) connection;
        synchronized (holder) {
            holder.connection = active;
            FeatureFlag flag = Flags.sharedState;
            if ((Boolean) FlagStore.instance.values.get(flag)) {
                active.settings.state = holder.state;
            }
            holder.connection.start();
        }
    }

    @Override
    public final void onDisconnected() {
        ConnectionHolder holder = (ConnectionHolder) this.target;
        synchronized (holder) {
            holder.connection = null;
        }
    }

    /**
     * Kind 29 with the event as target, which invoke's default branch reads as a PlaybackEvent.
     */
    public DispatchHolder2(PlaybackEvent target, int unused) {
        kind = 29;
        this.target = target;
    }

    /**
     * Kind 8 with a new RtspMessage as target, which executeRequest uses as its byte-buffer pool.
     */
    public DispatchHolder2(RequestStack stack) {
        kind = 8;
        RtspMessage pool = new RtspMessage((byte) 1);
        target = pool;
    }

    /**
     * Kind 21; getSource returns this target.
     */
    public DispatchHolder2(ClientFactory factory, ClientHandle target) {
        kind = 21;
        this.target = target;
    }

    /**
     * Kind 18, the stored map being what dispatch sends to the JS bridge; a null channel throws
     * NullPointerException after the fields are set.
     */
    public DispatchHolder2(MessageChannel channel, Map target) {
        kind = 18;
        this.target = target;
        Objects.requireNonNull(channel);
    }

    public DispatchHolder2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Success posts a reload after 10 ms, saves the current date under "date_movies", updates
     * state with failed false and confirms; failure clears that date, updates with failed true and
     * hides progress, then shows the server message for status "3" or a not-connected toast
     * otherwise.
     */
    @Override
    public final void onEnd(String status, String message) {
        SportsActivity activity = (SportsActivity) this.target;
        if (activity.isFinishing()) {
            return;
        }
        int loadState = SportsActivity.loadState;
        activity.stopProgress();
        if ("1".equals(status)) {
            activity.handler.postDelayed(new ReloadTask(activity, (byte) 0), 10L);
            activity.dbHelper.saveCurrentDate("date_movies");
            activity.updateState(StringUtils.hasDate(activity.dbHelper, "date_movies"), "date_movies", Boolean.FALSE);
            Toast.makeText(activity, activity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.dbHelper.clearString("date_movies");
        Boolean saved = StringUtils.hasDate(activity.dbHelper, "date_movies");
        Boolean failed = Boolean.TRUE;
        activity.updateState(saved, "date_movies", failed);
        activity.progressBar.setVisibility(View.GONE);
        if ("3".equals(status)) {
            Toasty.makeText(activity, failed, message, 0);
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown undeclared; the RuntimeException
     * return type only lets callers write throw sneakyThrow(...), as it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
