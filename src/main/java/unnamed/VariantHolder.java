/*
 * Bundles unrelated roles into one class that keeps three untyped slots, primary, secondary and
 * tertiary, whose meaning depends on the byte type each constructor sets. The roles include ad SDK
 * glue, a model loader registry, a per-channel programme cache, a subtitle cue timeline, field
 * arithmetic that encodes a projective point, RPC call listener callbacks, push notification
 * display and a billing checkout callback. Each method casts the slots to the types its role
 * expects. A caller must therefore build the holder with the matching constructor before calling a
 * method, or the casts throw ClassCastException. Several methods also go through shared statics,
 * such as the lazily created instance and the emptyValue loader.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.z4iptv.player.R;

import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.interfaces.BillingListener;
import lantevik.streambox.item.ItemBillingPlan;

import org.json.JSONObject;
import javax.inject.Provider;

/**
 * Each interface method reads the slots as its own role's types, so only the methods that match
 * the constructor used are valid on a given instance.
 */
public final class VariantHolder implements StreamCallListener, ContentInfo, RemoteCall, BillingListener, Receiver, Provider, CueTimeline, DelegateSource, SuccessCallback, FailureCallback, InterstitialShower {
    public static VariantHolder sharedInstance;
    public static VariantHolder instance;
    /**
     * The shared empty loader that buildModelLoader returns when every matching registry entry is
     * already being built further up the call stack.
     */
    public static final EmptyLoader emptyValue = new EmptyLoader((byte) 2);
    /**
     * The meaning of the three slots depends on type. For example, in the programme cache (type
     * 12) primary is the channel-to-event map, secondary holds failure times and tertiary is a
     * three-permit semaphore.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Set by every constructor; clone reads it, where 17 takes the deep-copy path and every other
     * value falls back to Object.clone.
     */
    public byte type;
    /** The ad cache lookup result CacheKeyMapper stores. */
    public CacheResult cacheResult;

    /** The legacy-flow ad cache key: built from the holder's request slot. */
    public CacheKeyImpl buildCacheKey() {
        return new CacheKeyImpl(primary);
    }

    /**
     * Only 17, 21, 28 and 29 fill the slots here; any other value leaves all three slots null.
     * Type 28 makes three ten-limb long arrays, the layout the field arithmetic methods expect.
     */
    public VariantHolder(byte variant) {
        this.type = variant;
        switch (variant) {
            default:
                return;

            case 29:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                return;

            case 28:
                this.primary = new long[10];
                this.secondary = new long[10];
                this.tertiary = new long[10];
                return;

            case 21:
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                this.tertiary = new ArrayList();
                return;

            case 17:
                this.primary = new ValueEntry("", 0L, null);
                this.secondary = new ValueEntry("", 0L, null);
                this.tertiary = new ArrayList();
                return;
        }
    }

    /**
     * The argument order differs from the slot order: first goes to tertiary and second to
     * primary, while secondary stays null.
     */
    public VariantHolder(Object first, Object second, byte variant) {
        this.type = variant;
        this.tertiary = first;
        this.primary = second;
    }

    public VariantHolder(Object first, Object second, Object third, byte variant) {
        this.type = variant;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * As with the three-argument form, first is stored in tertiary and second in primary, then
     * third fills secondary; the trailing flag only picks this overload.
     */
    public VariantHolder(Object first, Object second, Object third, byte variant, byte flag) {
        this.type = variant;
        this.tertiary = first;
        this.primary = second;
        this.secondary = third;
    }

    /**
     * Stores third in primary, first in secondary and second in tertiary; the boolean only tells
     * this overload apart.
     */
    public VariantHolder(Object first, Object second, boolean flag, Object third, byte variant) {
        this.type = variant;
        this.primary = third;
        this.secondary = first;
        this.tertiary = second;
    }

    /**
     * Ad listener holder; the error reporting methods and notifyAdLoadFailed forward their calls
     * to this listener.
     */
    public VariantHolder(AdListenerBinder listener) {
        this.type = (byte) 22;
        this.primary = listener;
    }

    public VariantHolder(MatcherHolder holder) {
        this.type = (byte) 20;
        this.primary = (String) holder.first;
        this.secondary = (String) holder.second;
        this.tertiary = (RequestExtras) holder.third;
    }

    /**
     * Holder for buildAdInfo: primary gives the request config and secondary gives the store whose
     * state snapshot supplies size, unit id and extras.
     */
    public VariantHolder(MatcherHolder holder, Store store, Key key) {
        this.type = (byte) 26;
        this.primary = holder;
        this.secondary = store;
    }

    /**
     * The AtomicLong starts at -1, which logEventIfDue treats as never logged, so the first call
     * after construction always logs.
     */
    public VariantHolder(Context context, MeasurementService service) {
        this.type = (byte) 27;
        this.tertiary = new AtomicLong(-1L);
        TelemetryOptions options = new TelemetryOptions("measurement:api");
        this.secondary = new TelemetryClient(context, TelemetryClient.API, options, ClientSettings.DEFAULT);
        this.primary = service;
    }

    /**
     * Holder for preconnect: primary is the service connector, secondary the version info passed
     * to the service, and tertiary the factory for ping records.
     */
    public VariantHolder(Context context, Key key1, Key key2, ServiceConnector instanceConfig, VersionInfo info, DialogHandler dialogHandler, ReporterFactory gestureHandler) {
        this.type = 24;
        this.primary = instanceConfig;
        this.secondary = info;
        this.tertiary = gestureHandler;
    }

    /**
     * Keeps the given context (getInstance passes the application context), the optional lite SDK
     * binder and an empty reference that setAdapterCreator fills.
     */
    public VariantHolder(Context context, SdkInfoBinder sdkInfo) {
        this.type = (byte) 0;
        this.tertiary = new AtomicReference();
        this.primary = context;
        this.secondary = sdkInfo;
    }

    /**
     * Programme cache: primary maps channel id to event, secondary maps channel id to the
     * millisecond time of its last failed lookup, and the semaphore limits fetches to three at
     * once.
     */
    public VariantHolder(TaggedDispatcher utils) {
        this.type = (byte) 12;
        this.primary = new HashMap();
        this.secondary = new HashMap();
        this.tertiary = new Semaphore(3);
    }

    /**
     * Starts from three zeroed arrays, then overwrites them with the products computed from the
     * store's point.
     */
    public VariantHolder(CatalogStore catalogStore) {
        this((byte) 28);
        multiplyFieldElements(catalogStore, this);
    }

    /**
     * The second slot is a clone of the entry, so changes to one entry do not show in the other;
     * the list starts empty.
     */
    public VariantHolder(ValueEntry entry) {
        this.type = (byte) 17;
        this.primary = entry;
        this.secondary = entry.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Copies the arrays, so later arithmetic on this holder never changes other.
     */
    public VariantHolder(VariantHolder other) {
        this.type = (byte) 28;
        this.primary = Arrays.copyOf((long[]) other.primary, 10);
        this.secondary = Arrays.copyOf((long[]) other.secondary, 10);
        this.tertiary = Arrays.copyOf((long[]) other.tertiary, 10);
    }

    /**
     * Loader registry: primary lists the registered entries, secondary is the set of entries being
     * built right now, used as a recursion guard, and tertiary is handed to every MultiLoader.
     */
    public VariantHolder(FilterList filterList) {
        this.type = (byte) 1;
        this.primary = new ArrayList();
        this.secondary = new HashSet();
        this.tertiary = filterList;
    }

    /**
     * Registers the stream event callback on the track at construction, with events delivered
     * through an executor backed by the new handler; both objects stay in the slots.
     */
    public VariantHolder(AudioTrackHolder trackHolder) {
        this.type = 2;
        this.tertiary = trackHolder;
        Handler handler = ArrayUtil.createHandler(null);
        this.primary = handler;
        StreamEventHandler callback = new StreamEventHandler(this, (byte) 0);
        this.secondary = callback;
        HandlerExecutor streamEventExecutor = new HandlerExecutor(handler, (byte) 0);
        trackHolder.audioTrack.registerStreamEventCallback(streamEventExecutor, callback);
    }

    /**
     * The list copy is unmodifiable, so later changes to the caller's list do not reach the
     * timeline.
     */
    public VariantHolder(ArrayList cuesWithTiming) {
        this.type = (byte) 16;
        this.primary = Collections.unmodifiableList(new ArrayList(cuesWithTiming));
        this.secondary = new long[cuesWithTiming.size() << 1];
        for (int index = 0; index < cuesWithTiming.size(); index++) {
            CueWithTiming cueWithTiming = (CueWithTiming) cuesWithTiming.get(index);
            long[] offsets = (long[]) this.secondary;
            // Start and end times are interleaved by cue. For cues [0,5] and [2,3] secondary
            // becomes [0,5,2,3].
            offsets[index << 1] = cueWithTiming.startTimeUs;
            offsets[(index << 1) + 1] = cueWithTiming.endTimeUs;
        }
        long[] array = (long[]) this.secondary;
        // The sorted copy of all start and end times is the anchor list that findSegmentIndex,
        // getTimeAt and size use; the example above gives [0,2,3,5].
        long[] sortedCuesTimeAnchors = Arrays.copyOf(array, array.length);
        this.tertiary = sortedCuesTimeAnchors;
        Arrays.sort(sortedCuesTimeAnchors);
    }

    /**
     * Used through loadTopicQueue, which fills the deque from the stored queue string.
     */
    public VariantHolder(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.type = 14;
        this.secondary = new ArrayDeque();
        this.primary = preferences;
        this.tertiary = executor;
    }

    /**
     * Must run on a holder whose tertiary is the call; the listener callback itself is queued on
     * the call's executor, not run here.
     */
    public final void finishCall(StatusError status, Output trailers) {
        CallImpl call = (CallImpl) this.tertiary;
        CallDeadline deadline = call.callOptions.deadline;
        call.context.getClass();
        if (deadline == null) {
            deadline = null;
        }

        // A cancel that arrives at or after an expired deadline is reported as a deadline status
        // with timeout details, and it gets fresh empty trailers instead of the received ones.
        if (status.code == StatusCode.CANCELLED && deadline != null && deadline.isExpired()) {
            InsightBuilder insight = new InsightBuilder((byte) 0);
            call.stream.appendTimeoutInsight(insight);
            status = StatusError.DEADLINE_STATUS.withDescription("ClientCall was cancelled at or after deadline. " + insight);
            trailers = new Output();
        }

        TraceScope.mark();
        // Closing goes through the call executor, so listeners see it in order after any tasks
        // already queued by onHeadersReceived or onMessagesAvailable.
        call.callExecutor.execute(new CloseTask(this, status, trailers));
    }

    /**
     * Lazy singleton guarded by the class lock; the first caller's context decides the application
     * context that every later caller shares.
     */
    public static VariantHolder getInstance(Context context) {
        VariantHolder current;
        synchronized (VariantHolder.class) {
            current = instance;
            if (current == null) {
                Context applicationContext = context.getApplicationContext();
                long liteSdkVersion = (Long) AdFlags.liteSdkVersion.get();
                SdkInfoBinder sdkInfo = null;
                // The lite SDK info object is loaded reflectively only when the flag value is
                // above zero and no more than 254380000. Any reflection or cast failure is logged
                // and leaves sdkInfo null.
                if (liteSdkVersion > 0L && liteSdkVersion <= 254380000L) {
                    try {
                        sdkInfo = SdkInfoStub.asInterface((IBinder) applicationContext.getClassLoader()
                                .loadClass("com.google.android.gms.ads.internal.client.LiteSdkInfo")
                                .getConstructor(Context.class).newInstance(applicationContext));
                    } catch (ClassCastException | ClassNotFoundException | NoSuchMethodException
                             | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                        AdLogger.logWarning("Failed to retrieve lite SDK info.", e);
                    }
                }
                // Stores the new instance and returns it inside the lock, so concurrent first
                // calls cannot create two instances.
                return instance = new VariantHolder(applicationContext, sdkInfo);
            }
        }
        return current;
    }

    /**
     * The deque is cleared and refilled under its own lock, so other code that locks the deque
     * sees either the old contents or the full new contents.
     */
    public static VariantHolder loadTopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        VariantHolder variantHolder = new VariantHolder(preferences, executor);
        synchronized ((ArrayDeque) variantHolder.secondary) {
            ((ArrayDeque) variantHolder.secondary).clear();
            // The stored queue must contain a comma. A value without one, including a single item
            // with no separator, leaves the deque empty.
            String queue = ((SharedPreferences) variantHolder.primary).getString("topic_operation_queue", "");
            if (!TextUtils.isEmpty(queue) && queue.contains(",")) {
                // The -1 limit keeps trailing empty fields, which the loop then skips; "a,b,"
                // yields the items a and b.
                String[] items = queue.split(",", -1);
                if (items.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }

                for (String item : items) {
                    if (!TextUtils.isEmpty(item)) {
                        ((ArrayDeque) variantHolder.secondary).add(item);
                    }
                }

            } else {
                return variantHolder;
            }
        }
        return variantHolder;
    }

    /**
     * Returns "" for a blank title, so callers can use the empty string to mean no label.
     */
    public static String formatTimeRange(EpgEvent event, SimpleDateFormat format) {
        String title = event.title;
        if (title.trim().isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder("Now: ");
            builder.append(title.trim());
            builder.append("  ");
            // Event times are in seconds and are multiplied by 1000 for Date. A start of
            // 1700000000 becomes 1700000000000 ms.
            builder.append(format.format(new Date(event.startTime * 1000L)));
            builder.append("-");
            builder.append(format.format(new Date(event.endTime * 1000L)));
            return builder.toString();
        }
    }

    /**
     * Output arrays come first in each HexUtil.multiply call. The target's X becomes source X
     * times the store cache, Y becomes source Y times source Z, and Z becomes source Z times the
     * cache.
     */
    public static void multiplyFieldElements(CatalogStore catalogStore, VariantHolder target) {
        VariantHolder variantHolder = (VariantHolder) catalogStore.delegate;
        long[] targetX = (long[]) target.primary;
        long[] sourceX = (long[]) variantHolder.primary;
        long[] cache = (long[]) catalogStore.cache;
        HexUtil.multiply(targetX, sourceX, cache);

        long[] targetY = (long[]) target.secondary;
        long[] sourceY = (long[]) variantHolder.secondary;
        long[] sourceZ = (long[]) variantHolder.tertiary;
        // sourceZ is read before target.tertiary is written, so passing the same holder as source
        // and target still uses the old Z for the Y product.
        HexUtil.multiply(targetY, sourceY, sourceZ);

        HexUtil.multiply((long[]) target.tertiary, sourceZ, cache);
    }

    /**
     * The task is registered in pendingCalls before transact, so a reply that arrives during the
     * call finds it. On a remote failure the task is removed again and fails with that exception.
     */
    @Override
    public final void accept(Object client, Object source) {
        // The parcel field order, two strings, the request id and then the metadata, together with
        // transaction code 9, is what the remote side reads; reordering the writes breaks the
        // call.
        TaskSource taskSource = (TaskSource) source;
        String dialogId = (String) this.secondary;
        String dialogTag = (String) this.tertiary;
        RemoteClient message = (DeviceClient) client;
        Log2 connection = (Log2) this.primary;
        HashMap pendingCalls = connection.pendingCalls;
        // Each call takes a new id from the shared counter, so replies can be matched to their
        // pending task in the map.
        long requestId = connection.requestCounter.incrementAndGet();

        // The connection state is checked before the try block, so when not connected the check
        // fails before any task is registered.
        Checks.checkState("Not connected to device", connection.connectionState == 3);
        try {
            pendingCalls.put(requestId, taskSource);
            Context context = message.context;
            CallMetadata extraData = AdLogger.createCallMetadata();
            DeviceService service = (DeviceService) message.getService();
            Parcel parcel = service.obtainParcel();
            parcel.writeString(dialogId);
            parcel.writeString(dialogTag);
            parcel.writeLong(requestId);
            ParcelUtil.writeParcelable(parcel, extraData);
            service.transact(parcel, 9);
        } catch (IllegalStateException e) {
            pendingCalls.remove(Long.valueOf(requestId));
            taskSource.setException(e);
        }
    }

    /**
     * Reads one state snapshot from the store, so size, unit id and extras all come from the same
     * state; the version is read freshly from the config source on each call.
     */
    public final AdRequestInfo buildAdInfo() {
        Timer2 snapshot = ((Store) this.secondary).getState();
        AdSizeInfo adSize = snapshot.adSize;
        String adUnitId = snapshot.adUnitId;
        IntParcelable extras = snapshot.extras;

        MatcherHolder holder = (MatcherHolder) this.primary;
        AdRequestConfig config = (AdRequestConfig) holder.second;
        int version = new ConfigReader(config.source).read().version;
        return new AdRequestInfo(adSize, adUnitId, version, config.requestId, extras);
    }

    /**
     * Validation runs in order: parameters, then modulus, then a size match, then ID requirement
     * consistency, then the variant decides the output prefix.
     */
    public final TypedRequest buildKey() throws GeneralSecurityException {
        if (this.primary != null) {
            BigInteger modulus = (BigInteger) this.secondary;
            if (modulus != null) {
                int bitLength = modulus.bitLength();
                KeyParameters parameters = (KeyParameters) this.primary;
                int keySize = parameters.modulusSize;
                if (bitLength != keySize) {
                    // The fixed text of the two literal parts is 17 + 39 = 56 characters; for a
                    // 2048-bit modulus against 3072 the capacity is 4 + 56 + 4 = 64.
                    int capacity = String.valueOf(bitLength).length() + 56 + String.valueOf(keySize).length();
                    String message = TextJoin.appendPair(new StringBuilder(capacity), bitLength, "Got modulus size ", keySize,
                            ", but parameters requires modulus size ");
                    throw new GeneralSecurityException(message);
                }

                // A key with an ID requirement needs an ID in tertiary; one without an ID
                // requirement must have none, which the next check enforces.
                if (parameters.hasIdRequirement() && (Integer) this.tertiary == null) {
                    InsetsListener2.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }

                if (!((KeyParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
                    InsetsListener2.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }

                // NO_PREFIX gives the empty prefix; LEGACY and CRUNCHY share the legacy prefix
                // built from the ID; TINK uses the tink prefix; any other variant fails.
                KeyVariant variant = ((KeyParameters) this.primary).variant;
                ByteArrayWrapper outputPrefixType;
                if (variant == KeyVariant.NO_PREFIX) {
                    outputPrefixType = OutputPrefixes.EMPTY;
                } else if (variant != KeyVariant.LEGACY && variant != KeyVariant.CRUNCHY) {
                    if (variant != KeyVariant.TINK) {
                        CommonUtils.throwIllegalState("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(variant)));
                        return null;
                    }
                    outputPrefixType = OutputPrefixes.tink((Integer) this.tertiary);
                } else {
                    outputPrefixType = OutputPrefixes.legacy((Integer) this.tertiary);
                }

                return new TypedRequest(
                        (KeyParameters) this.primary,
                        (BigInteger) this.secondary,
                        outputPrefixType,
                        (Integer) this.tertiary
                );
            }

            InsetsListener2.fail("Cannot build without modulus");
            return null;
        }

        InsetsListener2.fail("Cannot build without parameters");
        return null;
    }

    /**
     * Synchronized, so two threads cannot both pass the time check before either logs.
     */
    public final synchronized void logEventIfDue(int eventType, int value, long startTime, long endTime) {
        ((MeasurementService) this.primary).clock.getClass();

        // Uses elapsedRealtime, so changes to the wall clock do not affect the throttle.
        long elapsedRealtime = SystemClock.elapsedRealtime();

        AtomicLong lastLogged = (AtomicLong) this.tertiary;

        // Report at most once every 30 minutes
        if (lastLogged.get() != -1L && elapsedRealtime - lastLogged.get() <= 1800000L)
            return;

        // Each log call sends exactly one invocation record that carries the event type, value and
        // both times.
        AsyncResult result = ((TelemetryClient) this.secondary).log(new TelemetryData(0,
                Arrays.asList(new InvocationRecord[]{new InvocationRecord(36301, eventType, 0, startTime, endTime, null, null, 0, value)})));

        // The callback receives this call's timestamp. lastLogged is not written in this method,
        // so the throttle relies on the callback recording that time when the log finishes.
        TimestampCallback callback = new TimestampCallback(this, elapsedRealtime, (byte) 14);

        result.addListener(SameThreadExecutors.DIRECT, callback);
    }

    /**
     * Converts the projective point to affine form by inverting Z, then encodes Y with the sign of X in the top bit.
     */
    public final byte[] encodeFieldElement() {
        long[] zInverse = new long[10];
        long[] affineX = new long[10];
        long[] affineY = new long[10];
        long[] z2 = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] z2To5 = new long[10];
        long[] z2To10 = new long[10];
        long[] z2To20 = new long[10];
        long[] z2To50 = new long[10];
        long[] z2To100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        long[] z = (long[]) this.tertiary;
        // Computes Z raised to 2^255 - 21 with a fixed chain of squarings and multiplications.
        // Z^2, Z^4 and Z^8 lead to Z^9 and Z^11, and then to Z^31, which is Z^(2^5 - 1).
        HexUtil.square(z2, z);
        HexUtil.square(t1, z2);
        HexUtil.square(t0, t1);
        HexUtil.multiply(z9, t0, z);
        HexUtil.multiply(z11, z9, z2);
        HexUtil.square(t0, z11);
        HexUtil.multiply(z2To5, t0, z9);
        HexUtil.square(t0, z2To5);
        HexUtil.square(t1, t0);
        HexUtil.square(t0, t1);
        HexUtil.square(t1, t0);
        HexUtil.square(t0, t1);
        // Five squarings of Z^(2^5 - 1) and one multiplication by it give Z^(2^10 - 1).
        HexUtil.multiply(z2To10, t0, z2To5);
        HexUtil.square(t0, z2To10);
        HexUtil.square(t1, t0);
        // Each loop round squares twice and k rises by 2, so a loop starting at 2 with bound n,
        // plus the two squarings before it, makes n squarings in total.
        int loopStart = 2;
        int k = 2;
        while (k < 10) {
            HexUtil.square(t0, t1);
            HexUtil.square(t1, t0);
            k += 2;
        }

        // Ten squarings of Z^(2^10 - 1) and one multiplication give Z^(2^20 - 1).
        HexUtil.multiply(z2To20, t1, z2To10);
        HexUtil.square(t0, z2To20);
        HexUtil.square(t1, t0);
        k = loopStart;
        while (k < 20) {
            HexUtil.square(t0, t1);
            HexUtil.square(t1, t0);
            k += 2;
        }

        // Twenty squarings then give Z^(2^40 - 1) in t0, and the next ten squarings with the
        // multiplication by z2To10 give Z^(2^50 - 1).
        HexUtil.multiply(t0, t1, z2To20);
        HexUtil.square(t1, t0);
        HexUtil.square(t0, t1);
        k = loopStart;
        while (k < 10) {
            HexUtil.square(t1, t0);
            HexUtil.square(t0, t1);
            k += 2;
        }

        HexUtil.multiply(z2To50, t0, z2To10);
        HexUtil.square(t0, z2To50);
        HexUtil.square(t1, t0);
        k = loopStart;
        while (k < 50) {
            HexUtil.square(t0, t1);
            HexUtil.square(t1, t0);
            k += 2;
        }

        // Fifty squarings of Z^(2^50 - 1) and one multiplication by it give Z^(2^100 - 1).
        HexUtil.multiply(z2To100, t1, z2To50);
        HexUtil.square(t1, z2To100);
        HexUtil.square(t0, t1);
        k = loopStart;
        while (k < 100) {
            HexUtil.square(t1, t0);
            HexUtil.square(t0, t1);
            k += 2;
        }

        // One hundred squarings give Z^(2^200 - 1), and fifty more with the multiplication by
        // z2To50 give Z^(2^250 - 1).
        HexUtil.multiply(t1, t0, z2To100);
        HexUtil.square(t0, t1);
        HexUtil.square(t1, t0);
        k = loopStart;
        while (k < 50) {
            HexUtil.square(t0, t1);
            HexUtil.square(t1, t0);
            k += 2;
        }

        HexUtil.multiply(t0, t1, z2To50);
        HexUtil.square(t1, t0);
        HexUtil.square(t0, t1);
        HexUtil.square(t1, t0);
        HexUtil.square(t0, t1);
        HexUtil.square(t1, t0);
        // Five squarings give Z^(2^255 - 32), and multiplying by Z^11 gives the exponent 2^255 -
        // 21. That is p - 2 for the prime p = 2^255 - 19, which inverts Z by Fermat's little
        // theorem.
        HexUtil.multiply(zInverse, t1, z11);
        HexUtil.multiply(affineX, (long[]) this.primary, zInverse);
        HexUtil.multiply(affineY, (long[]) this.secondary, zInverse);
        byte[] encoded = HexUtil.toBytes(affineY);
        // Takes the lowest bit of the first byte of the encoded X and moves it into the top bit of
        // byte 31 of the encoded Y.
        encoded[31] ^= (HexUtil.toBytes(affineX)[0] & 1) << 7;
        return encoded;
    }

    /**
     * Dynamic keys from secondary come first, each added only when its stored value is non-empty;
     * the fixed flags follow in the listed order.
     */
    public final ArrayList getExperimentIds() {
        ArrayList experimentIds = new ArrayList();
        ArrayList keys = (ArrayList) this.secondary;
        int size = keys.size();
        for (int index = 0; index < size; ++index) {
            AdKey key = (AdKey) keys.get(index);
            String value = (String) AdsSettings.current.flagStore.read(key);
            if (!TextUtils.isEmpty(value)) {
                experimentIds.add(value);
            }
        }

        ArrayList flagValues = new ArrayList();
        ChannelLookup.addFlagValue(flagValues, new ValueHolder("gad:dynamite_module:experiment_id", "", 4));
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_1);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_2);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_3);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_4);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_5);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_21);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_6);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_13);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_14);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_15);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_16);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_17);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_18);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_19);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_20);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_7);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_8);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_9);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_10);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_11);
        ChannelLookup.addFlagValue(flagValues, ExperimentKeys.EXPERIMENT_ID_12);
        // The fixed flags are gathered in their own list and appended in one step, after every
        // dynamic key's value.
        experimentIds.addAll(flagValues);
        return experimentIds;
    }

    /**
     * Builds on getExperimentIds, then appends the non-empty values of the keys in tertiary and
     * finally the one extra flag, keeping that order.
     */
    public final ArrayList getAllExperimentIds() {
        ArrayList experimentIds = this.getExperimentIds();
        ArrayList keys = (ArrayList) this.tertiary;
        int size = keys.size();

        for (int index = 0; index < size; ++index) {
            AdKey key = (AdKey) keys.get(index);
            String value = (String) AdsSettings.current.flagStore.read(key);
            if (!TextUtils.isEmpty(value)) {
                experimentIds.add(value);
            }
        }

        ArrayList flagValues = new ArrayList();
        ChannelLookup.addFlagValue(flagValues, ThemeApplier.experimentIdFlag);
        experimentIds.addAll(flagValues);
        return experimentIds;
    }

    /**
     * The ping record is sent only after the service call succeeds, and only when the ping flag is
     * on.
     */
    public final void preconnect() {
        try {
            ServiceConnector connector = (ServiceConnector) this.primary;
            ((PreconnectService) connector.getService()).preconnect(((VersionInfo) this.secondary).versionName);
            AdKey reportKey = AdKeys.PRECONNECT_PING_ENABLED;
            if (((Boolean) AdsSettings.current.flagStore.read(reportKey)).booleanValue()) {
                EventRecord record = ((ReporterFactory) this.tertiary).create();
                record.put("action", "ptard");
                record.put("ptard", "l");
                record.send();
                return;
            }
        } catch (NullPointerException | RemoteException e) {
            // Both a null dereference and a remote failure are reported only when error reporting
            // is enabled; otherwise the failure is dropped and the method returns normally.
            AdKey errorKey = AdKeys.PRECONNECT_ERROR_REPORTING;
            if (((Boolean) AdsSettings.current.flagStore.read(errorKey)).booleanValue()) {
                AdsRegistry.instance.errorReporter.report("Preconnect Local", e);
            }
        }

    }

    /**
     * When the flag is on, a creator from the lite SDK binder is preferred, and the given extras
     * are used if the binder is absent, throws or returns null.
     */
    public final void setAdapterCreator(AdExtras adExtras) {
        AtomicReference creatorRef = (AtomicReference) this.tertiary;
        if ((Boolean) AdFlags.adapterCreatorEnabled.get()) {
            SdkInfoBinder sdkInfo = (SdkInfoBinder) this.secondary;
            AdExtras adapterCreator;

            if (sdkInfo != null) {
                try {
                    adapterCreator = sdkInfo.getAdapterCreator();
                } catch (RemoteException e) {
                    adapterCreator = null;
                }
            } else {
                adapterCreator = null;
            }

            if (adapterCreator == null) {
                adapterCreator = adExtras;
            }

            // The loop exits once the swap succeeds or the reference already holds a value, so
            // only the first creator stored is kept and later calls change nothing.
            while (!creatorRef.compareAndSet(null, adapterCreator) && creatorRef.get() == null) {
            }

        } else {
            while (!creatorRef.compareAndSet(null, adExtras) && creatorRef.get() == null) {
            }

        }
    }

    /**
     * Synchronized and reentrant on this holder, so a factory may call back into the registry
     * while it builds its loader on the same thread.
     */
    public final synchronized ModelLoader buildModelLoader(Class<?> modelClass, Class<?> dataClass) {
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entries = (ArrayList) this.primary;
            int size = entries.size();
            boolean skipped = false;

            for (int index = 0; index < size; ++index) {
                LoaderEntry entry = (LoaderEntry) entries.get(index);
                // An entry already in the guard set is being built further up the stack; it is
                // skipped, and skipped records that fact for the empty-result case.
                if (((HashSet) this.secondary).contains(entry)) {
                    skipped = true;
                } else if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    // Guard against recursion while the factory builds its loader
                    ((HashSet) this.secondary).add(entry);
                    loaders.add(entry.factory.build(this));
                    ((HashSet) this.secondary).remove(entry);
                }
            }

            // Two or more matches are combined into one MultiLoader, a single match is returned as
            // is, and a call where every match was skipped gets the shared empty loader instead of
            // an exception.
            if (loaders.size() > 1) {
                return new MultiLoader(loaders, (FilterList) this.tertiary, (byte) 2);
            } else if (loaders.size() == 1) {
                return (ModelLoader) loaders.get(0);
            } else if (skipped) {
                return emptyValue;
            } else {
                // Only when no entry matched and none was skipped does the lookup fail with an
                // exception.
                throw new NoLoaderException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
        } catch (Throwable throwable) {
            ((HashSet) this.secondary).clear();
            // The whole guard set is cleared before rethrowing, so entries left over from an
            // aborted build do not block later lookups.
            throw throwable;
        }
    }

    /**
     * Matches on the model class only and returns every match as a separate loader, in
     * registration order; skipped entries leave no trace in the result.
     */
    public final synchronized ArrayList getAllModelLoaders(Class<?> modelClass) {
        try {
            ArrayList loaders = new ArrayList();
            ArrayList entries = (ArrayList) this.primary;
            int size = entries.size();

            for (int index = 0; index < size; ++index) {
                LoaderEntry entry = (LoaderEntry) entries.get(index);
                if (!((HashSet) this.secondary).contains(entry) && entry.modelClass.isAssignableFrom(modelClass)) {
                    ((HashSet) this.secondary).add(entry);
                    loaders.add(entry.factory.build(this));
                    ((HashSet) this.secondary).remove(entry);
                }
            }

            return loaders;
        } catch (Throwable throwable) {
            ((HashSet) this.secondary).clear();
            throw throwable;
        }
    }

    @Override
    public final void showInterstitial(boolean immersive, Context context, ShowListener listener) throws AdShowException {
        try {
            // Immersive mode is set on the adapter holder before either show path runs.
            InterstitialAdapter holder = (InterstitialAdapter) ((AdapterWrapper) this.primary).adapterHolder;
            holder.setImmersiveMode(immersive);
            MediationAdapter ad = holder.adapter;
            int currentVersion = ((VersionInfo) ((AdapterConfig) this.tertiary).versionInfo).versionCode;
            AdKey minVersionKey = AdKeys.CONTEXT_SHOW_MIN_VERSION;
            // Adapters below the minimum version from the flag store use the no-argument show, and
            // the rest receive the context wrapped in an object.
            if (currentVersion < ((Integer) AdsSettings.current.flagStore.read(minVersionKey)).intValue()) {
                try {
                    ad.showInterstitial();
                } catch (Throwable throwable) {
                    throw new AdapterException(throwable);
                }
            } else {
                try {
                    ad.showWithContext(new WrappedObject(context));
                } catch (Throwable throwable) {
                    throw new AdapterException(throwable);
                }
            }
        } catch (AdapterException ex) {
            AdLogger.logError("Cannot show interstitial.");
            // Any throwable from the adapter ends up as the cause of the AdShowException, after
            // the error is logged once.
            throw new AdShowException(ex.getCause());
        }
    }

    public final boolean showNotification() {
        // A message flagged as no-UI returns true at once, so it counts as handled and no
        // notification is built.
        if (((MessageData) this.tertiary).getBoolean("gcm.n.noui")) {
            return true;
        }

        Context service = (FirebaseMessagingService) this.secondary;

        foregroundCheck:
        {
            // The foreground check is skipped while the keyguard is locked, so a notification is
            // shown even if this process is in the foreground.
            if (!((KeyguardManager) service.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {

                int myPid = android.os.Process.myPid();

                List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service.getSystemService("activity")).getRunningAppProcesses();

                if (processes != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                    ActivityManager.RunningAppProcessInfo processInfo;
                    do {
                        if (!iterator.hasNext()) {
                            break foregroundCheck;
                        }
                        processInfo = iterator.next();
                    } while (processInfo.pid != myPid);

                    // App is in the foreground; let it handle the message itself
                    if (processInfo.importance == 100) {
                        return false;
                    }
                }
            }
        }

        String imageUrl = ((MessageData) this.tertiary).getString("gcm.n.image");
        ImageDownload download;
        // A missing or malformed image URL only drops the image, and the notification is still
        // shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                download = null;
            }
        } else {
            download = null;
        }

        if (download != null) {
            ExecutorService executor = (ExecutorService) this.primary;
            TaskSource taskSource = new TaskSource();
            ImageDownload pending = download;
            // The download starts before the notification is built, so fetching overlaps with
            // building.
            download.future = executor.submit(() -> pending.fetch(taskSource));
            download.task = taskSource.task;
        }

        EventRecord record = NotificationFactory.create((FirebaseMessagingService) this.secondary, (MessageData) this.tertiary);
        NotificationBuilder builder = (NotificationBuilder) record.builder;
        if (download != null) {
            try {
                AsyncResult task = download.task;
                Checks.checkNotNull(task);
                // Waits at most 5 seconds for the image. On success it becomes the large icon and
                // big picture, with the large icon cleared in the expanded view.
                Bitmap bitmap = (Bitmap) TaskAwait.await(task, 5L, TimeUnit.SECONDS);
                builder.setLargeIcon(bitmap);
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon((Bitmap) null));
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                download.close();
                // Restores the interrupt flag after closing the download, so callers further up
                // can still see the interrupt.
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                download.close();
            }
        }

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }

        NotificationManager manager = (NotificationManager) ((FirebaseMessagingService) this.secondary).getSystemService("notification");

        // Every notification uses id 0 with the tag from the factory, so a new message with the
        // same tag replaces the shown one.
        manager.notify((String) record.tag, 0, ((NotificationBuilder) record.builder).build());
        return true;
    }

    @Override
    public final void touch() {
        ((CallImpl) this.tertiary).observer.getClass();
    }

    /**
     * Main thread only. The listener's remote failure is logged and never reaches the caller.
     */
    public final void reportAdLoadError(AdLoadError error) {
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.payload;
        String domain = (String) error.output;
        int codeLength = String.valueOf(code).length();
        int messageLength = String.valueOf(message).length();

        int domainLength = String.valueOf(domain).length();
        // 71 is the length of the first literal (55) plus ". ErrorMessage: " (16), and 15 is the
        // length of ". ErrorDomain: ".
        StringBuilder builder = new StringBuilder(codeLength + 71 + messageLength + 15 + domainLength);

        builder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        builder.append(code);
        builder.append(". ErrorMessage: ");
        builder.append(message);
        builder.append(". ErrorDomain: ");
        builder.append(domain);
        AdLogger.logDebug(builder.toString());

        try {
            AdListenerBinder listener = (AdListenerBinder) this.primary;
            listener.onAdFailedToLoadWithError(error.buildErrorInfo());
        } catch (RemoteException e) {
            AdLogger.logRemoteFailure("#007 Could not call remote method.", e);
        }

    }

    /**
     * Same as reportAdLoadError: checks the main thread, logs code, message and domain, and
     * forwards the error info to the listener in primary.
     */
    public final void reportAdLoadErrorAgain(AdLoadError error) {
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.payload;
        String domain = (String) error.output;
        int codeLength = String.valueOf(code).length();
        int messageLength = String.valueOf(message).length();

        int domainLength = String.valueOf(domain).length();
        StringBuilder builder = new StringBuilder(codeLength + 71 + messageLength + 15 + domainLength);

        builder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        builder.append(code);
        builder.append(". ErrorMessage: ");
        builder.append(message);
        builder.append(". ErrorDomain: ");
        builder.append(domain);
        AdLogger.logDebug(builder.toString());

        try {
            AdListenerBinder listener = (AdListenerBinder) this.primary;
            listener.onAdFailedToLoadWithError(error.buildErrorInfo());
        } catch (RemoteException e) {
            AdLogger.logRemoteFailure("#007 Could not call remote method.", e);
        }

    }

    /**
     * Same steps as reportAdLoadError again, with the same buffer sizing and the same swallowing
     * of remote failures.
     */
    public final void reportAdLoadErrorRetry(AdLoadError error) {
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        int code = error.code;
        String message = (String) error.payload;
        String domain = (String) error.output;
        int codeLength = String.valueOf(code).length();
        int messageLength = String.valueOf(message).length();

        int domainLength = String.valueOf(domain).length();
        StringBuilder builder = new StringBuilder(codeLength + 71 + messageLength + 15 + domainLength);

        builder.append("Adapter called onAdFailedToLoad with error. ErrorCode: ");
        builder.append(code);
        builder.append(". ErrorMessage: ");
        builder.append(message);
        builder.append(". ErrorDomain: ");
        builder.append(domain);
        AdLogger.logDebug(builder.toString());

        try {
            AdListenerBinder listener = (AdListenerBinder) this.primary;
            listener.onAdFailedToLoadWithError(error.buildErrorInfo());
        } catch (RemoteException e) {
            AdLogger.logRemoteFailure("#007 Could not call remote method.", e);
        }

    }

    @Override
    public final void onEnd(String status, String message, JSONObject data) {
        String billingMode = (String) this.secondary;
        ItemBillingPlan billingPlan = (ItemBillingPlan) this.primary;
        UpgradeActivity activity = (UpgradeActivity) this.tertiary;

        activity.checkoutInProgress = false;

        if (activity.isFinishing()) {
            return;
        }

        activity.progressBar.setVisibility(View.GONE);

        // Success needs status "1" and a data object. Missing plan name, amount or currency fields
        // fall back to the local plan's values for the order title.
        if ("1".equals(status) && data != null) {
            activity.orderRef = data.optString("ref", "");

            activity.checkoutUrl = data.optString("checkout_url", "");

            activity.payPageUrl = data.optString("pay_page", "");

            activity.orderTitle = activity.getString(R.string.upgrade_order_for, data.optString("plan_name", billingPlan.getName()), data.optString("amount", billingPlan.getPrice()), data.optString("currency", billingPlan.getCurrency()));

            // Manual mode shows the manual panel and starts polling, while auto mode also opens
            // the checkout URL after polling starts.
            if ("manual".equals(billingMode)) {
                activity.orderMode = "manual";

                activity.showManualPanel();

                activity.schedulePolling();
                return;
            }

            activity.orderMode = "auto";

            activity.showOrderPanel();

            activity.setOrderMessage(activity.getString(R.string.upgrade_order_started));

            activity.schedulePolling();

            activity.openPayPage(activity.checkoutUrl);
            return;
        }

        // On failure outside manual mode a long toast shows the server message, or the
        // not-available string when the message is null or empty.
        if (!"manual".equals(billingMode)) {
            Toast.makeText(activity, message == null || message.isEmpty() ? activity.getString(R.string.upgrade_not_available) : message, Toast.LENGTH_LONG).show();
            return;
        }

        // In manual mode a failure still opens the manual panel, and any non-empty message appears
        // as a short toast.
        activity.orderMode = "manual";

        activity.showManualPanel();

        if (message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart() {
        ((UpgradeActivity) this.tertiary).progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onMessagesAvailable(MessageProducer producer) {
        CallImpl call = (CallImpl) this.tertiary;
        TraceScope.begin();

        try {
            TraceScope.link();
            TraceScope.mark();
            call.callExecutor.execute(new ListenerTask(this, producer));
        } catch (Throwable e) {
            try {
                TraceScope.current.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }

        TraceScope.current.getClass();
    }

    public final void configurePlayback() {
        MediaFeatureController mediaSession = (MediaFeatureController) this.primary;

        // Does nothing when no media session controller is set.
        if (mediaSession != null) {
            PlaybackSession topicOperation = (PlaybackSession) this.tertiary;
            int streamType = topicOperation.audioConfig.streamType;
            MediaSessionHolder target = (MediaSessionHolder) mediaSession.target;
            target.getClass();
            AudioAttributes.Builder topicQueue = new AudioAttributes.Builder();
            topicQueue.setLegacyStreamType(streamType);
            // The session plays locally with attributes built only from the legacy stream type of
            // the playback's audio config.
            target.session.setPlaybackToLocal(topicQueue.build());
            // Cleared only after the session is updated; with no controller, secondary keeps its
            // value.
            this.secondary = null;
        }
    }

    /**
     * Always reports error code 0 through the older listener method that takes no message or
     * domain.
     */
    public final void notifyAdLoadFailed() {
        Checks.checkMainThread("#008 Must be called on the main UI thread.");
        int length = String.valueOf(0).length();

        // 44 covers "Adapter called onAdFailedToLoad with error " (43) plus the closing period;
        // the code's digits add the rest.
        StringBuilder builder = new StringBuilder(length + 44);

        builder.append("Adapter called onAdFailedToLoad with error ");
        builder.append(0);
        builder.append(".");
        AdLogger.logDebug(builder.toString());

        try {
            AdListenerBinder listener = (AdListenerBinder) this.primary;
            listener.onAdFailedToLoad(0);
        } catch (RemoteException e) {
            AdLogger.logRemoteFailure("#007 Could not call remote method.", e);
        }

    }

    @Override
    public final int findSegmentIndex(long timeUs) {
        long[] longArray = (long[]) this.tertiary;
        int index = ArrayUtil.binarySearchCeil(longArray, timeUs, false);
        if (index < longArray.length) {
            return index;
        } else {
            return -1;
        }
    }

    @Override
    public final long getTimeAt(int index) {
        long[] longArray = (long[]) this.tertiary;
        boolean isValidIndex = index >= 0;
        ArgChecks.checkArgument(isValidIndex);
        boolean isIndexInRange = index < longArray.length;
        ArgChecks.checkArgument(isIndexInRange);
        return longArray[index];
    }

    @Override
    public final int size() {
        return ((long[]) this.tertiary).length;
    }

    @Override
    public final void replaceWithPlaceholder(Object object) {
        View button = (View) object;
        ViewGroup parent = (ViewGroup) this.secondary;
        View placeholder = (View) this.primary;
        ViewGroup.LayoutParams layoutParams = placeholder.getLayoutParams();
        if (layoutParams != null) {
            button.setId(R.id.exo_media_route_button_placeholder);
            button.setLayoutParams(layoutParams);
            int index = parent.indexOfChild(placeholder);
            parent.removeView(placeholder);
            parent.addView(button, index);
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
            button.setAlpha(1f);
        } else {
            // A placeholder without layout params leaves the view tree unchanged.
            CommonUtils.throwIllegalState("The media route button placeholder missing layout params.");
        }

    }

    @Override
    public final void executeWithTracing(StatusError status, StreamAttributes attributes, Output trailers) {
        TraceScope.begin();

        try {
            TraceScope.link();
            finishCall(status, trailers);
        } catch (Throwable e) {
            try {
                TraceScope.current.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }

        TraceScope.current.getClass();
    }

    @Override
    public final void onHeadersReceived(Output headers) {
        CallImpl call = (CallImpl) this.tertiary;
        TraceScope.begin();

        try {
            TraceScope.link();
            TraceScope.mark();
            call.callExecutor.execute(new ListenerTask(this, headers));
        } catch (Throwable e) {
            try {
                TraceScope.current.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }

        TraceScope.current.getClass();
    }

    /**
     * Returns each compatible data class once, in registration order, even when several entries
     * share it.
     */
    public final synchronized ArrayList getRegisteredModels(Class<?> modelClass) {
        ArrayList dataClasses = new ArrayList();
        ArrayList entries = (ArrayList) this.primary;
        int size = entries.size();

        for (int index = 0; index < size; ++index) {
            LoaderEntry entry = (LoaderEntry) entries.get(index);
            if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                dataClasses.add(entry.dataClass);
            }
        }

        return dataClasses;
    }

    /**
     * An event is current when start + offset <= now < end + offset, in seconds. With start 1000,
     * end 2000 and offset 3600 it is current for now from 4600 up to 5599.
     */
    public final EpgEvent fetchCachedValue(String channelId, long offset) {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        EpgEvent result;
        synchronized (this) {
            EpgEvent cached = (EpgEvent) ((HashMap) this.primary).get(channelId);
            if (cached != null && cached.endTime + offset > nowSeconds && cached.startTime + offset <= nowSeconds) {
                return cached;
            }

            // Skip channels whose last lookup failed within the past 5 minutes
            Long failedAt = (Long) ((HashMap) this.secondary).get(channelId);
            result = null;
            if (failedAt != null && System.currentTimeMillis() - failedAt < 300000L) {
                return null;
            }
        }

        // With all three permits taken the call returns null at once instead of waiting.
        if (!((Semaphore) this.tertiary).tryAcquire()) {
            return null;
        }

        fetch:
        {
            EpgEvent fetched;
            long startTime;
            try {
                try {
                    // The fetch runs outside the holder lock, so other lookups are not blocked
                    // while it waits.
                    fetched = TaggedDispatcher.findCurrentProgram(channelId);
                    synchronized (this) {
                        if (fetched == null) {
                            ((HashMap) this.secondary).put(channelId, System.currentTimeMillis());
                            break fetch;
                        }
                        ((HashMap) this.primary).put(channelId, fetched);
                        ((HashMap) this.secondary).remove(channelId);
                    }

                    // A fetched event is cached even when it has already ended at this offset, but
                    // in that case null is returned.
                    if (fetched.endTime + offset <= nowSeconds) {
                        break fetch;
                    }
                    startTime = fetched.startTime;
                } catch (Exception e) {
                    synchronized (this) {
                        ((HashMap) this.secondary).put(channelId, System.currentTimeMillis());
                    }
                    break fetch;
                }
            } catch (Throwable throwable) {
                ((Semaphore) this.tertiary).release();
                // Covers errors the inner catch does not handle, so the permit is released on
                // every exit path.
                throw throwable;
            }

            // An event that has not yet started at this offset is cached but not returned.
            if (startTime + offset <= nowSeconds) {
                result = fetched;
            }
        }

        ((Semaphore) this.tertiary).release();
        return result;
    }

    /**
     * Reads only the cache and never fetches or touches the failure map; the window test is the
     * same as in fetchCachedValue.
     */
    public final synchronized EpgEvent getCachedValue(String channelId, long offset) {
        EpgEvent cached = (EpgEvent) ((HashMap) this.primary).get(channelId);

        if (cached == null) {
            return null;
        }

        long nowSeconds = System.currentTimeMillis() / 1000L;

        return cached.endTime + offset <= nowSeconds || cached.startTime + offset > nowSeconds ? null : cached;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.type) {
            case 17:
                // The constructor clones the cloned primary again to make the copy's secondary, so
                // secondary starts equal to primary rather than to this holder's secondary.
                VariantHolder copy = new VariantHolder(((ValueEntry) this.primary).clone());

                ArrayList entries = (ArrayList) this.tertiary;
                int size = entries.size();

                // Every list entry is cloned, so edits through the copy do not reach this holder's
                // entries.
                for (int index = 0; index < size; ++index) {
                    ValueEntry entry = (ValueEntry) entries.get(index);
                    ((ArrayList) copy.tertiary).add(entry.clone());
                }

                return copy;

            default:
                return super.clone();

        }
    }

    @Override
    public final List getCuesAt(long timeUs) {
        List cuesTexts = (List) this.primary;
        ArrayList collectedCues = new ArrayList();
        ArrayList sortedSubtitles = new ArrayList();

        for (int index = 0; index < cuesTexts.size(); ++index) {
            long[] offsets = (long[]) this.secondary;
            if (offsets[index << 1] <= timeUs) {
                int endIndex = (index << 1) + 1;
                if (timeUs < offsets[endIndex]) {
                    CueWithTiming subtitle = (CueWithTiming) cuesTexts.get(index);
                    SubtitleCue cue = subtitle.cue;
                    // Cues without an explicit line position are stacked afterwards
                    if (cue.line == -3.4028235E38F) {
                        sortedSubtitles.add(subtitle);
                    } else {
                        collectedCues.add(cue);
                    }
                }
            }
        }

        // Cues without a set line are sorted before numbering, so their stacking order comes from
        // the comparator and not from their list order.
        Collections.sort(sortedSubtitles, new NotificationComparator((byte) 19));

        for (int position = 0; position < sortedSubtitles.size(); ++position) {
            CueBuilder builder = ((CueWithTiming) sortedSubtitles.get(position)).cue.buildUpon();
            // Gives the sorted cues the line numbers -1, -2, -3 and so on, with line type 1, in
            // sorted order.
            builder.line = -1 - position;
            builder.lineType = 1;
            collectedCues.add(builder.build());
        }

        return collectedCues;
    }

    @Override
    public final void releasePermissions() {
    }

    @Override
    public final Object getContent() {
        return null;
    }

    @Override
    public final AdDelegateInfo getDelegate() {
        return (AdDelegateInfo) this.secondary;
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) this.primary;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final void hideView(Throwable throwable) {
        ((View) this.primary).setVisibility(View.GONE);
    }

    @Override
    public final AdDelegate createDelegate() {
        Application application = (Application) ((ApplicationModule) this.primary).target;
        ConfigStore configStore = (ConfigStore) ((InstanceProvider) this.secondary).get();
        TaskQueue taskQueue = (TaskQueue) ((InstanceProvider) this.tertiary).get();
        TaskRunner runner = SchedulerPool.backgroundRunner;
        InjectChecks.checkNotNull(runner);
        return new AdDelegate(application, configStore, taskQueue, runner, (byte) 13, false);
    }

}
