/*
 * Bundles unrelated callback roles into one class: the byte type fixed at construction picks the
 * role, and target holds the object that role acts on. Every method casts target to the class its
 * role expects, so a mismatched instance fails with a ClassCastException. Methods shared by
 * several roles (accept, onCompleted, reportError, onComplete, toString) switch on type, while the
 * rest assume a matching target. Roles include sign-in progress and results, ad status and signal
 * callbacks, connection state handling, RecyclerView change animations, digest updates, and a
 * consent-source map with its string form. The DualConnection handlers that change state do so
 * while holding that connection's ReentrantLock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.z4iptv.player.R;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemUsersDB;
import javax.inject.Provider;

public final class TypedCallbackAdapter implements
        ActionInvoker,
        LoginListener,
        DigestKeyUpdater,
        DatabaseTask,
        ConnectionState,
        RequestSequencer,
        Provider,
        ConnectionFailureListener,
        CompletionListener,
        AsyncProducer,
        BufferListener,
        SeekHandler,
        StatusCallback,
        AsyncTransformer,
        java.util.function.Consumer,
        EventSink,
        TaskCallback
{
    // Selects which of the callback roles this instance plays.
    public final byte type;
    // Object the callbacks act on; its class depends on the type.
    public Object target;

    /**
     * Type 12 starts with an empty consent map that setStatus, setStatusFor and toString use. Any
     * other type gets an 8-byte buffer, sized to hold exactly one long for updateDigest.
     */
    public TypedCallbackAdapter(byte type) {
        this.type = type;
        this.target = switch (type) {
            case 12 -> new EnumMap(ConsentType.class);
            default -> ByteBuffer.allocate(8);
        };
    }

    /**
     * Only a string of exactly one character is decoded through ConsentCodec. Null, empty or
     * longer input yields UNINITIALIZED, so "ab" and "" both map to UNINITIALIZED. The result
     * becomes the target of a type-25 instance.
     */
    public static TypedCallbackAdapter fromString(String str) {
        return new TypedCallbackAdapter(
                TextUtils.isEmpty(str) || str.length() > 1 ? ConsentValue.UNINITIALIZED : ConsentCodec.fromChar(str.charAt(0)),
                (byte) 25
        );
    }

    @Override
    public final void onEvent(String name, int code, String detail, boolean flag) {
        WebViewHost host = (WebViewHost) this.target;
        host.onEventReceived();
        host.getController().notifyEvent();
    }

    @Override
    public final void deliverResult(AdErrorDetails errorDetails) {
        try {
            ((RemoteListener) this.target).onResult(errorDetails.toParcel());
        } catch (RemoteException e) {
            // A failed remote delivery is logged and swallowed, so the caller never sees the
            // RemoteException.
            AdLogger.logError("", e);
        }
    }

    @Override
    public final FutureResult buildResult() {
        Bundle bundle;
        List list;
        final AdapterStatusRequest request = (AdapterStatusRequest) this.target;
        String lowerCase = request.adConfig.adUnitId;
        if (((Boolean) AdsSettings.INSTANCE.flags.get(AdKeys.LOWERCASE_AD_UNIT_ID)).booleanValue()) {
            // Locale.ROOT keeps lowercasing independent of the device locale, so the same unit id
            // always produces the same lookup key.
            lowerCase = lowerCase.toLowerCase(Locale.ROOT);
        }
        if (((Boolean) AdsSettings.INSTANCE.flags.get(AdKeys.COPY_REQUEST_EXTRAS)).booleanValue()) {
            ExtrasHolder extrasHolder = request.extrasHolder;
            // The extras are copied while holding the holder's lock, so concurrent writers cannot
            // change the snapshot that goes into the summary.
            synchronized (extrasHolder) {
                bundle = new Bundle(extrasHolder.extras);
            }
        } else {
            bundle = new Bundle();
        }
        String str;
        if (((Boolean) AdsSettings.INSTANCE.flags.get(AdKeys.REPORT_KEY_STATUS)).booleanValue()) {
            KeyInfo keyInfo = AdsRegistry.INSTANCE.runtime.getState().getKeyInfo();
            // Reports EMPTY when the key is empty or the signature is null. Otherwise it reports
            // VALID or INVALID according to verify().
            str = !TextUtils.isEmpty(keyInfo.key) && keyInfo.signature != null ? keyInfo.verify() ? "VALID" : "INVALID" : "EMPTY";
        } else {
            str = "";
        }
        if (((Boolean) AdsSettings.INSTANCE.flags.get(AdKeys.MERGE_ADAPTER_CONFIGS)).booleanValue()) {
            HashMap hashMap = new HashMap();
            // Merged path: an adapter survives only if configs also has its key, and it takes the
            // first bundle of its list or an empty Bundle. Enabled configs without an adapter are
            // then added; disabled ones are dropped.
            synchronized (request.registry) {
                FrozenMap adapters = request.registry.getAdapters(request.format, lowerCase);
                FrozenMap configs = request.registry.getConfigs(lowerCase);
                for (Map.Entry entry : (Iterable<Map.Entry>) adapters.entrySet()) {
                    String key = (String) entry.getKey();
                    if (configs.containsKey(key)) {
                        AdapterConfig config = (AdapterConfig) configs.get(key);
                        List bundles = (List) entry.getValue();
                        hashMap.put(key, new AdapterConfig(key, config.format, config.className, config.enabled, bundles == null || bundles.isEmpty() ? new Bundle() : (Bundle) bundles.get(0)));
                    }
                }
                Iterator it = configs.entrySet().frozenIterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    String key = (String) next.getKey();
                    if (!hashMap.containsKey(key) && ((AdapterConfig) next.getValue()).enabled) {
                        hashMap.put(key, (AdapterConfig) next.getValue());
                    }
                }
            }
            list = new ArrayList();
            request.addStatuses(list, hashMap);
        } else {
            List arrayList = new ArrayList();
            for (Map.Entry entry : (Iterable<Map.Entry>) request.registry.getAdapters(request.format, lowerCase).entrySet()) {
                String key = (String) entry.getKey();
                // Each adapter gets the per-network extras bundle keyed by its name, or null when
                // the request carries no network extras.
                arrayList.add(request.loadStatus(key, (List) entry.getValue(), request.adConfig.adRequest.networkExtras == null ? null : request.adConfig.adRequest.networkExtras.getBundle(key), true, true));
            }
            FrozenMap defaults;
            synchronized (request.registry) {
                // Default adapters are added only when the runtime holds a non-empty key;
                // otherwise none are added.
                if (TextUtils.isEmpty(AdsRegistry.INSTANCE.runtime.getState().getKeyInfo().key)) {
                    defaults = FrozenMap.EMPTY;
                } else {
                    defaults = FrozenMap.copyOf(request.registry.defaultAdapters);
                }
            }
            request.addStatuses(arrayList, defaults);
            list = arrayList;
        }
        FrozenList statuses = FrozenList.copyOf(list);
        StatusSummaryTask summaryTask = new StatusSummaryTask(list, bundle, str);
        java.util.concurrent.Executor executor = request.executor;
        // The summary task and executor are attached to the joined future before init() is called,
        // so the task is in place before joining starts.
        JoinedFuture future = new JoinedFuture(statuses, true, false);
        future.task = new JoinTask(future, summaryTask, executor);
        future.init();
        return future;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            default:
                ((StateListener) obj).onStateChanged((StateSnapshot) this.target);
                return;
            case 21:
                ShowCallback showCallback = (ShowCallback) obj;
                String message = ((ShowException) this.target).getMessage();
                showCallback.onShowFailed(AdErrors.build(12, message == null ? "Internal show error." : message, null));
                return;
        }
    }

    @Override
    public final void startNewTask() {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        ReentrantLock lock = connectionManager.lock;
        // The lock must be held for signalAll, because a Condition from a ReentrantLock throws
        // IllegalMonitorStateException otherwise. The new state begins before waiters wake, so
        // they see it already started.
        lock.lock();
        try {
            connectionManager.state = new ConnectingState(connectionManager, connectionManager.availability, connectionManager.apiKeys, connectionManager.clientHelper, connectionManager.callbacks, lock, connectionManager.context);
            connectionManager.state.begin();
            connectionManager.connectedCondition.signalAll();
        } finally {
            lock = connectionManager.lock;
            lock.unlock();
        }
    }

    @Override
    public final void setPendingResult(ConnectionResult connectionResult) {
        DualConnection connection = (DualConnection) this.target;
        ReentrantLock lock = connection.lock;
        lock.lock();
        try {
            // The result is stored and completion is checked under one lock, so maybeComplete
            // never sees a half-updated pair of results.
            connection.pendingResult = connectionResult;
            connection.maybeComplete();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final FutureResult invokeWithCallingUid(CacheHit rb) {
        // Binder.getCallingUid gives the uid of the process behind the current IPC call. It must
        // run on the binder thread that handles that call.
        return ((SignalService) ((LazyHandle) ((SignalServiceHost) this.target).serviceProvider).get()).fetchSignals(rb, Binder.getCallingUid());
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void onSuspended(int i) {
        DualConnection connection = (DualConnection) this.target;
        ReentrantLock lock = connection.lock;
        lock.lock();
        try {
            if (connection.suspending) {
                connection.suspending = false;
                connection.owner.handleSuspension(i);
                connection.pendingResult = null;
                connection.secondaryResult = null;
                return;
            }
            connection.suspending = true;
            connection.callbacks.onConnectionSuspended(i);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final Object invokeAction(ActionRequest actionRequest) {
        return ((ActionFunction) this.target).invoke(actionRequest);
    }

    @Override
    public final void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(bytes);
        // The shared buffer is rewound and filled under its own monitor, so concurrent calls
        // cannot mix their longs.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(l.longValue()).array());
        }
    }

    @Override
    public final void onCompleted(Object obj) {
        switch (this.type) {
            // Type 18 only drops its future from the registry's pending set, whether the result
            // succeeded or, in reportError, failed.
            case 18:
                Void ignored = (Void) obj;
                NotificationCallbackRegistry.pendingFutures.remove((FutureResult) this.target);
                return;
            default:
                SignalCollector collector = (SignalCollector) this.target;
                SignalState state = collector.state;
                WebViewHost host = (WebViewHost) obj;
                // The host is stored and the future is read under the state's monitor. A built
                // signal completes the future, and a null signal cancels it without interrupting.
                synchronized (state) {
                    state.webViewHost = host;
                }
                SignalState currentState = collector.state;
                SettableResult signalFuture;
                synchronized (currentState) {
                    signalFuture = currentState.signalFuture;
                }
                Signal signal = collector.buildSignal("Google", true);
                if (signal == null || signalFuture == null) {
                    if (signalFuture != null) {
                        signalFuture.cancel(false);
                    }
                } else {
                    signalFuture.set(signal);
                }
                return;
        }
    }

    @Override
    public final void onStatusChanged(int i) {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void onReplaced(String namespace, long requestId, long startTime, long endTime) {
        MediaRequest request = (MediaRequest) this.target;
        try {
            request.setResult(new RequestResult(request, new Status(2103)));
        } catch (IllegalStateException e) {
            CastLogger logger = CastRemoteClient.LOGGER;
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", new Object[0]), e);
        }
        // The CopyOnWriteArrayList is iterated over a snapshot, so listeners that add or remove
        // themselves during the loop do not disturb it.
        for (RequestProgressListener listener : (CopyOnWriteArrayList<RequestProgressListener>) request.client.listeners) {
            listener.onRequestFinished(namespace, requestId, 2103, startTime, endTime);
        }
    }

    @Override
    public final void setDefaultResult(Bundle bundle) {
        DualConnection connection = (DualConnection) this.target;
        ReentrantLock lock = connection.lock;
        lock.lock();
        try {
            connection.pendingResult = ConnectionResult.RESULT_SUCCESS;
            connection.maybeComplete();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onRequestDone(String namespace, long requestId, int statusCode, ClientInfo clientInfo, long startTime, long endTime) {
        MediaRequest request = (MediaRequest) this.target;
        // Mirrors onReplaced but uses the caller's status code for both the result and the
        // listener notifications.
        try {
            request.setResult(new RequestResult(new Status(statusCode)));
        } catch (IllegalStateException e) {
            CastLogger logger = CastRemoteClient.LOGGER;
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", new Object[0]), e);
        }
        for (RequestProgressListener listener : (CopyOnWriteArrayList<RequestProgressListener>) request.client.listeners) {
            listener.onRequestFinished(namespace, requestId, statusCode, startTime, endTime);
        }
    }

    @Override
    public final void onEnd(String result, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServerSSL, String urlType) {
        SignInActivity signInActivity = (SignInActivity) this.target;

        if (signInActivity.isFinishing()) {
            return;
        }
        signInActivity.progressDialog.dismiss();

        if ("1".equals(result)) {
            // The record type is "xui" when fromStream is set and "stream" otherwise; the login
            // type below uses "one_ui" or "stream" on the same flag.
            String idResult = signInActivity.dnsDatabase.insertUser(new ItemUsersDB("", signInActivity.anyNameInput.getText().toString(), signInActivity.userNameInput.getText().toString(), signInActivity.passwordInput.getText().toString(), signInActivity.urlInput.getText().toString().replace(" ",""), signInActivity.fromStream ? "xui" : "stream"));

            // A null id, or one that differs from the stored user id, counts as an account switch.
            // That clears the cache, the three stored dates and the shared callback state before
            // the new id is saved.
            if (idResult == null || !idResult.equals(signInActivity.settings.getUserId())) {
                new CachePolicy(signInActivity).clearCache();
                signInActivity.settings.clearString("date_tv");
                signInActivity.settings.clearString("date_movies");
                signInActivity.settings.clearString("date_series");
                Callback.resetForAccountSwitch();
            }

            signInActivity.settings.setUserId(idResult);
            signInActivity.settings.saveLogin(itemLoginUser, itemLoginServerSSL);
            signInActivity.settings.setLoginType(signInActivity.fromStream ? "one_ui" : "stream");

            // urlType must be non-null. Empty gives live format 0, a value containing "m3u8" gives
            // 2, and any other gives 1.
            if (!urlType.isEmpty()) {
                if (urlType.contains("m3u8")) {
                    signInActivity.settings.setLiveFormat(2);
                } else {
                    signInActivity.settings.setLiveFormat(1);
                }
            } else {
                signInActivity.settings.setLiveFormat(0);
            }

            signInActivity.settings.setAnyName(signInActivity.anyNameInput.getText().toString());
            SharedPreferences.Editor editor = (SharedPreferences.Editor) signInActivity.settings.editor;
            editor.putBoolean("first_open", false);
            editor.apply();
            SharedPreferences.Editor loggedEditor = (SharedPreferences.Editor) signInActivity.settings.editor;
            loggedEditor.putBoolean("islogged", true);
            loggedEditor.apply();
            SharedPreferences.Editor autoLoginEditor = (SharedPreferences.Editor) signInActivity.settings.editor;
            autoLoginEditor.putBoolean("autologin", true);
            autoLoginEditor.apply();
            Toast.makeText(signInActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
            // The main screen opens only after every login setting has been written.
            ThemeUtils.openMainScreen(signInActivity);
        } else {
            // On failure the add button is re-enabled, undoing onStart, and an incorrect-login
            // message is shown.
            signInActivity.setAddButtonReady(true);
            Toasty.makeText(signInActivity, signInActivity.getString(R.string.err_login_not_incorrect), 0);
        }
    }

    @Override
    public final void onStart() {
        SignInActivity signInActivity = (SignInActivity) this.target;
        // Disables the add button so the login cannot be started twice while the dialog is
        // showing.
        signInActivity.setAddButtonReady(false);
        signInActivity.progressDialog.show();
    }

    @Override
    public final void onApiConnectionFailed(ConnectionResult connectionResult, ApiDescriptor api, boolean optional) {
    }

    @Override
    public final void resetState() {
        ConnectionManager connectionManager = (ConnectionManager) this.target;
        // Every connection is disconnected before the scopes are emptied, so no connection keeps
        // the old scope set.
        for (ApiConnection connection : (Iterable<ApiConnection>) connectionManager.connections.values()) {
            connection.disconnect();
        }
        connectionManager.options.scopes = Collections.emptySet();
    }

    public final String getUnlockMessage(String code) {
        // Maps an unlock status or message key to its string resource. Unknown keys map to 0.
        int resId = switch (code) {
            case "unlock_st_ok" -> R.string.unlock_st_ok;
            case "unlock_st_released" -> R.string.unlock_st_released;
            case "unlock_st_released_left" -> R.string.unlock_st_released_left;
            case "unlock_st_covered" -> R.string.unlock_st_covered;
            case "unlock_st_covered_lifetime" -> R.string.unlock_st_covered_lifetime;
            case "unlock_st_already" -> R.string.unlock_st_already;
            case "unlock_st_release_limit" -> R.string.unlock_st_release_limit;
            case "unlock_st_rekey" -> R.string.unlock_st_rekey;
            case "unlock_st_not_active" -> R.string.unlock_st_not_active;
            case "unlock_st_invalid" -> R.string.unlock_st_invalid;
            case "unlock_st_revoked" -> R.string.unlock_st_revoked;
            case "unlock_st_expired" -> R.string.unlock_st_expired;
            case "unlock_st_throttled" -> R.string.unlock_st_throttled;
            case "unlock_st_unknown_device" -> R.string.unlock_st_unknown_device;
            case "unlock_st_full" -> R.string.unlock_st_full;
            case "unlock_st_disabled" -> R.string.unlock_st_disabled;
            case "unlock_st_suspended" -> R.string.unlock_st_suspended;
            case "unlock_st_banned" -> R.string.unlock_st_banned;
            case "unlock_st_free_app" -> R.string.unlock_st_free_app;
            case "unlock_st_wrong_app" -> R.string.unlock_st_wrong_app;
            case "unlock_st_network" -> R.string.unlock_st_network;
            case "unlock_st_error" -> R.string.unlock_st_error;
            case "unlock_account_lifetime" -> R.string.unlock_account_lifetime;
            case "unlock_account_until" -> R.string.unlock_account_until;
            case "unlock_account_code" -> R.string.unlock_account_code;
            case "unlock_devices" -> R.string.unlock_devices;
            case "unlock_toast_plain" -> R.string.unlock_toast_plain;
            case "unlock_toast_until" -> R.string.unlock_toast_until;
            case "unlock_toast_lifetime" -> R.string.unlock_toast_lifetime;
            default -> 0;
        };

        // Returns "" for an unknown key, and also when getString throws, for example when target
        // is not an Activity.
        if (resId != 0) {
            try {
                return ((Activity) target).getString(resId);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    @Override
    public final void reportError(Throwable th) {
        switch (this.type) {
            default:
                AdKey omidFlag = AdKeys.REPORT_OMID_ERRORS;
                // The error is reported to the runtime only when the flag is on; otherwise it is
                // dropped.
                if (((Boolean) AdsSettings.INSTANCE.flags.get(omidFlag))) {
                    AdsRegistry.INSTANCE.runtime.reportException("omid native display exp", th);
                    return;
                }
                return;
            case 18:
                NotificationCallbackRegistry.pendingFutures.remove((FutureResult) this.target);
                return;
        }
    }

    public final void animateChange(ViewHolderBase viewHolder, HolderInfo preInfo, HolderInfo postInfo) {
        // Treats the change as a move when preInfo exists and left or top differ; postInfo must be
        // non-null. Otherwise the view is queued as an addition. The holder is kept from recycling
        // during the animation.
        RecyclerView recyclerView = (RecyclerView) this.target;
        viewHolder.setIsRecyclable(false);
        PendingItemAnimator animator = (PendingItemAnimator) recyclerView.getItemAnimator();
        boolean started;
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            started = animator.animateMove(viewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        } else {
            // Appearing item fades in from transparent.
            animator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0F);
            animator.pendingAdditions.add(viewHolder);
            started = true;
        }
        if (started) {
            // Pending animations run on the next animation frame, so changes queued in this frame
            // are batched together.
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    @Override
    public final String toString() {
        return switch (this.type) {
            // Builds "1" followed by one code character per ConsentType, in enum declaration
            // order. Types with no entry use UNSET's code, so the length is always one plus the
            // number of consent types.
            case 12 -> {
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    builder.append(source.code);
                }
                yield builder.toString();
            }
            default -> super.toString();
        };
    }

    /**
     * The holder is kept from recycling while it animates. A null postInfo falls back to the
     * view's current position.
     */
    public final void animatePersistence(ViewHolderBase viewHolder, HolderInfo preInfo, HolderInfo postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        viewHolder.setIsRecyclable(false);
        PendingItemAnimator animator = (PendingItemAnimator) recyclerView.getItemAnimator();
        int oldLeft = preInfo.left;
        int oldTop = preInfo.top;
        View itemView = viewHolder.itemView;
        int left = postInfo == null ? itemView.getLeft() : postInfo.left;
        int top = postInfo == null ? itemView.getTop() : postInfo.top;
        boolean started;
        if (!viewHolder.isRemoved() && (oldLeft != left || oldTop != top)) {
            // The view is laid out at its new position first, so animateMove can animate it from
            // the old coordinates.
            itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
            started = animator.animateMove(viewHolder, oldLeft, oldTop, left, top);
        } else {
            // Removed holders, and holders whose position did not change, are queued as removals
            // instead of moves.
            animator.resetAnimation(viewHolder);
            animator.pendingRemovals.add(viewHolder);
            started = true;
        }
        if (started) {
            recyclerView.postOnAnimation(animator::runPendingAnimations);
        }
    }

    public final void setStatusFor(ConsentType consentType, int i) {
        // Maps the numeric source: −30 gives TCF, −20 and 0 both give API, −10 gives MANIFEST, 30
        // gives INITIALIZATION, and any other value gives UNSET. For example, setStatusFor(t, 30)
        // stores INITIALIZATION for t.
        ConsentSource source;
        if (i != -30) {
            if (i != -20) {
                if (i != -10) {
                    if (i != 0) {
                        if (i != 30) {
                            source = ConsentSource.UNSET;
                        } else {
                            source = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    public final void setStatus(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * General form used where the caller supplies the target directly, for example fromString with
     * type 25.
     */
    public TypedCallbackAdapter(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    public TypedCallbackAdapter(AdComponent component) {
        this.type = (byte) 20;
        // Type 20 holds a provider factory built from the component's providers; the request
        // provider is first wrapped with type 23.
        this.target = new ComponentProviderFactory(component.contextProvider, component.configProvider, new ProviderWrapper(component.requestProvider, (byte) 23), component.executorProvider, component.clockProvider, (byte) 9);
    }

    public TypedCallbackAdapter(RemoteListenerOwner owner, RemoteListener listener) {
        // Type 17 keeps only the remote listener, which deliverResult casts target to.
        this.type = (byte) 17;
        this.target = listener;
    }

    public TypedCallbackAdapter(NotificationCallbackRegistry notificationCallbackRegistry, FutureResult futureResult) {
        this.type = (byte) 18;
        this.target = futureResult;
        // A null registry throws NullPointerException, even though only the future is stored.
        Objects.requireNonNull(notificationCallbackRegistry);
    }

    public TypedCallbackAdapter(EnumMap enumMap) {
        this.type = (byte) 12;
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        // The entries are copied into a fresh map, so later puts on the argument do not change
        // this instance.
        copy.putAll(enumMap);
    }

    public TypedCallbackAdapter(byte b, boolean z) {
        // Leaves target null, so methods that cast it would fail on a null reference.
        this.type = b;
    }

    @Override
    public final Object applySchema(Object obj) {
        StoredRecord record = (StoredRecord) this.target;
        // Inserts the held record into the database passed in, and always returns null.
        RecordStore.insertRecord((SQLiteDatabase) obj, record);
        return null;
    }

    @Override
    public final Object get() {
        // Creates a new tracker on every call; nothing is cached.
        return createEngine();
    }

    @Override
    public final Object createEngine() {
        Application application = (Application) ((ApplicationHolder) this.target).application;
        return new ApplicationTracker(application);
    }

    @Override
    public final void onComplete() {
        switch (this.type) {
            case 15:
                EngineLoadTask task = (EngineLoadTask) this.target;
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = task.startTime;
                ArrayList latencies = (ArrayList) task.latencies;
                // Adds elapsed milliseconds, for example 1250 − 1000 = 250, but logs the list's
                // first entry, which stays the first latency ever recorded.
                latencies.add(Long.valueOf(currentTimeMillis - startTime));
                String latency = String.valueOf(latencies.get(0));
                AdLogger.logDebug(new StringBuilder(latency.length() + 52).append("LoadNewJavascriptEngine(onEngLoaded) latency is ").append(latency).append(" ms.").toString());
                // Schedules an engine reload on the main handler, delayed by the configured number
                // of milliseconds, and passes along the same latency list.
                UrlMatcher.mainHandler.postDelayed(new EngineReloadRunnable((JsEngine) task.engine, (EngineConfig) task.config, (EngineListener) task.listener, latencies, startTime, (byte) 1), ((Integer) AdsSettings.INSTANCE.flags.get(AdKeys.ENGINE_RELOAD_DELAY_MS)).intValue());
                return;
            case 16:
                ((SettableResult) this.target).setException(new StatusMessage("Cannot get Javascript Engine"));
                return;
            default:
                ((PendingTask) this.target).complete();
                return;
        }
    }
}
