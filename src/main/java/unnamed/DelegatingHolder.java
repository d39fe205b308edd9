/*
 * Gives one class many unrelated jobs. Each method casts the shared primary and secondary slots to
 * the types it needs, and the kind byte chooses the branch in toString, flushPendingUris and some
 * constructors. Audio-output calls go to a wrapped Client, and the reported position is adjusted
 * by offset state kept in secondary. Other methods handle trigger-URI registration results with
 * retry and backoff, keep an int position map with span items that shift on insert and remove,
 * cache hex digest keys, and control a wake lock. Others build a consent request, dispatch JSON
 * events and query audio offload support. A holder must be built with the constructor that fills
 * the slots with the types its callers will cast to; otherwise the first call fails with
 * ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Animation;

import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import lantevik.streambox.interfaces.UnlockListener;
import lantevik.streambox.item.ItemUnlock;

import org.json.JSONException;
import org.json.JSONObject;

public class DelegatingHolder implements AudioOutput, ResultListener, MatchableResult, TriggerCallback, UnlockListener, SpanProcessor, RemoteCall, AdapterInitializer, TaskContinuation, CancellationListener {

    /**
     * Second slot, whose type depends on the holder's role: offset state for audio output, a
     * TriggerManager for trigger callbacks, the SpanItem list for the position map, a cached
     * Boolean for offload checks, or the WakeLock once it has been created.
     */
    public Object secondary;
    /**
     * Set once by the constructor. toString branches on 10 and 14, and flushPendingUris branches
     * on 17; the byte and Context constructors also branch on it.
     */
    public final byte kind;
    /**
     * First slot. For example it holds the wrapped Client, the int position map, the BoundedCache,
     * a Context or a JsEventBridge, depending on the constructor used.
     */
    public Object primary;

    /**
     * Because of type erasure the cast to T is unchecked, so the original throwable is thrown as
     * is, checked or not, without wrapping. The RuntimeException return type only lets callers
     * write throw rethrowUnchecked(...) so the compiler sees the statement end; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static DelegatingHolder fromSource(ConvertibleSource source) {
        // Stores the source in secondary and its converted form in primary, with kind 0.
        return new DelegatingHolder(source, SourceConverters.a(source.y()), (byte) 0);
    }

    @Override
    public final void A() {
        // While c is true, r() adds no offset to the reported position; s() clears c again.
        ModelClass offsetState = (ModelClass) this.secondary;
        offsetState.c = true;
        ((Client) this.primary).A();
    }

    @Override
    public final void B(EffectConfig effectConfig) {
        ((Client) this.primary).B(effectConfig);
    }

    @Override
    public final boolean C(long j, int i, ByteBuffer byteBuffer) throws OutputWriteException {
        return ((Client) this.primary).C(j, i, byteBuffer);
    }

    @Override
    public final void D(int i) {
        ((Client) this.primary).D(i);
    }

    @Override
    public final ResultData d() {
        return (ResultData) this.secondary;
    }

    @Override
    public final void E(Throwable th) {
        // Failure callback for trigger-URI registration. The URI is in primary and its manager in
        // secondary. The error is sorted into retry-now, backoff or drop; every branch leaves
        // manager.E false.
        TriggerUri triggerUri = (TriggerUri) this.primary;
        TriggerManager manager = (TriggerManager) this.secondary;
        manager.e();
        manager.E = false;
        AppServices services = (AppServices) manager.v;
        FeatureConfig config = services.y;
        EventLogger logger = services.A;

        // 1 = retriable, 2 = retry with backoff, 3 = drop
        int i = 2;
        // Sorting only happens when this flag check passes; otherwise the result stays 2
        // (backoff). A null message also keeps 2.
        if (config.T1(null, FeatureFlags.T0)) {
            String message = th.getMessage();
            manager.J = false;
            if (message != null) {
                // Example: an IllegalStateException whose message contains "Background" gives 1
                // and sets manager.J. A SecurityException whose message does not end in
                // READ_DEVICE_CONFIG gives 3, and anything else gives 2.
                if ((th instanceof IllegalStateException) || message.contains("garbage collected") || th.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if (message.contains("Background")) {
                        manager.J = true;
                    }
                    i = 1;
                } else {
                    i = (th instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG") ? 3 : 2;
                }
            }
        }

        // Shifts 1, 2 and 3 to 0, 1 and anything else, which select the three branches below.
        int i2 = i - 1;
        // Retriable: the URI is queued again and F is reset to 1, but no retry task is scheduled
        // here.
        if (i2 == 0) {
            AppServices.g(logger);
            logger.E.c(EventLogger.O1(services.k().Q1()), EventLogger.O1(th.toString()), "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable");
            manager.F = 1;
            manager.i2().add(triggerUri);
            return;
        } else if (i2 == 1) {
            manager.i2().add(triggerUri);
            if (manager.F > ((Integer) FeatureFlags.w0.a(null)).intValue()) {
                manager.F = 1;
                AppServices.g(logger);
                logger.E.c(EventLogger.O1(services.k().Q1()), EventLogger.O1(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
                return;
            }

            AppServices.g(logger);
            logger.E.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", EventLogger.O1(services.k().Q1()), EventLogger.O1(String.valueOf(manager.F)), EventLogger.O1(th.toString()));
            // F is the delay in seconds and doubles after each scheduled retry. With a limit of 8,
            // retries run after 1, 2, 4 and 8 s; at the next failure F is 16, which is over the
            // limit, so F resets to 1.
            int delaySeconds = manager.F;
            TriggerRetryTask retryTask = manager.G;
            // The retry task is created on first need and then reused. The delay is widened to
            // long before it is multiplied by 1000.
            if (retryTask == null) {
                retryTask = new TriggerRetryTask(manager, services, (byte) 1, false);
                manager.G = retryTask;
            }
            retryTask.b(((long) delaySeconds) * 1000);
            manager.F <<= 1;
            return;
        } else {
            // Drop: the URI's source timestamp is still recorded through flushPendingUris before F
            // is reset and V() is called.
            AppServices.g(logger);
            logger.B.c(EventLogger.O1(services.k().Q1()), th, "registerTriggerAsync failed. Dropping URI. App ID, Throwable");
            flushPendingUris();
            manager.F = 1;
            manager.V();
            return;
        }
    }

    @Override
    public final void f(Object obj) {
        // Success callback: records the URI's source timestamp, resets E and the backoff delay F
        // to 1, logs the URI and calls V().
        TriggerUri triggerUri = (TriggerUri) this.primary;
        TriggerManager manager = (TriggerManager) this.secondary;
        manager.e();
        flushPendingUris();
        manager.E = false;
        manager.F = 1;
        AppServices services = (AppServices) manager.v;
        EventLogger logger = services.A;
        AppServices.g(logger);
        logger.I.b(triggerUri.v, "Successfully registered trigger URI");
        manager.V();
    }

    @Override
    public final boolean G(CharSequence charSequence, int i, int i2, SpanSource source) {
        // When bit 4 of the source flags is set, no span is added, but true is still returned.
        if ((source.c & 4) > 0) {
            return true;
        }
        // The collector is made on the first span: it reuses text that is already Spannable and
        // otherwise copies it into a SpannableString. getResult returns null if no span was ever
        // added.
        if (((SpanCollector) this.primary) == null) {
            this.primary = new SpanCollector(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((SpanFactory) this.secondary).getClass();
        MetadataSpan span = new MetadataSpan(source);
        ((SpanCollector) this.primary).setSpan(span, i, i2, 33);
        return true;
    }

    @Override
    public final boolean match(CharSequence text, int start, int end, MatchState state) {
        // Wraps the match flags in a SpanSource so both entry points share the span logic in G.
        return G(text, start, end, new SpanSource(state.flags));
    }

    @Override
    public final void H(boolean z) {
        ((Client) this.primary).H(z);
    }

    @Override
    public final Object I(PendingResultTask task) {
        // Continuation: failed tasks go back unchanged.
        BundleSender sender = (BundleSender) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        if (!task.j()) {
            return task;
        }
        BaseBundle result = (Bundle) task.h();
        // When the reply bundle has a "google.messenger" entry, the original bundle is sent again
        // through the sender and its result is unwrapped on the inline executor. A null result or
        // a result without that key returns the task as is.
        if (result != null && result.containsKey("google.messenger")) {
            return sender.a(bundle).k(InlineExecutor.x, ResponseUnwrapper.x);
        }
        return task;
    }

    @Override
    public final void J(OutputListener listener) {
        ((Client) this.primary).w.g = listener;
    }

    public final void clear() {
        // Marks every position as unset (-1) but keeps the array and its length; the span item
        // list is dropped.
        int[] iArr = (int[]) this.primary;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.secondary = null;
    }

    @Override
    public final void onError(Throwable th) {
        ((ResultListener) this.secondary).onError(th);
    }

    @Override
    public final void onComplete() {
        ((ResultListener) this.secondary).onComplete();
    }

    @Override
    public final void onResult(ResultHandle handle) {
        ((ResultListener) this.secondary).onResult(handle);
    }

    public final void ensureSize(int i) {
        int i2;
        // Unset entries hold -1.
        int[] iArr = (int[]) this.primary;
        if (iArr == null) {
            // The first allocation has at least 11 entries; for example, i = 3 gives max(3, 10) +
            // 1 = 11.
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.primary = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            // Doubles the length until it is strictly above i. For example, length 11 with i = 30
            // goes 22 then 44, giving 44 entries. When i is already below the length, nothing
            // changes.
            while (true) {
                i2 = length << 1;
                if (i < i2) {
                    break;
                } else {
                    length = i2;
                }
            }

            int[] grown = new int[i2];
            this.primary = grown;
            // Old entries keep their indexes; the new tail is set to -1.
            System.arraycopy(iArr, 0, grown, 0, iArr.length);
            int[] filled = (int[]) this.primary;
            Arrays.fill(filled, iArr.length, filled.length, -1);
        }
    }

    public final OffloadSupport getOffloadSupport(TrackFormat format, PlaybackAttributes attributes) {
        Boolean bool;
        format.getClass();
        int i = format.sampleRate;
        attributes.getClass();
        int i2 = Build.VERSION.SDK_INT;
        // Before API 29, or when the sample rate is unknown (-1), the default d is returned
        // without querying or caching anything.
        if (i2 < 29 || i == -1) {
            return OffloadSupport.d;
        }

        Context context = (Context) this.primary;
        // The variable-rate query runs at most once per holder, and its answer is cached in
        // secondary. A null context caches false.
        Boolean cached = (Boolean) this.secondary;
        if (cached != null) {
            bool = cached;
        } else {
            if (context != null) {
                String parameters = SystemHelpers.C(context).getParameters("offloadVariableRateSupported");
                bool = Boolean.valueOf(parameters != null && parameters.equals("offloadVariableRateSupported=1"));
            } else {
                bool = false;
            }

            this.secondary = bool;
        }

        String str = format.sampleMimeType;
        str.getClass();
        int encoding = MimeEncodings.d(str, format.codecs);
        boolean z = true;
        // d is returned when the format has no known encoding or the device's API level is below
        // what that encoding needs.
        if (encoding == 0 || i2 < EncodingUtil.q(encoding)) {
            return OffloadSupport.d;
        }

        int channelMask = EncodingUtil.r(format.channelCount);
        if (channelMask == 0) {
            return OffloadSupport.d;
        }

        AudioFormat audioFormat;
        // The builder throws IllegalArgumentException for combinations it rejects; those also give
        // d.
        try {
            audioFormat = new AudioFormat.Builder().setSampleRate(i).setChannelMask(channelMask).setEncoding(encoding).build();
        } catch (IllegalArgumentException unused) {
            return OffloadSupport.d;
        }
        if (i2 >= 31) {
            // getPlaybackOffloadSupport returns 0 for not supported, 1 for supported and 2 for
            // gapless supported. The gapless flag b is set only from API 33 on, when the value is
            // 2.
            int offloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.b());
            if (offloadSupport == 0) {
                return OffloadSupport.d;
            }

            FilterOptions options = new FilterOptions();
            if (i2 <= 32 || offloadSupport != 2) {
                z = false;
            }
            options.a = true;
            options.b = z;
            options.c = bool.booleanValue();
            return options.a();
        }

        // Below API 31 only a yes or no is available, so b keeps its default.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.b())) {
            return OffloadSupport.d;
        }

        FilterOptions options = new FilterOptions();
        options.a = true;
        options.c = bool.booleanValue();
        return options.a();
    }

    @Override
    public final void n(boolean z, Context context, AdapterConfig config) throws AdapterException {
        try {
            // A Throwable from f4 is wrapped as a BridgeException. Any BridgeException from the
            // bridge calls is then turned into an AdapterException that carries the inner cause.
            AdapterBridge bridge = (AdapterBridge) ((CallbackHolder) primary).b;
            bridge.b(z);
            try {
                bridge.a.f4(new SessionTarget(context));
            } catch (Throwable th) {
                throw new BridgeException(th);
            }
        } catch (BridgeException bridgeException) {
            throw new AdapterException(bridgeException.getCause());
        }
    }

    @Override
    public final void onStart() {
        ((UnlockDialog) this.secondary).setLoading(true);
    }

    public final String getDigestKey(DigestKey key) {
        String safeKey;
        // The cache is only touched while holding its own lock. The digest itself is computed
        // outside that lock, so two threads that miss on the same key may both compute it and
        // store equal strings.
        synchronized ((BoundedCache) this.primary) {
            safeKey = (String) ((BoundedCache) this.primary).c(key);
        }
        if (safeKey == null) {
            ObjectPool pool = (ObjectPool) this.secondary;
            // The DigestHolder is borrowed from the pool and is given back in the finally block
            // even if hashing throws.
            DigestHolder holder = (DigestHolder) pool.c();
            try {
                key.b(holder.v);
                byte[] digest = holder.v.digest();
                // Hex-encode the digest into the shared buffer
                char[] buffer = HexChars.b;
                synchronized (buffer) {
                    // Each byte becomes two characters: the high nibble picks from HexChars.a at
                    // index 2i, and the low nibble at 2i+1. For example, byte i = 2 fills
                    // buffer[4] and buffer[5]. The buffer is shared, so it is locked while it is
                    // written and copied.
                    for (int i = 0; i < digest.length; i++) {
                        byte value = digest[i];
                        int index = i << 1;
                        char[] digits = HexChars.a;
                        buffer[index] = digits[(value & 0xff) >>> 4];
                        buffer[index + 1] = digits[value & 0xf];
                    }
                    safeKey = new String(buffer);
                }
            } finally {
                pool.z(holder);
            }
        }
        // The key is stored even after a cache hit, which refreshes its entry.
        synchronized ((BoundedCache) this.primary) {
            ((BoundedCache) this.primary).f(key, safeKey);
        }
        return safeKey;
    }

    public final void shiftForInsert(int i, int i2) {
        int i3;
        int[] iArr = (int[]) this.primary;
        // Does nothing when the map was never allocated or i lies past its end.
        if (iArr != null && i < iArr.length) {
            int i4 = i2 + i;
            ensureSize(i4);
            int[] iArr2 = (int[]) this.primary;
            // Moves the entries from i onward right by i2; entries pushed past the end are lost,
            // and the gap is filled with -1. For example, i = 4 and i2 = 2 move entry 4 to 6, and
            // a span item at position 5 becomes 7.
            System.arraycopy(iArr2, i, iArr2, i4, (iArr2.length - i) - i2);
            Arrays.fill((int[]) this.primary, i, i4, -1);
            List list = (ArrayList) this.secondary;
            if (list == null) {
                return;
            }

            for (i3 = list.size() - 1; i3 >= 0; i3--) {
                SpanItem item = (SpanItem) ((ArrayList) this.secondary).get(i3);
                int i5 = item.position;
                if (i5 >= i) {
                    item.position = i5 + i2;
                }
            }
        }
    }

    public final void shiftForRemove(int i, int i2) {
        int[] iArr = (int[]) this.primary;
        if (iArr != null && i < iArr.length) {
            // Entries in [i, i + i2) are overwritten by those after them, and the last i2 slots
            // become -1.
            int i5 = i2 + i;
            ensureSize(i5);
            int[] iArr2 = (int[]) this.primary;
            System.arraycopy(iArr2, i5, iArr2, i, (iArr2.length - i) - i2);
            int[] iArr3 = (int[]) this.primary;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            List list = (ArrayList) this.secondary;
            if (list == null) {
                return;
            }

            // Walks backwards so that removing by index does not skip items. For example, with i =
            // 4 and i2 = 2, an item at 5 is removed and an item at 7 becomes 5.
            for (int i6 = list.size() - 1; i6 >= 0; i6--) {
                SpanItem item = (SpanItem) ((ArrayList) this.secondary).get(i6);
                int i7 = item.position;
                if (i7 >= i) {
                    if (i7 < i5) {
                        ((ArrayList) this.secondary).remove(i6);
                    } else {
                        item.position = i7 - i2;
                    }
                }
            }

        }
    }

    public final SampleSink trackForType(int type) {
        // primary holds track types that run parallel to the ChunkOutput array in secondary; the
        // first matching index wins.
        for (int i = 0; i < ((int[]) this.primary).length; i++) {
            if (type == ((int[]) this.primary)[i]) {
                return ((ChunkOutput[]) this.secondary)[i];
            }
        }
        // An unmatched type does not throw: it is logged and gets a fresh output that discards its
        // samples.
        LogUtil.e("BaseMediaChunkOutput", "Unmatched track of type: " + type);
        return new DiscardingOutput();
    }

    @Override
    public final int o(TrackFormat format) {
        return ((Client) this.primary).o(format);
    }

    @Override
    public final OffloadSupport p(TrackFormat format) {
        return ((Client) this.primary).p(format);
    }

    @Override
    public final void q(int i) {
        ((Client) this.primary).q(i);
    }

    @Override
    public final long r(boolean z) {
        long position = ((Client) this.primary).r(z);
        ModelClass offsetState = (ModelClass) this.secondary;
        // The offset counts only while neither b (set in t for non-raw formats) nor c (set by A,
        // cleared by s) is true.
        long offset = (offsetState.b || offsetState.c) ? 0L : offsetState.a;
        // Long.MIN_VALUE from the client is passed through untouched, as is any position when the
        // offset is 0.
        if (position == Long.MIN_VALUE || offset == 0) {
            return position;
        }
        long sum = offset + position;
        // Saturate on overflow
        if (offset > 0 && sum < position) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, sum);
    }

    public final synchronized void updateWakeLock(boolean z, boolean z2) {
        if (z) {
            // The lock is made only when the first flag is true. If the permission is missing or
            // there is no PowerManager, secondary stays null, so a later call tries again.
            if (((PowerManager.WakeLock) this.secondary) == null) {
                Context context = (Context) this.primary;
                if (context.checkSelfPermission("android.permission.WAKE_LOCK") != 0) {
                    CommonUtils.U("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                    return;
                }
                PowerManager powerManager = (PowerManager) context.getSystemService("power");
                if (powerManager == null) {
                    CommonUtils.U("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                    return;
                }
                // Level 1 is PARTIAL_WAKE_LOCK. The lock is not reference counted, so one release
                // undoes any number of acquire calls.
                PowerManager.WakeLock newLock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager");
                this.secondary = newLock;
                newLock.setReferenceCounted(false);
            }
        }
        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) this.secondary;
        if (wakeLock == null) {
            return;
        }
        // The lock is held only while both flags are true; every other call releases it. If no
        // lock was ever created, the call has no effect.
        if (z && z2) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }

    public final PlayerCreator buildRequest(Activity activity, RequestOptions options) {
        try {
            Context context = (Application) this.primary;
            ArrayList debugDeviceIds = new ArrayList<>();
            Context applicationContext = context.getApplicationContext();
            // Debug mode is on when DeviceChecks.D() holds or this device's ID is in
            // debugDeviceIds.
            int debugMode = !DeviceChecks.D() && !debugDeviceIds.contains(DeviceIds.q(applicationContext)) ? 0 : 1;
            PlayerCreator request = new PlayerCreator(0);
            request.e = Collections.EMPTY_MAP;
            request.i = Collections.EMPTY_LIST;
            BaseBundle metaData = null;
            try {
                // A missing package is ignored and leaves metaData null, which then fails the
                // application-ID check below.
                metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            } catch (PackageManager.NameNotFoundException unused) {
            }

            String string = metaData != null ? metaData.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
            // A missing or empty application-ID meta-data entry aborts the build with RequestError
            // code 3.
            if (TextUtils.isEmpty(string)) {
                throw new RequestError(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
            request.a = string;
            List debugFeatures;
            if (debugMode == 0) {
                debugFeatures = Collections.EMPTY_LIST;
            } else {
                ArrayList features = new ArrayList<>();
                debugFeatures = features;
                features.add(DebugFeature.PREVIEWING_DEBUG_MESSAGES);
            }
            request.i = debugFeatures;
            request.e = ((ParameterSource) this.secondary).a();
            request.optionFlag = Boolean.FALSE;
            request.c = Locale.getDefault().toLanguageTag();
            ValueHolder deviceInfo = new ValueHolder();
            deviceInfo.w = 1;
            int sdkInt = Build.VERSION.SDK_INT;
            deviceInfo.x = sdkInt;
            deviceInfo.v = Build.MODEL;
            deviceInfo.w = 2;
            request.b = deviceInfo;
            Configuration configuration = context.getResources().getConfiguration();
            context.getResources().getConfiguration();
            ScreenInfo screenInfo = new ScreenInfo((byte) 15);
            List cutoutRects = Collections.EMPTY_LIST;
            screenInfo.z = cutoutRects;
            screenInfo.w = configuration.screenWidthDp;
            screenInfo.x = configuration.screenHeightDp;
            screenInfo.y = (double) context.getResources().getDisplayMetrics().density;
            // Cutout rectangles are read only on API 28 and above, through the activity's decor
            // view. A null activity, window, view, insets or cutout leaves the list empty.
            if (sdkInt >= 28) {
                Window window = activity == null ? null : activity.getWindow();
                View view = window == null ? null : window.getDecorView();
                WindowInsets insets = view == null ? null : view.getRootWindowInsets();
                DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                if (cutout != null) {
                    NullChecks.h(cutout);
                    ArrayList rects = new ArrayList<>();
                    cutoutRects = rects;
                    for (Rect rect : cutout.getBoundingRects()) {
                        if (rect != null) {
                            // Maps the edges into CutoutRect fields: left to b, right to c, top to
                            // a, bottom to d. Null rectangles are skipped.
                            CutoutRect cutoutRect = new CutoutRect();
                            cutoutRect.b = rect.left;
                            cutoutRect.c = rect.right;
                            cutoutRect.a = rect.top;
                            cutoutRect.d = rect.bottom;
                            rects.add(cutoutRect);
                        }
                    }
                }
            }
            screenInfo.z = cutoutRects;
            request.f = screenInfo;

            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused) {
            }

            Key appInfo = new Key((byte) 22);
            appInfo.w = context.getPackageName();
            CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            appInfo.x = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // From API 28 the long version code is used; earlier the int versionCode is used.
                // If the package info is missing, y stays unset.
                appInfo.y = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.g = appInfo;
            request.h = new SdkInfo((byte) 11);
            return request;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onEnd(boolean z, ParsedResult result) {
        UnlockDialog dialog = (UnlockDialog) this.secondary;
        // If isGone() is true, the dialog is left in its current loading state.
        if (dialog.isGone()) {
            return;
        }
        dialog.setLoading(false);
        // The parsed result is passed on only when z is true; otherwise null goes with the unlock
        // item.
        dialog.openBuyLink(ParsedResult.c(z ? result : null, (ItemUnlock) this.primary));
    }

    public final void dispatchError(String str2) {
        try {
            // The action name comes from secondary. When no bridge is held, the event is dropped.
            JSONObject payload = new JSONObject().put("message", str2).put("action", (String) this.secondary);
            JsEventBridge dispatcher = (JsEventBridge) this.primary;
            if (dispatcher != null) {
                dispatcher.b("onError", payload);
            }

        } catch (JSONException e) {
            ConnectionUtils.X("Error occurred while dispatching error event.", e);

        }
    }

    public final void dispatchSizeChanged(int i, int i2, int i3, int i4) {
        try {
            JSONObject payload = new JSONObject().put("x", i).put("y", i2).put("width", i3).put("height", i4);
            JsEventBridge bridge = (JsEventBridge) this.primary;
            bridge.b("onSizeChanged", payload);

        } catch (JSONException e) {
            ConnectionUtils.X("Error occurred while dispatching size change.", e);

        }
    }

    public final void dispatchStateChanged(String str) {
        try {
            JSONObject payload = new JSONObject().put("state", str);
            JsEventBridge bridge = (JsEventBridge) this.primary;
            bridge.b("onStateChanged", payload);

        } catch (JSONException e) {
            ConnectionUtils.X("Error occurred while dispatching state change.", e);

        }
    }

    public final void dispatchScreenInfoChanged(int i, int i2, int i3, int i4, float f, int i5) {
        try {
            // JSONObject.put rejects a NaN or infinite density with JSONException, which is logged
            // here instead of being thrown.
            JSONObject payload = new JSONObject().put("width", i).put("height", i2).put("maxSizeWidth", i3).put("maxSizeHeight", i4).put("density", f).put("rotation", i5);
            JsEventBridge bridge = (JsEventBridge) this.primary;
            bridge.b("onScreenInfoChanged", payload);

        } catch (JSONException e) {
            ConnectionUtils.X("Error occurred while obtaining screen information.", e);

        }
    }

    @Override
    public final void flushPendingUris() {
        // Kind 17 rejects the deferred result and releases the lock; every other kind records
        // trigger-URI timestamps.
        switch (this.kind) {
            case 17:
                ConnectionUtils.G("callJs > getEngine: Promise rejected");
                StatusMessage rejection = new StatusMessage("Unable to obtain a JavascriptEngine.");
                ((DeferredResult) this.primary).setException(rejection);
                ((LockReleaser) this.secondary).release();
                return;
            default:
                AppServices services = (AppServices) ((TriggerManager) this.secondary).v;
                TriggerStore store = services.z;
                AppServices.e(store);
                // Maps a URI source to its last timestamp. This URI's source x gets timestamp w,
                // and an existing entry for that source is overwritten.
                SparseArray<Long> sources = store.Q1();
                TriggerUri triggerUri = (TriggerUri) this.primary;
                sources.put(triggerUri.x, triggerUri.w);

                TriggerStore targetStore = services.z;
                AppServices.e(targetStore);
                // Writes the map as two parallel arrays in SparseArray key order, so keys[i] pairs
                // with timestamps[i].
                int[] keys = new int[sources.size()];
                long[] timestamps = new long[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    keys[i] = sources.keyAt(i);
                    timestamps[i] = sources.valueAt(i).longValue();
                }
                Bundle bundle = new Bundle();
                bundle.putIntArray("uriSources", keys);
                bundle.putLongArray("uriTimestamps", timestamps);
                targetStore.J.r(bundle);
        }
    }

    @Override
    public final void g(Cancellable ft) {
        // Hands the cancelled task to CancellationHelper together with the held target.
        CancellationHelper.d((CancellationTarget) this.primary, ft);
    }

    @Override
    public final Object getResult() {
        return (SpanCollector) this.primary;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParams params) {
        ((Client) this.primary).setPlaybackParameters(params);
    }

    @Override
    public final PlaybackParams getPlaybackParameters() {
        // Reads the client's S field directly instead of calling a method.
        return ((Client) this.primary).S;
    }

    @Override
    public final void k(int i) {
        ((Client) this.primary).k(i);
    }

    @Override
    public final void m(int i, int i2) {
        ((Client) this.primary).m(i, i2);
    }

    @Override
    public final boolean j() {
        return ((Client) this.primary).j();
    }

    @Override
    public final boolean supportsFormat(TrackFormat format) {
        return ((Client) this.primary).supportsFormat(format);
    }

    @Override
    public final long l() {
        return ((Client) this.primary).l();
    }

    @Override
    public final void t(TrackFormat format, int[] iArr) throws OutputConfigException {
        ModelClass offsetState = (ModelClass) this.secondary;
        String str = format.sampleMimeType;
        // Any non-null MIME type other than audio/raw sets b, which turns off the position offset
        // in r(). The flag is set before the client is configured.
        offsetState.b = str != null && !"audio/raw".equals(str);
        ((Client) this.primary).t(format, iArr);
    }

    @Override
    public final void flush() {
        ((Client) this.primary).flush();
    }

    @Override
    public final void b() {
        ((Client) this.primary).b();
    }

    @Override
    public final boolean e() {
        return ((Client) this.primary).e();
    }

    @Override
    public final void h() {
        ((Client) this.primary).h();
    }

    @Override
    public final void i() {
        ((Client) this.primary).i();
    }

    @Override
    public final void u(PlaybackAttributes attributes) {
        ((Client) this.primary).u(attributes);
    }

    @Override
    public final void v(OutputCallback callback) {
        ((Client) this.primary).J = callback;
    }

    @Override
    public final void w(long j) {

    }

    @Override
    public final void reset() {
        ((Client) this.primary).reset();
    }

    @Override
    public final void release() {
        ((Client) this.primary).release();
    }

    @Override
    public final void x() {
        ((Client) this.primary).Z = true;
    }

    @Override
    public final void s() {
        ModelClass offsetState = (ModelClass) this.secondary;
        // Lets r() add the offset again, unless b is set.
        offsetState.c = false;
        ((Client) this.primary).s();
    }

    @Override
    public final void y(float f) {
        ((Client) this.primary).y(f);
    }

    @Override
    public final void z(SessionInfo sh) {
        ((Client) this.primary).I = sh;
    }

    @Override
    public final void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
        ((Client) this.primary).setPreferredDevice(audioDeviceInfo);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        CompletionSink completion = (CompletionSink) obj2;
        DeviceClient client = (DeviceClient) this.primary;
        String str = (String) this.secondary;
        ServiceConnectionBase connection = (DeviceServiceConnection) obj;
        // The check is done with the message "Not connected to device" and passes only when
        // client.a0 is 3.
        SystemHelpers.r("Not connected to device", client.a0 == 3);
        BinderProxy service = (DeviceService) connection.n();
        ParcelableToken token = ConnectionUtils.F();
        Parcel parcel = service.z0();
        parcel.writeString(str);
        ParcelWriter.b(parcel, token);
        // The request goes to the service before the pending slot is checked, so it is sent even
        // when the completion is then refused.
        service.U1(parcel, 5);
        // Only one completion can wait at a time: if one is already stored, the new one fails at
        // once with status 2001.
        synchronized (client.N) {
            if (client.K != null) {
                completion.a(new StatusFailure(new Status(2001, null, null)));
            } else {
                client.K = completion;
            }
        }
    }

    public Set entriesFor(EntrySource source) {
        // Returns an immutable one-element set that pairs the source with Constants.g;
        // extraEntriesFor builds the same thing.
        Registration registration = Constants.g;
        return Collections.singleton(new RegisteredEntry(source, registration));
    }

    public Set extraEntriesFor(EntrySource source) {
        Registration registration = Constants.g;
        return Collections.singleton(new RegisteredEntry(source, registration));
    }

    @Override
    public final String toString() {
        // Only kinds 10 and 14 print their slots; every other kind uses Object's form.
        switch (this.kind) {
            case 10:
                return "Request{url=" + ((RequestUrl) this.primary) + "}";
            case 14:
                return "Bounds{lower=" + ((InsetsValues) this.primary) + " upper=" + ((InsetsValues) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    public DelegatingHolder(byte b, boolean flag) {
        // Both slots stay null.
        this.kind = b;
    }

    public DelegatingHolder(IBinder binder) {
        // Exactly one slot ends up set: primary for a plain messenger, secondary for the compat
        // binder. A RemoteException from getInterfaceDescriptor leaves unchanged through
        // rethrowUnchecked.
        this.kind = 28;
        try {
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
                this.primary = new Messenger(binder);
                this.secondary = null;
            } else {
                if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                    // An unknown descriptor is logged and reported, and construction does not
                    // complete.
                    Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
                    ErrorReporter.f();
                    throw null;
                }
                this.secondary = new CompatMessengerBinder(binder);
                this.primary = null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Mind the order: the first argument goes to secondary and the second to primary.
     */
    public DelegatingHolder(Object secondaryValue, Object primaryValue, byte b) {
        this.kind = b;
        this.secondary = secondaryValue;
        this.primary = primaryValue;
    }

    /**
     * The first argument is ignored; the next two fill primary and then secondary.
     */
    public DelegatingHolder(Object ignored, Object primaryValue, Object secondaryValue, byte b) {
        this.kind = b;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    public DelegatingHolder(byte b, Object primaryValue, Object secondaryValue, boolean flag) {
        this.kind = b;
        this.primary = primaryValue;
        this.secondary = secondaryValue;
    }

    public DelegatingHolder(byte b) {
        this.kind = b;
        // Kind 15 sets up a 512-byte stream with a DataOutputStream writing into it. Every other
        // kind sets up the 1000-entry cache and a pool of 10 digest holders that getDigestKey
        // needs.
        switch (b) {
            case 15:
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            default:
                this.primary = new BoundedCache(1000L, (byte) 0);
                this.secondary = PoolFactory.r(10, new DigestFactory((byte) 8));
                return;
        }
    }

    public DelegatingHolder(RequestDraft draft) {
        this.kind = 10;
        // Kind 10: the URL goes to primary, and the header builder is null-checked and wrapped
        // into a HeaderSet.
        this.primary = (RequestUrl) draft.w;
        HeaderBuilder headers = (HeaderBuilder) draft.x;
        headers.getClass();
        this.secondary = new HeaderSet(headers);
    }

    public DelegatingHolder(CallStatus status, Object value) {
        this.kind = 7;
        // Kind 7: the status is checked through CommonUtils.l under the name "status"; the value
        // may be anything.
        CommonUtils.l(status, "status");
        this.primary = status;
        this.secondary = value;
    }

    public DelegatingHolder(Context context, byte b) {
        this.kind = b;
        // Kind 23 keeps the Context as given; other kinds keep its application context, and null
        // stays null.
        switch (b) {
            case 23:
                this.primary = context;
                return;
            default:
                this.primary = context == null ? null : context.getApplicationContext();
                return;
        }
    }

    public DelegatingHolder(Animation animation) {
        // Kind 6 holds exactly one animation: an Animation in primary here, or an Animator in
        // secondary in the next constructor.
        this.kind = 6;
        this.primary = animation;
        this.secondary = null;
    }

    public DelegatingHolder(Animator animator) {
        this.kind = 6;
        this.primary = null;
        this.secondary = animator;
    }

    public DelegatingHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 14;
        // Kind 14 converts both bounds, which toString prints as lower and upper.
        this.primary = InsetsValues.d(bounds.getLowerBound());
        this.secondary = InsetsValues.d(bounds.getUpperBound());
    }

    public DelegatingHolder(ComponentOwner owner) {
        // Kind 1: only secondary is set.
        this.kind = 1;
        this.secondary = owner;
    }

    /** The observers of an ad's events, as configured. */
    public final Set createObserverSet(ObserverConfig config) {
        // Returns the config's own set reference, not a copy.
        return config.observers;
    }

}
