/*
 * One final class serves many unrelated roles: a byte tag in type selects how the two untyped
 * slots, primary and secondary, are read, and each method casts them to what its role expects.
 * Constructors fix the tag and fill the slots, for example with a file channel and its lock, a
 * work database and its insert adapter, an edit text and its dispatch listener, a handler and a
 * playback listener, or a sign-in activity. A method called on a holder built for another role
 * fails with a ClassCastException or a NullPointerException at its first cast or use. The static
 * instance, guarded by LOCK, shares one ServiceBinder across every holder for intent delivery.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.Preference;
import androidx.room.RoomSQLiteQuery;

import com.z4iptv.player.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;


import lantevik.streambox.activity.GetActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.LoadPlaylistListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemUsers;
import lantevik.streambox.item.ItemUsersDB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared holder whose two slots are interpreted according to {@link #type}.
 */
public final class TaskHolder implements SourceFactory, LoadPlaylistListener, Callback3, LoginListener, ResultListener2, RequestStatusListener, FutureListener, BufferListener, EventSink, SeekHandler, TaskListener, DataProcessor, SafeRunnable {
    /**
     * Process-wide binder, created lazily by bindService while LOCK is held and reused on every
     * later call.
     */
    public static ServiceBinder instance;
    /**
     * Guards the check-and-create of instance so two threads never build two binders.
     */
    public static final Object LOCK = new Object();
    /**
     * Role tag set by the constructor; onStart and onEnd branch on it directly (7, 12, anything
     * else).
     */
    public byte type;
    /**
     * Role-dependent slot; constructors differ in which argument lands here, so check the
     * constructor before reading it.
     */
    public Object primary;
    /**
     * Second role-dependent slot; the four-argument constructor stores its second argument here
     * and its third in primary.
     */
    public Object secondary;

    /**
     * Tag 16: the listener may be null, in which case onRequestStatusChanged and onRequestSent do
     * nothing, but the tracker must not be null.
     */
    public TaskHolder(RequestTracker tracker, RequestStatusListener listener) {
        this.type = (byte) 16;
        this.primary = listener;
        Objects.requireNonNull(tracker);
        this.secondary = tracker;
    }

    /**
     * Tag 22: only cacheHit and callback are kept, and onResult and onFailure read them back.
     */
    public TaskHolder(SessionConfig config, CacheHit cacheHit, ClientCallback callback) {
        this.type = (byte) 22;
        this.primary = cacheHit;
        this.secondary = callback;
    }

    /**
     * Tag 0: the database plus an adapter over it, which insertInTransaction and getLongPreference
     * use.
     */
    public TaskHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.type = (byte) 0;
        this.primary = workDatabase_Impl;
        this.secondary = new EntityAdapter(workDatabase_Impl, (byte) 1);
    }

    /**
     * Tag 15: onComplete removes cacheKey from the factory's entries map, so the factory must not
     * be null.
     */
    public TaskHolder(DashDataSourceFactory dashDataSourceFactory, CacheKey cacheKey) {
        this.type = (byte) 15;
        this.primary = cacheKey;
        Objects.requireNonNull(dashDataSourceFactory);
        this.secondary = dashDataSourceFactory;
    }

    /**
     * Tag 14: the handler is required only when a listener is given; with a null listener both
     * slots end up null and the post methods drop every call.
     */
    public TaskHolder(Handler handler, PlaybackListener listener) {
        this.type = (byte) 14;
        if (listener != null) {
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Delegates to the byte constructor for tag 25, which allocates the VariantHolder and a
     * long[10], then fills them from the store.
     */
    public TaskHolder(CatalogStore catalogStore) {
        this((byte) 25);
        multiplyInto(this, catalogStore);
    }

    /**
     * Tags 9, 24 and 25 build their own slot contents; any other tag gets an empty HashSet in
     * primary and a null secondary, the layout addListener and failAll expect.
     */
    public TaskHolder(byte b) {
        this.type = b;
        switch (b) {
            case 9:
                this.primary = new AtomicReference<>();
                this.secondary = new BaseLruMap(0);
                return;
            case 24: {
                // The wrapper in secondary is built over the same queue object stored in primary,
                // so both slots see the same contents.
                QueueHolder queue = new QueueHolder((byte) 27);
                this.primary = queue;
                this.secondary = new QueueWrapper(queue, (byte) 2);
                return;
            }
            case 25:
                this.primary = new VariantHolder((byte) 28);
                this.secondary = new long[10];
                return;
            default:
                this.primary = new HashSet<>();
                return;
        }
    }

    /**
     * Tag 2: wrapInputConnection, readStyledAttributes and applyFlag all reach the edit text and
     * its state through these slots.
     */
    public TaskHolder(EditText editText) {
        this.type = (byte) 2;
        this.primary = editText;
        this.secondary = new DispatchListener(editText);
    }

    /**
     * Returns null for null, returns a NumberKeyListener or an already wrapped listener unchanged,
     * and wraps anything else, so calling this again on its own result never nests wrappers.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            if (keyListener instanceof WrappedKeyListener) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new WrappedKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * A null connection stays null and an already wrapped one is returned as is; otherwise the new
     * wrapper targets the EditText reached through the dispatch listener's DelegateHolder.
     */
    public final WrappedInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        DispatchListener dispatchListener = (DispatchListener) this.secondary;
        return (WrappedInputConnection) (inputConnection == null ? null : !(inputConnection instanceof WrappedInputConnection) ? new WrappedInputConnection(editorInfo, inputConnection, (EditText) ((DelegateHolder) dispatchListener.target).view) : inputConnection);
    }

    /**
     * emojiCompatEnabled defaults to true when absent. The TypedArray is recycled in finally, and
     * the flag is applied only after recycling.
     */
    public final void readStyledAttributes(AttributeSet attributeSet, int i) {
        boolean booleanValue;
        // Requires a tag-2 holder: primary must be the EditText whose context resolves the
        // attributes.
        Context context = ((EditText) this.primary).getContext();
        int[] iArr = StyleableAttrs.EDIT_TEXT;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, iArr, i, 0);
        try {
            int emoji = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled;
            booleanValue = obtainStyledAttributes.hasValue(emoji) ? obtainStyledAttributes.getBoolean(emoji, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        applyFlag(booleanValue);
    }

    /**
     * Does nothing when the flag already matches. On a change, any pending init callback is first
     * unregistered from the shared registry; enabling then refreshes the view with the registry's
     * current load state, while disabling only stores the flag.
     */
    public final void applyFlag(boolean enabled) {
        FilterState filterState = (FilterState) ((DelegateHolder) ((DispatchListener) this.secondary).target).state;
        if (filterState.enabled != enabled) {
            if (filterState.callback != null) {
                CompatRegistry registry = CompatRegistry.get();
                InitCallback callback = filterState.callback;
                Checks.notNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            filterState.enabled = enabled;
            if (enabled) {
                FilterState.update(filterState.view, CompatRegistry.get().getLoadState());
            }
        }
    }

    /**
     * The boolean is not stored; note the crossed slots, B goes to secondary and C to primary.
     */
    public TaskHolder(byte a, Object B, Object C, boolean z) {
        this.type = a;
        this.secondary = B;
        this.primary = C;
    }

    /**
     * Only the tag is set; both slots stay null.
     */
    public TaskHolder(byte a, boolean z) {
        this.type = a;
    }

    /**
     * The object goes to secondary while primary starts null, which lazy readers such as
     * getDataFile fill on first use.
     */
    public TaskHolder(Object o, byte b) {
        this.type = b;
        this.secondary = o;
    }

    /**
     * Tag 29 keeps only the application context, with null passed through; every other tag keeps
     * the context as given plus an InlineExecutor that handleIntent runs on.
     */
    public TaskHolder(Context context, byte a) {
        this.type = a;
        switch (a) {
            case 29:
                this.primary = context == null ? null : context.getApplicationContext();
                return;
            default:
                this.primary = context;
                this.secondary = new InlineExecutor((byte) 2);
                return;
        }
    }

    /**
     * Blocks until an exclusive lock on generatefid.lock in the files directory is granted, so
     * only one process at a time gets past this point. On success the holder keeps the channel in
     * primary and the lock in secondary under tag 4, for releaseLock. On an IOException, an Error
     * or an overlapping lock already held in this JVM it logs, releases what was opened and
     * returns null, so callers must accept null and continue unlocked.
     */
    public static TaskHolder acquireProcessLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            // FileChannel.lock blocks the calling thread until no other process holds the file.
            fileLock = channel.lock();
            return new TaskHolder(channel, fileLock, (byte) 4);
        } catch (Error | IOException | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Reached only after a failure; the lock is released before its channel is closed, and
        // errors from either step are ignored.
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public TaskHolder(Object first, Object second, byte b) {
        this.type = b;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Releases before closing, matching acquireProcessLock; an IOException from the release is
     * logged and skips the close.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Must run off the main thread. The insert is committed only when setTransactionSuccessful is
     * reached; if insert throws, endTransaction rolls the transaction back.
     */
    public final void insertInTransaction(Preference entry) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.primary;
        workDatabase.assertNotMainThread();
        workDatabase.beginTransaction();
        try {
            ((EntityAdapter) this.secondary).insert(entry);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    /**
     * Builds the source from the stored builder and wraps it with the stored list in a tag-6
     * VpnProfileStore.
     */
    @Override
    public final Source createDefault() {
        return new VpnProfileStore(((SourceBuilder) this.primary).build(), (List) this.secondary, (byte) 6);
    }

    @Override
    public final Source create(SourceRequest request, SourceOptions options) {
        ((SourceBuilder) this.primary).getClass();
        return new VpnProfileStore(new RequestSource(request, options), (List) this.secondary, (byte) 6);
    }

    /**
     * Forwards to the Callback3 in secondary, as do onError and onReady.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Callback3) this.secondary).onSuccess(result);
    }

    @Override
    public final void onStart() {
        // Type 7 holders carry a GetActivity, type 12 the device screen; every other type is treated as SignInCodeActivity.
        switch (this.type) {
            case 7:
                ((GetActivity) this.secondary).progressDialog.show();
                break;
            case 12:
                ((SignInDeviceActivity) this.secondary).progressDialog.show();
                break;
            default:
                ((SignInCodeActivity) this.secondary).progressDialog.show();
                break;
        }
    }

    @Override
    public final void onEnd(String str, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String str2) {
        // The same activity is used for the finishing check, the toasts and the navigation,
        // whichever screen type it is.
        BaseActivity signInCodeActivity = (BaseActivity) this.secondary;
        // Type 12 is the device pairing screen, which logs in the same way as the activation code.
        SignInDeviceActivity device = type == 12 ? (SignInDeviceActivity) secondary : null;
        androidx.nemosofts.material.ProgressDialog progressDialog = device != null ? device.progressDialog : ((SignInCodeActivity) secondary).progressDialog;
        LocalDatabase dnsDatabase = device != null ? device.database : ((SignInCodeActivity) secondary).dnsDatabase;
        SettingsSession settings = device != null ? device.prefs : ((SignInCodeActivity) secondary).settings;
        // A finishing activity is left alone, and the dialog is not dismissed.
        if (signInCodeActivity.isFinishing()) {
            return;
        }
        ItemUsers itemUsers = (ItemUsers) this.primary;
        progressDialog.dismiss();
        // Only status "1" counts as success; anything else shows the login error toast and leaves
        // all stored state untouched.
        if (!"1".equals(str)) {
            Toast.makeText(signInCodeActivity, signInCodeActivity.getString(R.string.err_login_not_incorrect), Toast.LENGTH_SHORT).show();
            return;
        }
        // Spaces are stripped from the DNS base, and the last field is "xui" for that user type
        // and "stream" for every other; the returned id is compared with the saved one next.
        String A = dnsDatabase.insertUser(new ItemUsersDB("", itemUsers.getUserName(), itemUsers.getUserName(), itemUsers.getUserPassword(), itemUsers.getDnsBase().replace(" ", ""), itemUsers.getUserType().equals("xui") ? "xui" : "stream"));
        // A new or null id wipes cached data, the three date keys and the shared callback state,
        // so content from another account is not reused; logging in again as the same user keeps
        // them.
        if (A == null || !A.equals(settings.getUserId())) {
            new CachePolicy(signInCodeActivity).clearData();
            settings.clearString("date_tv");
            settings.clearString("date_movies");
            settings.clearString("date_series");
            Callback.resetForAccountSwitch();
        }
        settings.setUserId(A);
        settings.saveLogin(itemLoginUser, itemLoginServer);
        // The stored login type differs from the user type: "xui" becomes "one_ui".
        if (itemUsers.getUserType().equals("xui")) {
            settings.setLoginType("one_ui");
        } else {
            settings.setLoginType("stream");
        }
        // Live format: 0 when str2 is empty, 2 when it contains "m3u8", else 1; for example "m3u8"
        // gives 2 and "ts" gives 1.
        if (!str2.isEmpty()) {
            if (str2.contains("m3u8")) {
                settings.setLiveFormat(2);
            } else {
                settings.setLiveFormat(1);
            }
        } else {
            settings.setLiveFormat(0);
        }
        settings.setAnyName(itemUsers.getUserName());
        // All three flags go through the same editor, each followed by apply, which writes
        // asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) settings.editor;
        editor.putBoolean("first_open", false);
        editor.apply();
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) settings.editor;
        editor2.putBoolean("islogged", true);
        editor2.apply();
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) settings.editor;
        editor3.putBoolean("autologin", true);
        editor3.apply();
        Toast.makeText(signInCodeActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
        // Navigation happens last, after every setting above has been applied.
        ThemeUtils.openMainScreen(signInCodeActivity);
    }

    @Override
    public final void onError(Throwable th) {
        ((Callback3) this.secondary).onError(th);
    }

    @Override
    public final void onReady(Cancellable cancellationSignal) {
        ((Callback3) this.secondary).onReady(cancellationSignal);
    }

    @Override
    public final void onEnd(String str, String str2, ArrayList arrayList) {
        // Tag 7 role: secondary is the GetActivity and primary the playlist name.
        GetActivity getActivity = (GetActivity) this.secondary;
        if (getActivity.isFinishing()) {
            return;
        }
        getActivity.progressDialog.dismiss();
        // Only status "1" counts as success; otherwise str2 is shown as the message.
        if (!"1".equals(str)) {
            Toasty.makeText(getActivity, str2, 0);
            return;
        }
        // An empty list is rejected before any stored data is touched, so a failed fetch keeps the
        // previous login.
        if (arrayList.isEmpty()) {
            Toast.makeText(getActivity, getActivity.getString(R.string.err_no_data_found), Toast.LENGTH_SHORT).show();
            return;
        }
        // A previous login is cleared and logged out before the new list is saved, so the old and
        // new entries never mix.
        if (getActivity.settings.isLogged()) {
            getActivity.database.clearData();
            getActivity.settings.logout();
        }
        getActivity.database.saveAll(arrayList);
        Toast.makeText(getActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
        getActivity.settings.setLoginType("playlist");
        getActivity.settings.setAnyName((String) this.primary);
        Intent intent = new Intent(getActivity, (Class<?>) PlaylistActivity.class);
        intent.setFlags(67108864);
        getActivity.startActivity(intent);
        // The get screen is finished so the back stack does not return to it.
        getActivity.finish();
    }

    /**
     * With no stored listener nothing happens at all, including the resync notice. Status 2001
     * first logs a queue-out-of-sync warning with the tracker's current sequence number and
     * notifies listeners of kind 0; every status is then forwarded unchanged.
     */
    @Override
    public final void onRequestStatusChanged(String str, long j, int i, ClientInfo clientInfo, long j2, long j3) {
        RequestStatusListener listener = (RequestStatusListener) this.primary;
        if (listener != null) {
            if (i == 2001) {
                Object[] objArr = new Object[1];
                RequestTracker tracker = (RequestTracker) this.secondary;
                objArr[0] = tracker.sequenceNumber;
                Logger2 logger2 = tracker.logger;
                Log.w(logger2.tag, logger2.format("Possibility of local queue out of sync with receiver queue. Refetching sequence number. Current Local Sequence Number = %d", objArr));
                // The loop walks the list's snapshot, so listeners added or removed during a
                // callback do not disturb it; kinds other than 0 are skipped.
                for (CastStatusListener statusListener : (CopyOnWriteArrayList<CastStatusListener>) ((CastRemoteClient) tracker.client.remote).listeners) {
                    switch (statusListener.kind) {
                        case 0:
                            ((StatusCallback) statusListener.target).onStatusUpdated();
                            continue;
                        default:
                            continue;
                    }
                }
            }
            listener.onRequestStatusChanged(str, j, i, clientInfo, j2, j3);
        }
    }

    @Override
    public final void onRequestSent(String str, long j, long j2, long j3) {
        RequestStatusListener listener = (RequestStatusListener) this.primary;
        if (listener != null) {
            listener.onRequestSent(str, j, j2, j3);
        }
    }

    /**
     * Returns null both when no row has the key and when long_value is NULL; the cursor and query
     * are released in finally even if reading throws.
     */
    public final Long getLongPreference(String key) {
        WorkDatabase workDatabase = (WorkDatabase_Impl) this.primary;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        // Room refuses queries on the main thread, so this must run in the background.
        workDatabase.assertNotMainThread();
        Cursor cursor = workDatabase.query(query);
        try {
            return (cursor.moveToFirst() && !cursor.isNull(0)) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Starts a PingTask for the stored URL with str and returns SUCCESS at once, without waiting
     * for the request's outcome.
     */
    public final RetryResult ping(String str) {
        UrlMatcher urlMatcher = AdsRegistry.current.urlMatcher;
        Context context = (Context) this.primary;
        String url = (String) this.secondary;
        new PingTask(context, url, str, null).execute();
        return RetryResult.SUCCESS;
    }

    /**
     * Every entry joins the pending set, but only the first one while none is active becomes
     * secondary and gets a request sent; later entries just wait in the set until failAll.
     */
    public final void addListener(SessionEntry sessionEntry) {
        ((HashSet) this.primary).add(sessionEntry);
        if (((SessionEntry) this.secondary) != null) {
            return;
        }
        this.secondary = sessionEntry;
        KeyRequest request = sessionEntry.source.createRequest();
        sessionEntry.currentRequest = request;
        Handler handler = sessionEntry.handler;
        // The getClass calls only throw a NullPointerException early on a null request or handler.
        request.getClass();
        handler.getClass();
        // Message 1 carries a fresh id from the shared counter, true and the current elapsed time
        // along with the request.
        handler.obtainMessage(1, new RequestMessage(TaskIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
    }

    /**
     * The active entry is cleared and the set emptied before any callback runs, and iteration uses
     * a copy taken first, so a callback calling addListener starts a fresh round without
     * disturbing the loop. Each entry gets code 1 when useAltCode is set, else 3.
     */
    public final void failAll(Exception exc, boolean useAltCode) {
        this.secondary = null;
        HashSet entries = (HashSet) this.primary;
        vz1 copy = vz1.o(entries);
        entries.clear();
        u0 listIterator = copy.listIterator(0);
        while (listIterator.hasNext()) {
            SessionEntry sessionEntry = (SessionEntry) listIterator.next();
            sessionEntry.onError(useAltCode ? 1 : 3, exc);
        }
    }

    /** Cancels the pending session entries: each fails with a CancellationException. */
    public final void cancel() {
        // useAltCode is false, so every entry receives code 3.
        failAll(new java.util.concurrent.CancellationException(), false);
    }

    /**
     * Inputs of at most 64 bytes go to the ShortInputProcessor in primary and longer ones to the
     * DelegateHolder; for example 64 bytes take the first path and 65 the second.
     */
    @Override
    public final byte[] process(int i, byte[] bArr) throws java.security.GeneralSecurityException {
        return bArr.length <= 64 ? ((ShortInputProcessor) this.primary).process(i, bArr) : ((DelegateHolder) this.secondary).process(i, bArr);
    }

    /**
     * Sends an htmlLoaded message carrying the id from the stored map over the messenger's
     * channel.
     */
    @Override
    public final void onEvent(String messageType, int messageData, String data, boolean resendStatus) {
        WebMessenger messenger = (WebMessenger) this.primary;
        Map map = (Map) this.secondary;
        HashMap message = new HashMap<>();
        message.put("messageType", "htmlLoaded");
        message.put("id", (String) map.get("id"));
        messenger.channel.send(message);
    }

    public final PendingTask handleIntent(Intent intent) {
        // The base64 payload is replaced by its decoded bytes under rawData before delivery, so
        // later handlers see only raw bytes.
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }

        Context context = (Context) this.primary;
        InlineExecutor executor = (InlineExecutor) this.secondary;
        // True on Oreo or later only when the app also targets SDK 26 or higher.
        boolean isYieldToMain = (GeneralUtils.isAtLeastOreo()
                && context.getApplicationInfo().targetSdkVersion >= 26);
        // Tests one bit of the intent flags; it decides the path and is passed on as the wakeful
        // argument.
        boolean z = (intent.getFlags() & 268435456) != 0;
        // With both conditions met the intent is bound directly, not wakeful; otherwise starting
        // the service is tried on the executor first, and BindContinuation decides what follows.
        if (isYieldToMain && !z) {
            return bindService(context, intent, z);
        }
        return TaskUtil.callAsync(new StartServiceCall(context, intent, (byte) 2), executor).thenCompose(executor,
            new BindContinuation(context, intent, z));
    }

    /**
     * The binder is created once per process with the context of the first call. A wakeful intent
     * with wake-lock permission is marked with the wakeful extra, and the shared wake lock is
     * acquired only if that mark was absent, so an intent marked before does not acquire again.
     * Both wakeful paths return a task already completed with -1, while the other path maps the
     * send result to -1.
     */
    public static PendingTask bindService(Context context, Intent intent, boolean wakeful) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        ServiceBinder binder;
        synchronized (LOCK) {
            binder = instance;
            if (binder == null) {
                binder = new ServiceBinder(context);
                instance = binder;
            }
        }
        if (wakeful) {
            if (ServiceConfig.getInstance().hasWakeLockPermission(context)) {
                // Holding the wake-lock's own lock keeps init, the marking and the acquire
                // together while other threads take the same path.
                synchronized (WakefulLock.LOCK) {
                    WakefulLock.init(context);
                    boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!alreadyWakeful) {
                        WakefulLock.wakeLock.acquire();
                    }
                    binder.send(intent).addListener(new WrappedCallback(intent, (byte) 13));
                }
            } else {
                binder.send(intent);
            }
            return TaskUtil.completed(-1);
        }
        return binder.send(intent).thenApply(new InlineExecutor((byte) 2), task -> -1);
    }

    /**
     * Needs a tag-25 holder and a store whose delegate is a VariantHolder. It makes four
     * HexUtil.multiply calls, each taking one of the holder's four arrays (the VariantHolder's
     * three, then the long[] in secondary) along with two arrays from the store; the store's cache
     * serves in two of them.
     */
    public static void multiplyInto(TaskHolder taskHolder, CatalogStore catalogStore) {
        VariantHolder variantHolder = (VariantHolder) catalogStore.delegate;
        VariantHolder variantHolder2 = (VariantHolder) taskHolder.primary;
        HexUtil.multiply((long[]) variantHolder2.primary, (long[]) variantHolder.primary, (long[]) catalogStore.cache);
        HexUtil.multiply((long[]) variantHolder2.secondary, (long[]) variantHolder.secondary, (long[]) variantHolder.tertiary);
        HexUtil.multiply((long[]) variantHolder2.tertiary, (long[]) variantHolder.tertiary, (long[]) catalogStore.cache);
        HexUtil.multiply((long[]) taskHolder.secondary, (long[]) variantHolder.primary, (long[]) variantHolder.secondary);
    }

    public final void notifyObserver(ti0 counters) {
        // Locking the counters makes their latest values visible before they are handed over.
        synchronized (counters) {
        }
        Handler handler = (Handler) this.primary;
        // A null handler, left by a holder built without a listener, drops the notification.
        if (handler != null) {
            handler.post(new CountersRunnable(this, counters, (byte) 1));
        }
    }

    /**
     * Posts the event to the stored handler; nothing happens when the handler is null.
     */
    public final void postEvent(EventData eventData) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new EventRunnable(this, eventData, (byte) 1));
        }
    }

    public final void postToHandler(Object obj) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            // The timestamp is taken when the call is posted, not when the handler later runs it.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            handler.post(new TimedRunnable(this, obj, elapsedRealtime));
        }
    }

    public final InstallationEntry readPersistedInstallation() {
        // The file is read in 16 KB chunks into memory; a missing, unreadable or invalid file
        // yields an empty object, so every field falls back to null or 0.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        JSONObject object;
        try (FileInputStream input = new FileInputStream(getDataFile())) {
            while (true) {
                int read = input.read(buffer, 0, 16384);
                if (read < 0) {
                    object = new JSONObject(stream.toString());
                    break;
                }
                stream.write(buffer, 0, read);
            }
        } catch (IOException | JSONException e) {
            object = new JSONObject();
        }
        String fid = object.optString("Fid", null);
        int status = object.optInt("Status", 0);
        String authToken = object.optString("AuthToken", null);
        String refreshToken = object.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = object.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = object.optLong("ExpiresInSecs", 0L);
        String fisError = object.optString("FisError", null);
        int defaultStatus = InstallationEntry.defaultStatus;
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // The stored Status is looked up in the array from StatusCodes.values(5), the reverse of
        // toOrdinal in writePersistedInstallation; a missing Status reads as 0, the first element.
        int registrationStatus = StatusCodes.values(5)[status];
        if (registrationStatus != 0) {
            byte flags = (byte) ((byte) (setFlags | 2) | 1);
            if (flags == 3 && registrationStatus != 0) {
                return new InstallationEntry(fid, registrationStatus, authToken, refreshToken, expiresInSecs,
                        tokenCreationEpochInSecs, fisError);
            }
            StringBuilder builder = new StringBuilder();
            if (registrationStatus == 0) {
                builder.append(" registrationStatus");
            }
            if ((flags & 1) == 0) {
                builder.append(" expiresInSecs");
            }
            if ((flags & 2) == 0) {
                builder.append(" tokenCreationEpochInSecs");
            }
            ErrorUtil.throwWith(builder, "Missing required properties:");
            return null;
        }
        // A zero registration status ends here.
        NullChecks.fail("Null registrationStatus");
        return null;
    }

    /**
     * The JSON is written to a temp file in the files directory and then renamed onto the data
     * file; on any JSON or IO failure, including a failed rename, the method returns silently.
     */
    public final void writePersistedInstallation(InstallationEntry entry) {
        try {
            JSONObject object = new JSONObject();
            object.put("Fid", entry.a);
            object.put("Status", StatusCodes.toOrdinal(entry.b));
            object.put("AuthToken", entry.c);
            object.put("RefreshToken", entry.d);
            object.put("TokenCreationEpochInSecs", entry.f);
            object.put("ExpiresInSecs", entry.e);
            object.put("FisError", entry.g);
            AppInstance app = (AppInstance) this.secondary;
            app.checkNotDeleted();
            File file = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(object.toString().getBytes("UTF-8"));
            stream.close();
            if (!file.renameTo(getDataFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Lazy init checked twice: a quick read outside the lock, then a second check under it, so
     * only one thread builds and stores the file. The name embeds the persistence key, so key K
     * gives PersistedInstallation.K.json.
     */
    public final File getDataFile() {
        File file = (File) this.primary;
        if (file == null) {
            synchronized (this) {
                file = (File) this.primary;
                if (file == null) {
                    AppInstance app = (AppInstance) this.secondary;
                    app.checkNotDeleted();
                    File filesDir = app.context.getFilesDir();
                    String name = "PersistedInstallation." + ((AppInstance) this.secondary).getPersistenceKey() + ".json";
                    file = new File(filesDir, name);
                    this.primary = file;
                }
            }
        }
        return file;
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        try {
            String canonicalName = ((AdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = (String) error.message;
            String domain = (String) error.domain;
            // Presizes the builder: the four value lengths plus 43, 17 and 16, the lengths of the
            // three fixed text pieces appended below.
            int capacity = String.valueOf(canonicalName).length() + 43 + String.valueOf(code).length() + 17
                    + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            AdLog.debug(new StringBuilder(capacity).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ")
                    .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
            // The three callbacks run in this order; a RemoteException from any one skips the rest
            // and is logged.
            AdCallback callback = (AdCallback) this.primary;
            callback.onFailedWithError(error.toParcel());
            callback.onFailedWithCode(code, message);
            callback.onFailed(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void dispatch() {
        ServiceHolder holder = (ServiceHolder) this.primary;
        RemoteCallback callback = (RemoteCallback) this.secondary;
        // The callback's binder is written into a parcel obtained from the remote service and sent
        // with one transact call.
        BinderClient service = (RemoteService) holder.service.getService();
        Parcel parcel = service.obtainData();
        ParcelUtil.writeBinder(parcel, callback);
        service.transact(parcel, 1);
    }

    public final void accept(Frame frame) {
        FrameUtil.deliver((FrameSink) this.primary, frame);
    }

    @Override
    public final void onResult(Object o) {
        ClientCallback callback = (ClientCallback) this.secondary;
        CacheHit cacheHit = (CacheHit) this.primary;
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) o;
        try {
            // With reportTiming on, the reply goes through onResponseWithMetadata with cacheHit;
            // the send time is stamped into its metadata only when reportCallStart is also on and
            // metadata exists. Otherwise the plain onResponse is used.
            Flag timingFlag = Flags.reportTiming;
            FlagRegistry registry = FlagRegistry.instance;
            if ((Boolean) registry.values.get(timingFlag)) {
                Flag callStartFlag = Flags.reportCallStart;
                if ((Boolean) registry.values.get(callStartFlag)) {
                    BaseBundle bundle = cacheHit.metadata;
                    if (bundle != null) {
                        bundle.putLong("binder-call-start", System.currentTimeMillis());
                    }
                }
                callback.onResponseWithMetadata(descriptor, cacheHit);
                return;
            }
            callback.onResponse(descriptor);
        } catch (RemoteException e) {
            // A client that can no longer be reached is logged and not retried.
            AdLog.warn("Service can't call client", e);
        }
    }

    @Override
    public final void onFailure(Throwable e) {
        try {
            ClientCallback callback = (ClientCallback) this.secondary;
            ErrorInfo info = ErrorMapper.fromThrowable(e);
            // The throwable's own message wins unless it is null or empty, then the mapped message
            // is used; the code always comes from the mapping.
            String message = StringChecks.isNullOrEmpty(e.getMessage()) ? info.message : e.getMessage();
            callback.onError(new ErrorParcel(message, info.code));
        } catch (RemoteException e1) {
            AdLog.warn("Service can't call client", e1);
        }
    }

    /**
     * Sets the key held in secondary to the value and returns the same config, so calls can chain.
     */
    public final ServiceConfig apply(ConfigValue value) {
        ServiceConfig config = (ServiceConfig) this.primary;
        config.set((String) this.secondary, value);
        return config;
    }

    /** A completed task added through PendingTask.addListener: the same as onComplete. */
    @Override
    public final void onResult(PendingTask task) {
        onComplete(task);
    }

    /**
     * Removes only the entry stored under this holder's key; other keys in the factory map are
     * untouched.
     */
    @Override
    public final void onComplete(PendingTask task) {
        ((Map) ((DashDataSourceFactory) this.secondary).entries).remove((CacheKey) this.primary);
    }
}
