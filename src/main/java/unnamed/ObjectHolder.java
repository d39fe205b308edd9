/*
 * Bundles many small, unrelated adapters into one class. Each instance carries a role tag and two
 * object slots, and every method casts those slots to the types its role needs. The constructors
 * set the tag and fill the slots. Some of them build the slot contents themselves: a byte reader,
 * a not-found latch, a linked list head with its map, or a synchronized callback set. The methods
 * then read or mutate those slots. A method called on a holder built for another role fails with
 * ClassCastException, so callers must stick to the methods that match the constructor they used;
 * the tag itself only changes behaviour in toString.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.session.MediaController;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.nemosofts.material.Toasty;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.z4iptv.player.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lantevik.streambox.activity.CustomerProfileActivity;
import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.item.ItemVideoDownload;

public final class ObjectHolder implements ByteEncoder, CustomerResultListener, ResultProvider, ValueReceiver, ExtractorOutput2, ResultCallback, StateObserver, WindowInsetsListener, FrameSink, BufferListener, EventSink, AdapterInitializer, SeekHandler, CompletionCallback, Closeable2 {
    /**
     * Role tag set by each constructor; toString is its only reader, and only tag 7 produces a
     * custom string.
     */
    public final byte type;
    /**
     * Not final because getVolleyCacheDir fills it lazily on first use.
     */
    public Object primary;
    public final Object secondary;

    /**
     * Slot order here is reversed: the first object goes to secondary and the second to primary,
     * unlike the constructor below.
     */
    public ObjectHolder(byte b, Object obj, Object obj2, boolean z) {
        this.type = b;
        this.secondary = obj;
        this.primary = obj2;
    }

    public ObjectHolder(Object obj, Object obj2, byte b) {
        this.type = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Receiver encodeToBytes(int i, byte[] bArr, int i2) {
        byte[] c = LocaleCharsetConverter.convertToUtf8(0, i2, (String) this.secondary, bArr);
        ByteEncoder byteEncoder = (ByteEncoder) this.primary;
        return c == bArr ? byteEncoder.encodeToBytes(0, bArr, i2) : byteEncoder.encodeToBytes(0, c, c.length);
    }

    public final Object decrypt(EncryptedPayload encryptedPayload) throws GeneralSecurityException {
        // The payload bytes and the params' associated data go to the decrypter as they are; its
        // GeneralSecurityException propagates to the caller.
        return ((PayloadDecrypter) this.primary).decrypt(encryptedPayload.getBytes(), ((DecryptionParams) this.secondary).getAssociatedData());
    }

    public final boolean isTrackSelected(int i) {
        // SparseBooleanArray.get returns false for an index never stored, so unknown indices read
        // as not selected.
        return ((FlagSet) this.primary).flags.get(i);
    }

    @Override
    public final void onEvent(String str, int i, String str2, boolean z) {
        // z reports whether the load succeeded: on failure the future completes exceptionally with
        // the code, description and URL, and on success it completes with null.
        ResultFuture resultFuture = (ResultFuture) this.secondary;
        if (!z) {
            // Presizes the builder from the lengths of the three values plus fixed amounts for the
            // literal text, so appending rarely has to grow it.
            int length = String.valueOf(i).length() + 55 + String.valueOf(str).length() + 15 + String.valueOf(str2).length();
            resultFuture.setException(new Exception(StringUtils.concat(new StringBuilder(length).append("Ad Web View failed to load. Error code: ").append(i).append(", Description: ").append(str), ", Failing URL: ", str2)));
        } else {
            // The load-end timestamp goes into the bundle in primary only while the rendering
            // timing flag is on, and it is written before set, so anything woken by the future
            // already sees it.
            if (((Boolean) AdsSettings.instance.flags.read(AdKeys.RENDERING_TIMING_FLAG)).booleanValue()) {
                StringAppender.putTimestamp(AdsRegistry.clock, (Bundle) this.primary, "rendering-webview-load-html-end");
            }
            resultFuture.set(null);
        }
    }

    @Override
    public final void onMediationAdFailed(MediationError mediationError) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The log line is built from the adapter's class name and the error's code, message
            // and domain.
            String canonicalName = ((MediationAdapterHolder) this.secondary).adapter.getClass().getCanonicalName();
            int i = mediationError.code;
            String str = (String) mediationError.message;
            String str2 = (String) mediationError.domain;
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41 + String.valueOf(i).length() + 17 + String.valueOf(str).length() + 16 + String.valueOf(str2).length());
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(i);
            sb.append(". ErrorMessage = ");
            sb.append(str);
            sb.append(". ErrorDomain = ");
            sb.append(str2);
            AdLogger.log(sb.toString());
            // The callback is told three times in a fixed order; a RemoteException from any of
            // these calls skips the remaining ones and is only logged.
            MediationCallback mediationCallback = (MediationCallback) this.primary;
            mediationCallback.onAdFailedWithError(mediationError.toParcel());
            mediationCallback.onAdFailedWithCode(i, str);
            mediationCallback.onAdFailedToLoad(i);
        } catch (RemoteException e) {
            AdLogger.logException("", e);
        }
    }

    @Override
    public final void onError(Throwable th) {
        // The listener is not called on the current thread; the failure is handed to the load
        // context's task dispatcher.
        TaskDispatcher dispatcher = ((AdLoadContext) ((AdLoadTask) this.secondary).loadContext).dispatcher;
        AdLoadListener adLoadListener = (AdLoadListener) this.primary;
        dispatcher.dispatch(() -> adLoadListener.onAdFailedToLoad(th));
    }

    @Override
    public final void onRequestComplete(Object obj) {
        // primary holds a Pair whose first element is the media source id; the event is reported
        // with index 0 and the load details from secondary.
        android.util.Pair pairHolder = (android.util.Pair) this.primary;
        MediaSourceId mediaSourceId = (MediaSourceId) pairHolder.first;
        ((SourceEventListener) obj).onLoadEvent(0, mediaSourceId, (LoadEventDetails) this.secondary);
    }

    @Override
    public final void onSuccess(Object data) {
        reportSuccess(data);
    }

    @Override
    public final void onFailure(Exception exc) {
        reportFailure(exc);
    }

    @Override
    public final void reportFailure(Exception exc) {
        // Does nothing unless the load in primary is still the callback's active load, so a late
        // result from a load that was replaced or cleared never reaches the decode runner.
        LoadCallback loadCallback = (LoadCallback) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData activeLoad = loadCallback.activeLoad;
        if (activeLoad == null || activeLoad != loadData) {
            return;
        }
        LoadCallback loadCallback2 = (LoadCallback) this.secondary;
        LoadData loadData3 = (LoadData) this.primary;
        DecodeRunner decodeRunner = loadCallback2.callback;
        DataFetcher dataFetcher = loadData3.fetcher;
        // Passes the original key, the exception, the fetcher and the fetcher's data source to the
        // decode runner.
        decodeRunner.onFetchFailed(loadCallback2.originalKey, exc, dataFetcher, dataFetcher.getDataSource());
    }

    @Override
    public final void reportSuccess(Object obj) {
        // Same staleness guard as reportFailure: only the currently active load may deliver data.
        LoadCallback loadCallback = (LoadCallback) this.secondary;
        LoadData loadData = (LoadData) this.primary;
        LoadData activeLoad = loadCallback.activeLoad;
        if (activeLoad == null || activeLoad != loadData) {
            return;
        }
        LoadCallback loadCallback2 = (LoadCallback) this.secondary;
        LoadData loadData3 = (LoadData) this.primary;
        CacheStrategy cacheStrategy = loadCallback2.helper.getDiskCacheStrategy();
        // Null data, or data from a source the disk cache strategy does not cache, goes straight
        // to onFetchReady. Cacheable data is parked in dataToCache instead, and the runner is
        // resubmitted with runReason 2 on an executor.
        if (obj == null || !cacheStrategy.isDataCacheable(loadData3.fetcher.getDataSource())) {
            LoadCallback loadCallback3 = (LoadCallback) this.secondary;
            loadCallback3.callback.onFetchReady(loadData3.sourceKey, obj, loadData3.fetcher, loadData3.fetcher.getDataSource(), loadCallback3.originalKey);
        } else {
            LoadCallback loadCallback4 = (LoadCallback) this.secondary;
            loadCallback4.dataToCache = obj;
            DecodeRunner decodeRunner = loadCallback4.callback;
            decodeRunner.runReason = 2;
            JobDispatcher jobDispatcher = decodeRunner.jobCallback;
            (jobDispatcher.useUnlimitedPool ? jobDispatcher.unlimitedExecutor : jobDispatcher.sourceExecutor).execute(decodeRunner);
        }
    }

    @Override
    public final SeekResult seekToTimestamp(PeekableInput input, long j) throws IOException {
        long y = input.position;
        // Caps the window at the bytes left in the input, so near the end min can be far below
        // 20000.
        int min = (int) Math.min(20000L, input.length - y);
        ByteArrayReader byteArrayReader = (ByteArrayReader) this.secondary;
        byteArrayReader.resetLimit(min);
        input.peekFully(byteArrayReader.data, 0, min, false);
        int endOfLastPack = -1;
        int startOfLastPack = -1;
        // This long sentinel means no timestamp seen yet; readScrValue also returns it for a pack
        // without a usable value.
        long j3 = -9223372036854775807L;
        while (byteArrayReader.bytesLeft() >= 4) {
            byte[] bArr = byteArrayReader.data;
            // Any position not holding the 4-byte word 442 is stepped over one byte at a time
            // until such a word appears.
            if (ByteUtil.peekInt(byteArrayReader.position, bArr) != 442) {
                byteArrayReader.skipBytes(1);
                continue;
            }
            byteArrayReader.skipBytes(4);
            long c = PackHeaderReader.readScrValue(byteArrayReader);
            if (c != -9223372036854775807L) {
                // Raw values pass through the timestamp adjuster before comparison, so j has to be
                // in the adjusted time base.
                long b = ((TimestampAdjuster) this.primary).adjustTsTimestamp(c);
                // Past the target: if this is the first timestamp, it is returned as is; otherwise
                // the seek goes to the pack recorded on the previous iteration, whose timestamp
                // was still below j.
                if (b > j) {
                    if (j3 == -9223372036854775807L) {
                        return new SeekResult(-1, b, y, (byte) 0);
                    }
                    return new SeekResult(0, -9223372036854775807L, y + startOfLastPack, (byte) 0);
                }
                startOfLastPack = byteArrayReader.position;
                // Within 100000 units below the target counts as close enough. Example with j =
                // 500000: a pack at 300000 only updates j3, since 400000 is not above j; a
                // following pack at 450000 returns its own position, because 550000 is.
                if (b + 100000 > j) {
                    return new SeekResult(0, -9223372036854775807L, y + startOfLastPack, (byte) 0);
                }
                j3 = b;
            }
            // i2 is the window limit; every branch below that cannot finish parsing jumps there,
            // which also ends the outer loop.
            int i2 = byteArrayReader.limit;
            // skip to the end of the current pack, or to the limit if it is incomplete
            skipPack:
            {
                if (byteArrayReader.bytesLeft() < 10) {
                    byteArrayReader.setPosition(i2);
                } else {
                    // After the header bytes, the low three bits of the next byte are read as the
                    // stuffing length and that many bytes are skipped.
                    byteArrayReader.skipBytes(9);
                    int stuffingLength = byteArrayReader.readUnsignedByte() & 7;
                    if (byteArrayReader.bytesLeft() < stuffingLength) {
                        byteArrayReader.setPosition(i2);
                    } else {
                        byteArrayReader.skipBytes(stuffingLength);
                        if (byteArrayReader.bytesLeft() >= 4) {
                            byte[] bArr2 = byteArrayReader.data;
                            // A 443 word after the stuffing is treated as a header with a 16-bit
                            // length and skipped as a whole.
                            if (ByteUtil.peekInt(byteArrayReader.position, bArr2) == 443) {
                                byteArrayReader.skipBytes(4);
                                int headerLength = byteArrayReader.readUnsignedShort();
                                if (byteArrayReader.bytesLeft() < headerLength) {
                                    byteArrayReader.setPosition(i2);
                                    break skipPack;
                                }
                                byteArrayReader.skipBytes(headerLength);
                            }
                            while (byteArrayReader.bytesLeft() >= 4) {
                                byte[] bArr3 = byteArrayReader.data;
                                int g = ByteUtil.peekInt(byteArrayReader.position, bArr3);
                                // Walks the following packets, each starting with a word whose top
                                // three bytes equal 1 and followed by a 16-bit length that is
                                // skipped; 442, 441 or a word without that prefix ends the walk.
                                if (g == 442 || g == 441 || (g >>> 8) != 1) {
                                    break;
                                }
                                byteArrayReader.skipBytes(4);
                                if (byteArrayReader.bytesLeft() < 2) {
                                    byteArrayReader.setPosition(i2);
                                    break;
                                }
                                int packetLength = byteArrayReader.readUnsignedShort();
                                // Clamps to the limit, so a packet longer than the window ends the
                                // scan instead of overshooting the data.
                                byteArrayReader.setPosition(Math.min(byteArrayReader.limit, byteArrayReader.position + packetLength));
                            }
                        } else {
                            byteArrayReader.setPosition(i2);
                        }
                    }
                }
            }
            // End of this pack; used as the position when every timestamp stays at or below j.
            endOfLastPack = byteArrayReader.position;
        }
        return j3 != -9223372036854775807L ? new SeekResult(-2, j3, y + endOfLastPack, (byte) 0) : SeekResult.NO_TIMESTAMP_IN_RANGE;
    }

    @Override
    public final void setArtwork(Bitmap bitmap) {
        // The bitmap is attached to the store before the store becomes the request's result and
        // deliver runs, so the receiver always gets it with the bitmap set.
        VpnProfileStore vpnProfileStore = (VpnProfileStore) this.primary;
        vpnProfileStore.bitmap = bitmap;
        ArtworkRequest artworkRequest = (ArtworkRequest) this.secondary;
        artworkRequest.result = vpnProfileStore;
        artworkRequest.deliver();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Applies insets to the sheet view: padding is rebuilt from the stored relative padding
        // plus the insets, and margins are set equal to the insets, each side controlled by its
        // own flag on the SheetInsets object.
        InsetsTarget insetsTarget = (InsetsTarget) this.primary;
        RelativePadding relativePadding = (RelativePadding) this.secondary;
        int i = relativePadding.start;
        int i2 = relativePadding.end;
        int i3 = relativePadding.bottom;
        androidx.core.graphics.Insets f = windowInsetsCompat.getInsets(519);
        androidx.core.graphics.Insets f2 = windowInsetsCompat.getInsets(32);
        SheetInsets bottomSheetBehavior = (SheetInsets) insetsTarget.behavior;
        bottomSheetBehavior.w = f.top;
        // Layout direction 1 is right-to-left, where the start and end paddings swap sides.
        boolean z = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.o) {
            int a2 = windowInsetsCompat.getSystemWindowInsetBottom();
            bottomSheetBehavior.v = a2;
            // Bottom padding is recomputed from the original bottom plus the system window inset
            // each time, so repeated calls do not accumulate.
            paddingBottom = i3 + a2;
        }
        if (bottomSheetBehavior.p) {
            // Example: start 16, end 8 and a left inset of 24 give a left padding of 8 + 24 = 32
            // in right-to-left layout, and 16 + 24 = 40 in left-to-right.
            paddingLeft = (z ? i2 : i) + f.left;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (z ? i : i2) + f.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // z2 records whether any margin changed, so setLayoutParams, which requests a new layout,
        // only runs when needed.
        boolean z2 = false;
        if (bottomSheetBehavior.s) {
            int i4 = f.left;
            if (marginLayoutParams.leftMargin != i4) {
                marginLayoutParams.leftMargin = i4;
                z2 = true;
            }
        }
        if (bottomSheetBehavior.t) {
            int i5 = f.right;
            if (marginLayoutParams.rightMargin != i5) {
                marginLayoutParams.rightMargin = i5;
                z2 = true;
            }
        }
        if (bottomSheetBehavior.u) {
            int i6 = f.top;
            if (marginLayoutParams.topMargin != i6) {
                marginLayoutParams.topMargin = i6;
                z2 = true;
            }
        }
        if (z2) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding keeps whatever the view already has.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        boolean z3 = insetsTarget.gestureInsetsEnabled;
        // With gesture insets enabled, the bottom of the second inset set is stored on the sheet.
        if (z3) {
            bottomSheetBehavior.m = f2.bottom;
        }
        // I() is called only when the bottom padding or gesture inset values were refreshed in
        // this pass.
        if (bottomSheetBehavior.o || z3) {
            bottomSheetBehavior.I();
        }
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override
    public final void onLoadFinished(Object obj) {
        // Success is not reported on the calling thread; a ListenerTask built with tag 1 is
        // dispatched instead.
        TaskDispatcher dispatcher = ((AdLoadContext) ((AdLoadTask) this.secondary).loadContext).dispatcher;
        AdLoadListener adLoadListener = (AdLoadListener) this.primary;
        dispatcher.dispatch(new ListenerTask(adLoadListener, (byte) 1));
    }

    /**
     * A callback may be registered only once: the synchronized set in secondary rejects duplicates
     * before anything reaches the controller.
     */
    public final void registerCallback(ControllerCallback controllerCallback) {
        if (controllerCallback == null) {
            TaggedDispatcher.throwIllegalArgument("callback must not be null");
            return;
        }
        if (!((Set) this.secondary).add(controllerCallback)) {
            Log.w("MediaControllerCompat", "the callback has already been registered");
            return;
        }
        // new Handler() binds to the calling thread's Looper, so registration must happen on a
        // thread that has one, and callback events arrive there.
        Handler handler = new Handler();
        controllerCallback.setHandler(handler);
        android.support.v4.media.session.a controllerImpl = (android.support.v4.media.session.a) this.primary;
        controllerImpl.a.registerCallback(controllerCallback.frameworkCallback, handler);
        // Under the lock on the impl's b field, the callback either gets an ExtraCallbackStub at
        // once, stored in d and passed to p3, or, when e.a() returns null, is queued in c with no
        // stub.
        synchronized (controllerImpl.b) {
            if (controllerImpl.e.a() != null) {
                ExtraCallbackStub extraCallbackStub = new ExtraCallbackStub(controllerCallback);
                controllerImpl.d.put(controllerCallback, extraCallbackStub);
                controllerCallback.extraCallback = extraCallbackStub;
                try {
                    controllerImpl.e.a().p3(extraCallbackStub);
                    // Message 13 is posted only after p3 succeeds; on a RemoteException it is
                    // logged and the callback stays registered.
                    controllerCallback.postToHandler(13, null, null);
                } catch (RemoteException e) {
                    Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                }
            } else {
                controllerCallback.extraCallback = null;
                controllerImpl.c.add(controllerCallback);
            }
        }
    }

    public final void unregisterCallback(ControllerCallback controllerCallback) {
        if (controllerCallback == null) {
            TaggedDispatcher.throwIllegalArgument("callback must not be null");
            return;
        }
        // Set removal decides first, so an unknown callback returns before the controller is
        // touched.
        if (!((Set) this.secondary).remove(controllerCallback)) {
            Log.w("MediaControllerCompat", "the callback has never been registered");
            return;
        }
        try {
            ((android.support.v4.media.session.a) this.primary).b(controllerCallback);
        } finally {
            // The handler is cleared in finally, so it happens even if the impl's removal throws.
            controllerCallback.setHandler(null);
        }
    }

    /**
     * Removes one value from the least recently touched group. It walks backward from the head
     * sentinel and pops the last value of each entry it reaches. Entries found empty are unlinked
     * from the ring, dropped from the map and their key gets offer(). The loop returns null once
     * it wraps back to the head.
     */
    public final Object pollEntry() {
        LinkedEntry entry = (LinkedEntry) this.primary;
        while (true) {
            entry = entry.prev;
            if (entry.equals((LinkedEntry) this.primary)) {
                return null;
            }
            ArrayList arrayList = entry.values;
            // Values leave a group from the end of its list, so the last one added comes out
            // first.
            Object remove = (arrayList != null ? arrayList.size() : 0) > 0 ? entry.values.remove((arrayList != null ? arrayList.size() : 0) - 1) : null;
            if (remove != null) {
                return remove;
            }
            LinkedEntry prevEntry = entry.prev;
            prevEntry.next = entry.next;
            entry.next.prev = prevEntry;
            ((HashMap) this.secondary).remove(entry.key);
            PoolableKey key = entry.key;
            key.offer();
        }
    }

    /**
     * Finds or creates the group for key, moves it right after the head (the most recent end) and
     * pops its last value, or returns null for an empty group. A newly created group stays in the
     * map even when it has no values.
     */
    public final Object removeEntry(PoolableKey key) {
        Object obj;
        HashMap hashMap = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) hashMap.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            hashMap.put(key, entry);
        } else {
            // An equal key already owns the entry, so the passed key is not kept and is given
            // offer() instead.
            key.offer();
        }
        LinkedEntry prevEntry = entry.prev;
        prevEntry.next = entry.next;
        entry.next.prev = prevEntry;
        // Relinks the entry directly after the head sentinel, once the two lines before have taken
        // it out of its old place.
        entry.next = ((LinkedEntry) this.primary).next;
        entry.prev = (LinkedEntry) this.primary;
        entry.next.prev = entry;
        entry.prev.next = entry;
        ArrayList arrayList = entry.values;
        if ((arrayList != null ? arrayList.size() : 0) <= 0) {
            obj = null;
        } else {
            ArrayList arrayList2 = entry.values;
            obj = arrayList2.remove((arrayList != null ? arrayList2.size() : 0) - 1);
        }
        return obj;
    }

    /**
     * Adds obj to the group for key. A new group is linked just before the head sentinel, the
     * least recent end, where pollEntry looks first; an existing group keeps its position.
     */
    public final void onRender(PoolableKey key, Object obj) {
        HashMap hashMap = (HashMap) this.secondary;
        LinkedEntry entry = (LinkedEntry) hashMap.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.prev = entry;
            entry.prev = ((LinkedEntry) this.primary).prev;
            entry.next = (LinkedEntry) this.primary;
            ((LinkedEntry) this.primary).prev = entry;
            entry.prev.next = entry;
            hashMap.put(key, entry);
        } else {
            key.offer();
        }
        ArrayList arrayList = entry.values;
        // The values list is created lazily on the first add.
        if (arrayList == null) {
            arrayList = new ArrayList();
            entry.values = arrayList;
        }
        arrayList.add(obj);
    }

    @Override
    public final void onCues(SeekMap2 seekMap2) {
    }

    @Override
    public final File getVolleyCacheDir() {
        // Resolves cacheDir/volley on the first call and reuses it afterwards; only a File object
        // is built, nothing is created on disk.
        File file = (File) this.primary;
        if (file == null) {
            file = new File(((Context) this.secondary).getCacheDir(), "volley");
            this.primary = file;
        }
        return file;
    }

    /**
     * Returns a new extractor from the loader's constructor, or null when the extension class is
     * absent or construction fails.
     */
    public final StreamExtractor loadExtractor(Object... objArr) {
        Constructor constructor;
        // Locks on the flag itself, so only one thread looks up the constructor at a time; a
        // ClassNotFoundException sets the flag, and every later call returns null without trying
        // again.
        synchronized (((AtomicBoolean) this.secondary)) {
            if (((AtomicBoolean) this.secondary).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) this.primary).getConstructor();
                } catch (ClassNotFoundException unused) {
                    ((AtomicBoolean) this.secondary).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any other lookup failure is not remembered and surfaces as a
                    // RuntimeException.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock; a failure is logged and yields null, leaving
            // the flag unset, so the next call tries again.
            return (StreamExtractor) constructor.newInstance(objArr);
        } catch (Exception e2) {
            BufferUtils.logError("Unexpected error creating extractor", e2);
            return null;
        }
    }

    @Override
    public final void release() {
        // The finally block unregisters and releases the codec even when stop throws.
        LoudnessCodecRegistry loudnessCodecRegistry = (LoudnessCodecRegistry) this.secondary;
        MediaCodec mediaCodec = (MediaCodec) this.primary;
        try {
            int i = Build.VERSION.SDK_INT;
            // stop is called before release only on API 30 to 32.
            if (i >= 30 && i < 33) {
                mediaCodec.stop();
            }
        } finally {
            // Unregistering happens only on API 35+ with a registry present, the same condition
            // under which the constructor registered the codec.
            if (Build.VERSION.SDK_INT >= 35 && loudnessCodecRegistry != null) {
                loudnessCodecRegistry.unregister(mediaCodec);
            }
            mediaCodec.release();
        }
    }

    @Override
    public final void reset() {
        ((ByteEncoder) this.primary).reset();
    }

    @Override
    public final int getMode() {
        return ((ByteEncoder) this.primary).getMode();
    }

    @Override
    public final void flush() {
        ((MediaCodec) this.primary).flush();
    }

    @Override
    public final void detachSurface() {
        ((MediaCodec) this.primary).detachOutputSurface();
    }

    @Override
    public final void trackRendererInfoByMediaCodec32(int i) {
        ((MediaCodec) this.primary).setVideoScalingMode(i);
    }

    @Override
    public final int dequeueInputIndex() {
        // A timeout of 0 makes this non-blocking; a negative result means no input buffer is free
        // right now.
        return ((MediaCodec) this.primary).dequeueInputBuffer(0);
    }

    @Override
    public final int dequeueOutputIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Loops past -3, MediaCodec's INFO_OUTPUT_BUFFERS_CHANGED, which carries no buffer; other
        // negative codes, such as try-again or format-changed, are returned to the caller.
        do {
            dequeueOutputBuffer = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public final MediaFormat getOutputFormat3() {
        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public final ByteBuffer getInputBuffer3(int i) {
        return ((MediaCodec) this.primary).getInputBuffer(i);
    }

    @Override
    public final ByteBuffer getOutputBuffer3(int i) {
        return ((MediaCodec) this.primary).getOutputBuffer(i);
    }

    /**
     * The offset is fixed at 0, so i2 is the byte count from the start of buffer i.
     */
    @Override
    public final void queueInputBuffer3(int i, int i2, long j, int i3) {
        ((MediaCodec) this.primary).queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void queueSecureInputBuffer3(int i, CryptoData cryptoData, long j, int i2) {
        ((MediaCodec) this.primary).queueSecureInputBuffer(i, 0, cryptoData.cryptoInfo, j, i2);
    }

    /**
     * Releases buffer i to be rendered at time j, in nanoseconds.
     */
    @Override
    public final void renderOutputBuffer(long j, int i) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, j);
    }

    /**
     * Releasing with render false drops the frame without showing it.
     */
    @Override
    public final void discardOutputBuffer(int i) {
        ((MediaCodec) this.primary).releaseOutputBuffer(i, false);
    }

    @Override
    public final void setParameters3(Bundle bundle) {
        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * Wraps the observer in a CodecFrameCallback that also holds this holder; the callbacks run on
     * the given handler.
     */
    @Override
    public final void setOnFrameRenderedListener2(FrameRenderObserver frameRenderObserver, Handler handler) {
        ((MediaCodec) this.primary).setOnFrameRenderedListener(new CodecFrameCallback(this, frameRenderObserver, (byte) 1), handler);
    }

    @Override
    public final void setOutputSurface3(Surface surface) {
        ((MediaCodec) this.primary).setOutputSurface(surface);
    }

    @Override
    public final void postUpdate() {
        // Posts the notifier task instead of running it, so the update runs on the notifier's
        // handler thread.
        PlaybackNotifier playbackNotifier = (PlaybackNotifier) this.secondary;
        playbackNotifier.handler.post(new NotifierTask(playbackNotifier, (byte) 0));
    }

    @Override
    public final TrackSink track(int i, int i2) {
        // Every id and type map to the one sink in primary.
        return (StaticTrackSink) this.primary;
    }

    @Override
    public final SessionSettings getSettings() {
        return (SessionSettings) this.secondary;
    }

    @Override
    public final Object produce(ValueCollector valueCollector, Continuation continuation) {
        ValueRef valueRef = new ValueRef();
        Object result = ((ResultProvider) this.primary).produce(new MappingCollector(valueRef, valueCollector, (TransformFunction) this.secondary), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final void prepareSession(boolean z, Context context, InitCallback initCallback) throws SessionException {
        try {
            AdapterProxy adapterProxy = (AdapterProxy) ((AdapterWrapper) this.primary).adapter;
            adapterProxy.setEnabled(z);
            try {
                adapterProxy.remote.initialize(new ObjectWrapper(context));
            } catch (Throwable th) {
                throw new AdapterException(th);
            }
        } catch (AdapterException e) {
            throw new SessionException(e.getCause());
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onEnd(String str, String str2, String str3) {
        // Ignored once the activity is finishing, so no save or toast runs for a closing screen.
        CustomerProfileActivity customerProfileActivity = (CustomerProfileActivity) this.secondary;
        if (customerProfileActivity.isFinishing()) {
            return;
        }
        // Status "1" means success: the customer is saved with the string in primary, keeping the
        // stored id, email (empty if none) and auth token.
        if ("1".equals(str)) {
            customerProfileActivity.sessionManager.saveCustomer(customerProfileActivity.sessionManager.getCustomerId(), (String) this.primary, ((SharedPreferences) customerProfileActivity.sessionManager.preferences).getString("customer_email", ""), customerProfileActivity.sessionManager.getCustomerAuthToken());
            Toasty.makeText(customerProfileActivity, customerProfileActivity.getString(R.string.customer_profile_updated), 1);
        } else {
            // Any other status shows the returned message, or a generic failure text when that
            // message is null or empty.
            Toasty.makeText(customerProfileActivity, (str2 == null || str2.isEmpty()) ? customerProfileActivity.getString(R.string.customer_save_failed) : str2, 0);
        }
    }

    @Override
    public final void update(byte[] bArr, int i, int i2, ParseOptions encodeTarget, Consumer2 consumer2) {
        // Same identity check as encodeToBytes, but the unconverted path keeps the caller's offset
        // i and length i2.
        byte[] c = LocaleCharsetConverter.convertToUtf8(i, i2, (String) this.secondary, bArr);
        ByteEncoder byteEncoder = (ByteEncoder) this.primary;
        if (c == bArr) {
            byteEncoder.update(bArr, i, i2, encodeTarget, consumer2);
        } else {
            byteEncoder.update(c, 0, c.length, encodeTarget, consumer2);
        }
    }

    @Override
    public final void writeHeader() {
        // Points the reader at the shared empty array, discarding any earlier data.
        ByteArrayReader byteArrayReader = (ByteArrayReader) this.secondary;
        byte[] bArr = ArrayUtil.EMPTY_BYTES;
        byteArrayReader.setData(bArr.length, bArr);
    }

    public final void finishDownload(Response response) {
        // Every path ends in finishTask: directly for a missing body or a completed write, and
        // through onDownloadError when the write fails.
        DownloadService downloadService = (DownloadService) this.secondary;
        SettingsSession settingsSession = (SettingsSession) this.primary;
        ResponseBody responseBody = response.body;
        if (responseBody == null) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                response.close();
            } catch (IOException unused) {
            }
            downloadService.finishTask(settingsSession);
            return;
        }
        // A fresh progress listener with zeroed counters is attached to the wrapped body that the
        // writer reads from.
        DownloadProgress progressListener = new DownloadProgress();
        progressListener.service = downloadService;
        progressListener.bytesRead = 0L;
        progressListener.contentLength = 0L;
        ProgressResponseBody progressResponseBody = new ProgressResponseBody(responseBody, progressListener);
        // Write failures are reported as download errors. The body and the response are each
        // closed in their own try, so a failed close does not skip the other.
        try {
            BodySource bodySource = progressResponseBody.source();
            // The target path is editor + "/" + context from the session, and the download item is
            // passed along with the body source.
            downloadService.downloadWriter.write((String) settingsSession.editor + "/" + (String) settingsSession.context, bodySource, (ItemVideoDownload) settingsSession.holder);
        } catch (Exception e) {
            // Non-IO exceptions are wrapped so onDownloadError always gets an IOException; it runs
            // before the finally block closes the body and the response.
            onDownloadError(e instanceof IOException ? (IOException) e : new IOException(e));
            return;
        } finally {
            try {
                if (false) {
                    throw (IOException) null;
                }
                progressResponseBody.close();
            } catch (IOException unused) {
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                response.close();
            } catch (IOException unused) {
            }
        }
        downloadService.finishTask(settingsSession);
    }

    public final void onDownloadError(IOException iOException) {
        DownloadService downloadService = (DownloadService) this.secondary;
        SettingsSession settingsSession = (SettingsSession) this.primary;
        // A failure on a call marked canceled is logged as a cancellation, any other as an error
        // with the exception; both end in finishTask.
        HttpCall callInfo = downloadService.currentCall;
        if (callInfo == null || !callInfo.canceled) {
            Log.d("DownloadService", "Error in download: " + ((String) settingsSession.context), iOException);
        } else {
            Log.d("DownloadService", "Download cancelled: " + ((String) settingsSession.context));
        }
        downloadService.finishTask(settingsSession);
    }

    public final TransportControlsWrapper getTransportControls2() {
        // Wraps the framework transport controls in the API 29 variant on API 29 and up, otherwise
        // in the base wrapper.
        MediaController.TransportControls transportControls = ((android.support.v4.media.session.a) this.primary).a.getTransportControls();
        return Build.VERSION.SDK_INT >= 29 ? new TransportControlsWrapperApi29(transportControls) : new TransportControlsWrapper(transportControls);
    }

    /**
     * Tag 7 grouped map: primary is the head sentinel of a ring of groups, walked through next and
     * prev, and secondary maps each key to its group.
     */
    public ObjectHolder() {
        this.type = (byte) 7;
        this.primary = new LinkedEntry(null);
        this.secondary = new HashMap();
    }

    public ObjectHolder(Context context, MediaSessionCompat.Token mediaSessionCompat$Token) {
        this.type = (byte) 8;
        if (mediaSessionCompat$Token != null) {
            // The synchronized set tracks the registered callbacks; primary gets the controller
            // implementation that matches the SDK level.
            Set set = Collections.synchronizedSet(new HashSet());
            this.secondary = set;
            if (Build.VERSION.SDK_INT >= 29) {
                this.primary = new ControllerImplApi29(context, mediaSessionCompat$Token);
                return;
            } else {
                this.primary = new android.support.v4.media.session.a(context, mediaSessionCompat$Token);
                return;
            }
        }
        // A null token is rejected; the throw after it keeps the constructor from returning with
        // the final slot unassigned.
        TaggedDispatcher.throwIllegalArgument("sessionToken must not be null");
        throw null;
    }

    public ObjectHolder(Context context) {
        // Tag 16 leaves primary null for getVolleyCacheDir to fill.
        this.type = (byte) 16;
        this.secondary = context;
        this.primary = null;
    }

    public ObjectHolder(TimestampAdjuster timestampAdjuster) {
        // Tag 10 pack seeker owns its own reader, reused across seeks.
        this.type = (byte) 10;
        this.primary = timestampAdjuster;
        this.secondary = new ByteArrayReader();
    }

    public ObjectHolder(MediaCodec mediaCodec, LoudnessCodecRegistry loudnessCodecRegistry) {
        this.type = (byte) 13;
        this.primary = mediaCodec;
        this.secondary = loudnessCodecRegistry;
        // On API 35+ with a registry, the codec joins the registry's set when there is no
        // controller or the controller accepts it; checkState fails if the codec was already in
        // the set.
        if (Build.VERSION.SDK_INT < 35 || loudnessCodecRegistry == null) {
            return;
        }
        LoudnessCodecController loudnessCodecController = loudnessCodecRegistry.controller;
        if (loudnessCodecController == null || loudnessCodecController.addMediaCodec(mediaCodec)) {
            Checks.checkState(loudnessCodecRegistry.codecs.add(mediaCodec));
        }
    }

    public ObjectHolder(ItemList itemList, int[] iArr) {
        this.type = (byte) 9;
        this.primary = vz1.o(itemList);
        this.secondary = iArr;
    }

    public ObjectHolder(vz1 objectArray, int[] iArr) {
        this.type = (byte) 21;
        this.primary = vz1.o(objectArray);
        this.secondary = iArr;
    }

    public ObjectHolder(AdapterConfig adapterConfig, AdapterWrapper adapterWrapper, SessionSettings sessionSettings) {
        // Tag 19: getSettings and prepareSession read the wrapper and the settings stored here.
        this.type = (byte) 19;
        this.primary = adapterWrapper;
        this.secondary = sessionSettings;
    }

    public ObjectHolder(ExtensionLoader extensionLoader) {
        // Tag 15 starts with the not-found flag cleared.
        this.type = (byte) 15;
        this.primary = extensionLoader;
        this.secondary = new AtomicBoolean(false);
    }

    public ObjectHolder(FlagSet flagSet, SparseArray sparseArray) {
        this.type = (byte) 1;
        this.primary = flagSet;
        SparseBooleanArray sparseBooleanArray = flagSet.flags;
        // For each key of the flag set, in index order, copies that key's entry from sparseArray;
        // getClass throws NullPointerException for a missing entry, so sparseArray must cover
        // every flag key.
        SparseArray sparseArray2 = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int b = flagSet.keyAt(i);
            ValueRecord eventDetails = (ValueRecord) sparseArray.get(b);
            eventDetails.getClass();
            sparseArray2.append(b, eventDetails);
        }
        this.secondary = sparseArray2;
    }

    public ObjectHolder(ArtworkRequest artworkRequest, VpnProfileStore vpnProfileStore) {
        this.type = (byte) 23;
        this.primary = vpnProfileStore;
        // Tag 23: a null request fails at once.
        Objects.requireNonNull(artworkRequest);
        this.secondary = artworkRequest;
    }

    public ObjectHolder(String str) {
        this.type = (byte) 2;
        // Tag 2: uses the shared registry instance and rejects a null registry or a null default
        // policy string.
        PolicyRegistry registry = PolicyRegistry.getInstance();
        Checks.checkNotNull(registry, "registry");
        this.primary = registry;
        Checks.checkNotNull(str, "defaultPolicy");
        this.secondary = str;
    }

    @Override
    public final String toString() {
        // Only tag 7 has a custom form, listing groups from the head's next onward as {key:count},
        // for example GroupedLinkedMap( {a:2}, {b:0} ).
        switch (this.type) {
            case 7:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean z = false;
                for (LinkedEntry entry = ((LinkedEntry) this.primary).next; !entry.equals((LinkedEntry) this.primary); entry = entry.next) {
                    z = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                }
                if (z) {
                    // Drops the trailing ", " only when at least one group was printed.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
