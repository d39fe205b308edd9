/*
 * Implements many unrelated roles in one class, choosing the role per instance by the kind byte
 * its constructor sets and keeping that role's state in three untyped slots, first, second and
 * third, which each method casts to the types it expects. The roles include building QR segment
 * lists and sizing the version, probing image headers over a rewindable file descriptor, a
 * background loader with error reporting, extractor sniffing, key builders that check ID
 * requirements, timestamped sample writers, ad cache lookup chains, and login and playlist result
 * handlers for the app's screens. A method written for one role fails on an instance built for
 * another, so each method must be paired with the constructor that fills its slots. For the loader
 * role, startLoading requires that no load is active, cancelLoading requires one, and
 * releaseLoader shuts the executor down last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.media3.common.MimeTypes;
import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.z4iptv.player.R;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.LoadPlaylistListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemUsersDB;

/**
 * Multi-purpose holder whose behaviour depends on {@link #kind}; the three
 * generic slots {@link #first}, {@link #second} and {@link #third} carry the
 * state of the selected role.
 */
public final class LoginResultHandler implements LoaderErrorSource, LoadPlaylistListener, DescriptorImageReader, TimedPayloadReader, LoginListener, ServiceConnectionCallbacks, ClientCall, OverlayOpener, ListenerInvoker, CachedLoader, LegacyPayloadReader {
    public static LoginResultHandler secondaryInstance;
    /**
     * Set lazily by getInstance and holds the kind-0 consent instance once it has been created.
     */
    public static LoginResultHandler sharedInstance;
    /**
     * Preset timers that share the same unset time marker that sendSample compares against; they
     * differ only in the second constructor argument.
     */
    public static final CooldownTimer UNSET_TIME_DEFAULT = new CooldownTimer(-9223372036854775807L, 0);
    public static final CooldownTimer UNSET_TIME_SEEK_BACK = new CooldownTimer(-9223372036854775807L, 2);
    public static final CooldownTimer UNSET_TIME_SEEK_FORWARD = new CooldownTimer(-9223372036854775807L, 3);
    /**
     * Role-dependent slots: each constructor decides what goes in first, second and third, and
     * methods cast them without checking kind, so calling a method on an instance of another role
     * fails with a cast or null error.
     */
    public Object first;
    public Object second;
    public Object third;
    /**
     * Set by the constructors to identify the role; among the methods, only onStart and toString
     * read it.
     */
    public byte kind;

    /**
     * Leaves all three slots null; the boolean is ignored.
     */
    public LoginResultHandler(byte b, boolean z) {
        this.kind = b;
        this.first = null;
        this.second = null;
        this.third = null;
    }

    /** Builds the list of encoded segments from the edge chain and picks the smallest version that fits. */
    public LoginResultHandler(QrMinimalEncoder encoder, Version version, EncoderEdge edge) {
        this.kind = 11;
        this.third = encoder;
        this.first = new ArrayList<>();
        int zero = 0;
        // Walks the edge chain backwards through previous, so each new segment is inserted at
        // index 0 and the list ends up in reading order.
        EncoderEdge current = edge;
        // length adds up characters over consecutive edges until a segment boundary is reached and
        // then resets; needsEci becomes 1 once any charset change is seen and stays 1.
        int length = 0;
        int needsEci = 0;
        int state;
        Mode eci;
        while (true) {
            eci = Mode.ECI;
            // state is reset to 1 on every pass, which is why it still holds 1 after the loop,
            // where it is reused as the lowest version of the smallest range.
            state = 1;
            if (current == null) {
                break;
            }
            int charsetIndex = current.charsetIndex;
            length += current.characterLength;
            EncoderEdge previous = current.previous;
            Mode mode = current.mode;
            int charsetChanged;
            // A charset change counts when a leading byte-mode edge uses a non-default charset, or
            // when the charset differs from that of the preceding edge.
            if (mode == Mode.BYTE && previous == null && charsetIndex != 0 || previous != null && charsetIndex != previous.charsetIndex) {
                charsetChanged = 1;
            } else {
                charsetChanged = 0;
            }
            // Keeps needsEci sticky: a pass without a change copies the old value instead of the 1
            // set above.
            if (charsetChanged == 0) {
                state = needsEci;
            }
            // A segment closes at the chain start, at a mode change or at a charset switch; for
            // example, three numeric edges of 2, 3 and 1 characters with no switches form one
            // segment of length 6.
            if (previous == null || previous.mode != mode || charsetChanged != 0) {
                ((ArrayList) this.first).add(0, new EncodedSegment(this, mode, current.fromPosition, charsetIndex, length));
                length = 0;
            }
            // The ECI marker is inserted after the segment, so it lands in front of the segment
            // whose charset it announces.
            if (charsetChanged != 0) {
                ((ArrayList) this.first).add(0, new EncodedSegment(this, eci, current.fromPosition, current.charsetIndex, 0));
            }
            needsEci = state;
            current = previous;
        }
        boolean gs1 = encoder.gs1;
        ErrorCorrectionLevel level = encoder.errorCorrectionLevel;
        // In GS1 mode an ECI for charset 0 is prepended if charsets changed and the list does not
        // already start with an ECI; FNC1_FIRST_POSITION then goes right after a leading ECI, or
        // else at the very front.
        if (gs1) {
            EncodedSegment head = (EncodedSegment) ((ArrayList) this.first).get(0);
            if (head != null && head.mode != eci && needsEci != 0) {
                ((ArrayList) this.first).add(0, new EncodedSegment(this, eci, 0, 0, 0));
            }
            EncodedSegment newHead = (EncodedSegment) ((ArrayList) this.first).get(0);
            ((ArrayList) this.first).add(newHead.mode == eci ? 1 : zero, new EncodedSegment(this, Mode.FNC1_FIRST_POSITION, 0, 0, 0));
        }
        int number = version.getVersionNumber();
        int upper = 26;
        // The three branches give the version ranges 1 to 9, 10 to 26 and 27 to 40, with upper
        // holding the top of the range and state the bottom.
        int sizeClass = Ordinals.ordinalOf(number <= 9 ? 1 : number <= 26 ? 2 : 3);
        if (sizeClass != 0) {
            if (sizeClass != 1) {
                state = 27;
                upper = 40;
            } else {
                state = 10;
            }
        } else {
            upper = 9;
        }
        // The bit length is computed once, with the given version; this holds across the whole
        // range because the widths of the character-count fields only change at those range edges.
        int bits = calculateBitLength(version);
        // The version first grows until the bits fit or the top of the range is reached, then
        // shrinks while the next smaller version in range still fits, giving the smallest fitting
        // version in the range, or the top if none fits.
        for (; number < upper && !QrEncoderUtil.willFit(bits, Version.getVersionForNumber(number), level); number++) {}
        for (; number > state && QrEncoderUtil.willFit(bits, Version.getVersionForNumber(number - 1), level); number--) {}
        this.second = Version.getVersionForNumber(number);
    }

    /**
     * Sums, for each segment, 4 mode bits, the version's character-count bits and the data bits;
     * mode ordinals 1, 2, 4, 5 and 6 add data bits, and any other mode adds only the header.
     */
    public final int calculateBitLength(Version version) {
        int bitLength = 0;
        for (EncodedSegment segment : (ArrayList<EncodedSegment>) first) {
            int value = segment.characterLength;
            bitLength += segment.mode.getCharacterCountBits(version) + 4;
            switch (segment.mode.ordinal()) {
                case 1: {
                    // Three digits pack into 10 bits, with 4 bits for one leftover digit and 7 for
                    // two; for example, 7 characters give 2*10 + 4 = 24 data bits.
                    bitLength += ((value / 3) * 10);
                    switch (value % 3) {
                        case 1: {
                            bitLength += 4;
                            break;
                        }
                        case 2: {
                            bitLength += 7;
                            break;
                        }
                        case 0: {
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    // Each pair takes 11 bits and an odd last character takes 6; for example, 5
                    // characters give 2*11 + 6 = 28 data bits.
                    bitLength += ((value / 2) * 11);
                    if (value % 2 == 1) {
                        bitLength += 6;
                    }
                    break;
                }
                case 4: {
                    // Counts 8 bits per byte using byteCount() rather than characterLength.
                    bitLength += (segment.byteCount() << 3);
                    break;
                }
                case 5: {
                    // Adds a fixed 8 bits whatever the segment length is.
                    bitLength += 8;
                    break;
                }
                case 6: {
                    // Adds 13 bits per character.
                    bitLength += (13 * value);
                    break;
                }
            }
        }
        return bitLength;
    }

    /**
     * Keeps three maps in step for a kind-22 instance: label to short label, short label back to
     * label, and label to index; a repeated label is overwritten in the first and third maps,
     * while the reverse entry for its old short label stays.
     */
    public final void putMapping(String label, int index, String shortLabel) {
        ((HashMap) this.first).put(label, shortLabel);
        ((HashMap) this.second).put(shortLabel, label);
        ((HashMap) this.third).put(label, index);
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        // Rewinds the descriptor before use, so decoding starts at offset 0 whatever earlier
        // probes read.
        final FileDescriptor fd = ((ParcelFileDescriptorRewinder) third).rewindAndGet().getFileDescriptor();
        Bitmap bitmap = null;
        // On API level 34, when a hardware config is requested and the workaround check passes,
        // decodes into a software ARGB_8888 bitmap and converts it, instead of decoding straight
        // to hardware.
        if (Build.VERSION.SDK_INT == 34 && BitmapOptionsUtil.isHardwareConfig(options) && ImageChecks.needsHardwareWorkaround(this)) {
            // Decode in software first, then copy the result into a hardware bitmap.
            ImageChecks.checkArgument("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            try {
                bitmap = BitmapFactory.decodeFileDescriptor(fd, null, options);
                return bitmap == null ? null : ImageChecks.toHardwareBitmap(bitmap);
            } finally {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                // Recycles the software bitmap and restores the caller's requested config even if
                // the conversion throws, so the options object is left as it came in.
                options.inPreferredConfig = Bitmap.Config.HARDWARE;
            }
        }
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }

    @Override
    public final int readFromExtractors() throws IOException {
        // Tries each parser in list order and returns the first orientation other than -1, or -1
        // when no parser knows it or the list is empty.
        final ArrayList parsers = (ArrayList) this.second;
        final ParcelFileDescriptorRewinder ref = (ParcelFileDescriptorRewinder) this.third;
        final BufferPool byteArrayPool = (BufferPool) this.first;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final HeaderParser parser = (HeaderParser) parsers.get(i);
            MarkableInputStream stream = null;
            int orientation;
            try {
                // Each parser gets a fresh stream over the rewound descriptor, so no parser starts
                // where the previous one stopped.
                stream = new MarkableInputStream(new FileInputStream(ref.rewindAndGet().getFileDescriptor()), byteArrayPool);
                orientation = parser.getOrientation(stream, byteArrayPool);
            } catch (Throwable t) {
                // On failure, releases the stream and rewinds the descriptor before rethrowing,
                // leaving the descriptor at offset 0 for later reads.
                if (stream != null) {
                    stream.release();
                }
                ref.rewindAndGet();
                throw t;
            }
            // Does the same cleanup on success, before the result is checked.
            stream.release();
            ref.rewindAndGet();
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public final boolean hasHeaderMatch() throws HeaderReadException, IOException {
        final ArrayList parsers = (ArrayList) this.second;
        final ParcelFileDescriptorRewinder ref = (ParcelFileDescriptorRewinder) this.third;
        final BufferPool byteArrayPool = (BufferPool) this.first;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final HeaderParser parser = (HeaderParser) parsers.get(i);
            MarkableInputStream stream = null;
            boolean matched;
            try {
                stream = new MarkableInputStream(new FileInputStream(ref.rewindAndGet().getFileDescriptor()), byteArrayPool);
                matched = parser.matches(stream, byteArrayPool);
            } catch (Throwable t) {
                if (stream != null) {
                    stream.release();
                }
                ref.rewindAndGet();
                throw t;
            }
            stream.release();
            ref.rewindAndGet();
            if (matched) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ImageHeaderParser.ImageType parseImageType() throws IOException {
        final ArrayList parsers = (ArrayList) this.second;
        final ParcelFileDescriptorRewinder ref = (ParcelFileDescriptorRewinder) this.third;
        final BufferPool byteArrayPool = (BufferPool) this.first;
        int i = 0;
        int size = parsers.size();
        while (i < size) {
            ImageHeaderParser.ImageType type;
            final HeaderParser parser = (HeaderParser) parsers.get(i);
            MarkableInputStream stream = null;
            try {
                stream = new MarkableInputStream(new FileInputStream(ref.rewindAndGet().getFileDescriptor()), byteArrayPool);
                type = parser.getType(stream);
            } catch (Throwable t) {
                if (stream != null) {
                    stream.release();
                }
                ref.rewindAndGet();
                throw t;
            }
            stream.release();
            ref.rewindAndGet();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
            i++;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Starts one load tied to the calling thread's looper; the ActiveLoad receives this handler,
     * the task, the callback, the retry threshold and a start time from elapsedRealtime, which
     * does not move with wall-clock changes.
     */
    public final void startLoading(LoadableTask arg, LoaderCallback loader, int defaultMinRetryCount) {
        final Looper myLooper;
        myLooper = Looper.myLooper();
        // Throws on a thread without a looper, before any state changes.
        myLooper.getClass();
        // Clears any earlier fatal error, so maybeThrowError reports only this load's failures.
        this.third = null;
        final long currentPosition = SystemClock.elapsedRealtime();
        final ActiveLoad ref = new ActiveLoad(this, myLooper, arg, loader, defaultMinRetryCount, currentPosition);
        boolean nullRef = false;
        if (this.second == null) {
            nullRef = true;
        }
        // A call made while a load is still stored fails here, before the slot is replaced.
        StateChecks.checkState(nullRef);
        this.second = ref;
        ref.start();
    }

    /**
     * Chooses an extractor for a stream and initializes it with the output; once one has been
     * chosen, later calls only swap in the new input.
     */
    public final void selectExtractor(InputStream input, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput2 output) throws IOException {
        final Extractor extractorInput = new Extractor(input);
        extractorInput.position = position;
        // Stored so that getCurrentOffset can report the read position.
        this.third = extractorInput;
        // Keeps an extractor chosen on an earlier call and returns before init, so that extractor
        // is not initialized again.
        if (this.second != null) {
            return;
        }
        final StreamExtractor[] extractors = ((ExtractorFactory) this.first).create(uri, responseHeaders);
        int slot = extractors.length;
        CollectPreconditions.checkNonNegative(slot, "expectedSize");
        final SeqBuilder builder = new SeqBuilder(slot);
        StreamExtractor selected;
        // A single candidate is used without sniffing; with several, each is sniffed in order and
        // the first to accept wins, while an EOFException just moves on to the next.
        if (extractors.length != 1) {
            for (int i = 0; i < extractors.length; i++) {
                final StreamExtractor extractor = extractors[i];
                try {
                    if (extractor.sniff(extractorInput)) {
                        this.second = extractor;
                        break;
                    }
                    // Rejections are collected so the failure exception can explain each one.
                    builder.add(extractor.sniffFailureDetails());
                } catch (EOFException e) {
                    // Not enough data for this extractor; try the next one.
                } finally {
                    // A sniff may only peek: unless an extractor has been chosen, the read
                    // position must still equal the start, and resetting peekPosition lets the
                    // next candidate peek from the start.
                    StateChecks.checkState(this.second != null || extractorInput.position == position);
                    extractorInput.peekPosition = 0;
                }
            }
            selected = (StreamExtractor) this.second;
            // The message lists the candidate names separated by a comma and a space, and the
            // collected rejection details are attached.
            if (selected == null) {
                final String formatString = "None of the available extractors (" + new NamedToken(", ", (byte) 4).join(ListTransforms.transform(ImmutableSeq.copyOf(extractors), new ExtractorNameFunction((byte) 0))) + ") could read the stream.";
                // Throws if uri is null.
                uri.getClass();
                final FailureList build = builder.build();
                throw new UnrecognizedInputException(formatString, build);
            }
        } else {
            selected = extractors[0];
            this.second = selected;
        }
        // Reached only when an extractor was chosen on this call.
        selected.init(output);
    }

    /**
     * Posts a lifecycle event dispatch to the front of the handler queue. A still-pending earlier
     * dispatch is run at once first, so events reach the registry in posting order even when the
     * queue has not yet run the earlier one.
     */
    public final void postAtFront(Lifecycle.Event runnable) {
        Runnable lastRunnable = (Runnable)this.third;
        if (lastRunnable != null) {
            lastRunnable.run();
        }
        lastRunnable = new EventDispatchRunnable((LifecycleRegistry)this.first, runnable);
        this.third = lastRunnable;
        ((Handler)this.second).postAtFrontOfQueue(lastRunnable);
    }

    /**
     * Returns the read position of the current input, or -1 before selectExtractor has supplied
     * one.
     */
    public final long getCurrentOffset() {
        Extractor input = (Extractor)this.third;
        long lib = input != null ? input.position : -1L;

        return lib;
    }

    /**
     * Requests the given display mode from the activity's window, calling setAttributes only when
     * the id differs; any exception is ignored.
     */
    public final void setDisplayMode(int id) {
        try {
            final Window window = ((Activity)this.first).getWindow();
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes.preferredDisplayModeId != id) {
                    attributes.preferredDisplayModeId = id;
                    window.setAttributes(attributes);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Kind 26: the cache source and executor used by fetchWithCache; third starts as a fresh
     * CacheState.
     */
    public LoginResultHandler(CacheSource a, AdExecutor b) {
        this.kind = 26;
        this.third = new CacheState((byte) 16);
        this.first = a;
        this.second = b;
    }

    /**
     * Resolves a cache entry for the params, then continues with an AsyncStep built from this
     * instance and the params; any Exception in the chain is mapped by FallbackFunction instead of
     * failing the returned future.
     */
    public final ChainableFuture fetchWithCache(AdRequestParams params) {
        CacheSource cacheSource;
        AdExecutor executor;
        CacheRequest request = new CacheRequest(cacheSource = (CacheSource) this.first, params, executor = (AdExecutor) this.second);
        CacheEntry cached = (CacheEntry) request.cachedEntry;
        ResultFuture r;
        // With no cached entry, if the adCache flag is off an entry is built directly and stored
        // on the request; otherwise a cache key is derived from the request id through the
        // context's cache and key generator.
        if (cached == null) {
            ResultFuture lookup;
            if (!(Boolean) FeatureFlags.adCache.get()) {
                lookup = FutureUtils.immediate(request.cachedEntry = new CacheEntry(null, request.buildEntry()));
            } else {
                RequestContext requestContext = params.context();
                KeyGenerator keyGenerator = (KeyGenerator) cacheSource.keyGenerator;
                RequestInfo info = requestContext.info;
                AdCache cache = requestContext.cache;
                CacheKeyFuture keyFuture = cache
                        .lookup(info.requestId(), CacheOperation.GET_CACHE_KEY)
                        .then(new AsyncStep(requestContext, keyGenerator, (byte) 4))
                        .start();
                CacheKeyCallback callback = new CacheKeyCallback(requestContext, (byte) 24);
                // The callback listener runs on the request context's executor, while the
                // transforms run on the ad executor.
                keyFuture.addListener(new ListenerCallback(keyFuture, callback, (byte) 0), requestContext.executor);

                // A found key is handled by CacheStep kind 1, and a CacheMissException is caught
                // and handled by CacheStep kind 0.
                lookup = FutureUtils.catching(
                        FutureUtils.transform(ChainableFuture.from(keyFuture), new CacheStep(request, (byte) 1), executor),
                        CacheMissException.class,
                        new CacheStep(request, (byte) 0),
                        executor
                );
            }
            r = FutureUtils.transform(lookup, FallbackFunction.UNWRAP, executor);
        }
        else {
            r = FutureUtils.immediate(cached);
        }
        return FutureUtils.catching(
                FutureUtils.transformAsync(ChainableFuture.from(r), new AsyncStep(this, params, (byte) 14), executor),
                Exception.class,
                new FallbackFunction((byte) 18),
                executor
        );
    }

    /**
     * Loads through primaryLoader, parses and transforms the result, and on a CacheMissException
     * anywhere in that chain retries through RetryStep with fallbackLoader. A null or empty
     * request key skips the primary loader by failing at once with a CacheMissException, so the
     * fallback path runs; an ExecutionException from the primary load is unwrapped by
     * ResultFunctions.UNWRAP_EXECUTION.
     */
    public final ChainableFuture loadWithFallback(AdRequestInfo requestInfo, RequestLoader primaryLoader, RequestLoader fallbackLoader, AsyncTransform transform) {
        AdExecutor executor = (AdExecutor) this.first;
        String requestKey = requestInfo.requestKey;
        AdUtils utils = AdRuntime.INSTANCE.utils;
        return FutureUtils.catchingAsync(FutureUtils.transformAsync(FutureUtils.transformAsync(ChainableFuture.from(AdUtils.isNullOrEmpty(requestKey)
                        ? FutureUtils.immediateFailed(new CacheMissException(1))
                        : FutureUtils.catchingAsync(primaryLoader.load(requestInfo), ExecutionException.class, ResultFunctions.UNWRAP_EXECUTION, executor)),
                ResultFunctions.PARSE, executor), transform, executor), CacheMissException.class, new RetryStep(this, fallbackLoader, requestInfo, transform, (byte) 4), executor);
    }

    /**
     * Checks the inputs in order: parameters and key material present, material length equal to
     * keySizeBytes, then an ID in third exactly when the parameters require one. For example,
     * 16-byte parameters with 32 bytes of material fail with a size mismatch. Each failure goes to
     * SecurityErrors.fail or StateErrors.fail, and null is returned if that call returns.
     */
    public final GcmSivKey buildAesGcmSivKey() {
        GcmSivKeyParams parameters = (GcmSivKeyParams) this.first;
        if (parameters != null) {
            SecretBytes keyMaterial = (SecretBytes) this.second;
            if (keyMaterial != null) {
                if (parameters.keySizeBytes == keyMaterial.bytes.bytes.length) {
                    if (parameters.hasIdRequirement() && (Integer) third == null) {
                        SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }
                    if (!((GcmSivKeyParams) this.first).hasIdRequirement() && (Integer) third != null) {
                        SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }
                    GcmSivVariant variant = ((GcmSivKeyParams) this.first).variant;
                    ByteArrayWrapper prefix;
                    // The output prefix follows the variant: empty for NO_PREFIX, a legacy prefix
                    // from the ID for CRUNCHY, and a TINK prefix from the ID for TINK.
                    if (variant == GcmSivVariant.NO_PREFIX) {
                        prefix = OutputPrefixes.EMPTY;
                    } else if (variant == GcmSivVariant.CRUNCHY) {
                        prefix = OutputPrefixes.legacy((Integer) third);
                    } else {
                        if (variant != GcmSivVariant.TINK) {
                            StateErrors.fail("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(variant)));
                            return null;
                        }
                        prefix = OutputPrefixes.tink((Integer) third);
                    }
                    return new GcmSivKey((GcmSivKeyParams) this.first, (SecretBytes) this.second, prefix, (Integer) third);
                }
                SecurityErrors.fail("Key size mismatch");
                return null;
            }
        }
        SecurityErrors.fail("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Runs the same ID checks as buildAesGcmSivKey, preceded by a check that the public point lies
     * on the parameters' curve; there is no key-size check.
     */
    public final EcdsaPublicKey buildEcdsaPublicKey() {
        EcdsaKeyParams parameters = (EcdsaKeyParams) this.first;
        if (parameters != null) {
            ECPoint publicPoint = (ECPoint) this.second;
            if (publicPoint != null) {
                EllipticCurveChecks.checkPointOnCurve(publicPoint, parameters.curveType.spec.getCurve());
                if (((EcdsaKeyParams) this.first).hasIdRequirement() && (Integer) third == null) {
                    SecurityErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                    return null;
                }
                if (!((EcdsaKeyParams) this.first).hasIdRequirement() && (Integer) third != null) {
                    SecurityErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                    return null;
                }
                NamedToken variant = ((EcdsaKeyParams) this.first).variant;
                ByteArrayWrapper prefix;
                if (variant == NamedToken.NO_PREFIX) {
                    prefix = OutputPrefixes.EMPTY;
                } else if (variant != NamedToken.LEGACY && variant != NamedToken.CRUNCHY) {
                    if (variant != NamedToken.TINK) {
                        StateErrors.fail("Unknown EcdsaParameters.Variant: ".concat(variant.name));
                        return null;
                    }
                    prefix = OutputPrefixes.tink((Integer) third);
                } else {
                    prefix = OutputPrefixes.legacy((Integer) third);
                }
                return new EcdsaPublicKey((EcdsaKeyParams) this.first, (ECPoint) this.second, prefix, (Integer) third);
            }
            SecurityErrors.fail("Cannot build without public point");
            return null;
        }
        SecurityErrors.fail("Cannot build without parameters");
        return null;
    }

    /**
     * Passes false to cancel, unlike releaseLoader, which passes true; throws if no load is
     * active.
     */
    public final void cancelLoading() {
        ActiveLoad activeLoad = (ActiveLoad) this.second;
        activeLoad.getClass();
        activeLoad.cancel(false);
    }

    /**
     * Cancels any active load, queues the callback on the loader's executor, then shuts the
     * executor down; shutdown still runs tasks already queued, so the callback runs after earlier
     * work and no new tasks are accepted afterwards.
     */
    public final void releaseLoader(ReleaseListener callback) {
        ReleasableExecutor executor = (ReleasableExecutor) this.first;
        ActiveLoad activeLoad = (ActiveLoad) this.second;
        if (activeLoad != null) {
            activeLoad.cancel(true);
        }
        if (callback != null) {
            executor.execute(new ReleaseTask(callback, (byte) 2));
        }
        Object releaseHook = executor.releaseHook;
        ((ExecutorService) executor.executor).shutdown();
    }

    /**
     * True while a load is stored in the second slot.
     */
    public final boolean isLoading() {
        return this.second != null;
    }
    /**
     * True after a fatal error is stored in the third slot; startLoading clears it.
     */
    public final boolean hasError() {
        return (IOException) this.third != null;
    }
    @Override
    public final void maybeThrowError() {
        try {
            final IOException ioe = (IOException) this.third;
            if (ioe != null) {
                throw ioe;
            }
            final ActiveLoad loader = (ActiveLoad) this.second;
            if (loader != null) {
                if (loader.errorCount > loader.defaultMinRetryCount) {
                    final IOException ioe2 = loader.currentError;
                    if (ioe2 != null) {
                        throw ioe2;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public final void release() {
    }
    @Override
    public final Object getValue() {
        return null;
    }

    @Override
    public final ResultFuture loadInitial(LoadContext loadContext, LoadListener listener) {
        return fetchWithCache(null);
    }
    @Override
    public final void launchOverlay(boolean z, Context context, OverlayCallback callback) {
        try {
            final AdOverlayLauncher launcher = AdRuntime.INSTANCE.overlayLauncher;
            AdOverlayLauncher.launch(context, (AdOverlayInfoParcel) ((AdFuture) this.first).reference.get(), true, (OverlayWebView) ((OverlayHost) this.third).webView);
        }
        catch (Exception ex) {}
    }
    @Override
    public final void prepare(TimestampMapper adjuster, TrackHost host, TrackIdGenerator idGenerator) {
        this.second = adjuster;
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        final SampleOutput t = host.track(idGenerator.trackId, 5);
        this.third = t;
        t.format((TrackFormat) this.first);
    }
    @Override
    public final void sendSample(ByteArrayReader data) {
        ((TimestampMapper) this.second).getClass();
        final TimestampMapper q = (TimestampMapper) this.second;

        long l;
        synchronized (q) {
            final long lastOpMsAfterClose = q.lastUnadjustedUs;
            l = lastOpMsAfterClose != -9223372036854775807L ? lastOpMsAfterClose + q.offsetUs : q.firstSampleTimestampUs;
        }
        final TimestampMapper z2 = (TimestampMapper) this.second;
        long offset;
        synchronized (z2) {
            offset = z2.offsetUs;
        }
        if (l != -9223372036854775807L && offset != -9223372036854775807L) {
            final TrackFormat format = (TrackFormat) this.first;
            // When the mapper's offset has changed, the stored format is rebuilt with the new
            // subsampleOffsetUs and sent again before the sample, so the track's format matches
            // the data.
            if (offset != format.subsampleOffsetUs) {
                final TrackFormatBuilder m2 = new TrackFormatBuilder(format);
                m2.subsampleOffsetUs = offset;
                final TrackFormat updated = new TrackFormat(m2);
                this.first = updated;
                ((SampleOutput) this.third).format(updated);
            }
            final int sampleSize = data.bytesLeft();
            ((SampleOutput) this.third).sampleData(data, sampleSize, 0);
            ((SampleOutput) this.third).sampleMetadata(l, 1, sampleSize, 0, null);
        }
    }
    @Override
    public final void onConnected(Bundle bundle) {
        final ConnectedState state = (ConnectedState) this.third;
        synchronized (state.lock) {
            if (!state.connected) {
                state.connected = true;
                final AdServiceClient client = (AdServiceClient) state.client;
                if (client == null) {
                    return;
                }
                final AdExecutor executor = AdExecutors.BACKGROUND;
                final AdCacheRequest request = (AdCacheRequest) this.first;
                final AdFuture result = (AdResultFuture) this.second;
                final ResultFuture task = executor.submit(new ConnectedTask(this, client, request, result, (byte) 11, false));
                result.addListener(new CancelPropagator((byte) 2, result, task, false), AdExecutors.DIRECT);
                return;
            }
        }
    }
    @Override
    public final void onConnectionSuspended(int n) {
    }
    @Override
    public final void accept2(Object o) {
        (((AdEventListener) o)).onEvent((AdEventInfo)this.first, (String)this.second, (String)this.third);
    }
    @Override
    public final void accept(Object o, Object o2) {
        final TaskResult taskResult = (TaskResult) o2;
        final ServiceConnectionState connection = (ServiceConnectionState) first;
        final ProgressCallback progressCallback = (ProgressCallback) second;
        final String arg1 = (String) third;
        final RemoteClient client = (BoundServiceClient) o;
        Checks.checkState("Not active connection", connection.connectionState != 1);
        if (progressCallback != null) {
            final BinderProxy proxy = (BinderProxy) client.getService();
            final BinderStub stub = Binders.callbackStub();
            final Parcel data = proxy.obtainData();
            data.writeString(arg1);
            ParcelWriter.writeBinder(data, stub);
            proxy.transact(data, 12);
        }
        taskResult.setResult(null);
    }
    @Override
    public final OutputSpec getOutput() {
        return (OutputSpec) this.second;
    }
    @Override
    public final void prepareOutput(TimestampMapper adjuster, TrackHost host, TrackIdGenerator idGenerator) {
        this.second = adjuster;
        idGenerator.generateLegacyId();
        idGenerator.checkLegacyInitialized();
        final SampleOutput output = host.track(idGenerator.trackId, 5);
        this.third = output;
        output.format((TrackFormat) this.first);
    }

    /**
     * Kind 8: the activity whose window setDisplayMode changes, a handler on the main looper, and
     * the listener.
     */
    public LoginResultHandler(Activity activity, DisplayModeListener user) {
        this.kind = 8;
        final Handler handler = new Handler(Looper.getMainLooper());
        this.second = handler;
        this.first = activity;
        this.third = user;
    }
    /**
     * Kind 15: the context, the location manager and a fresh LocationState.
     */
    public LoginResultHandler(Context context, LocationManager location) {
        this.kind = 15;
        final LocationState locationState = new LocationState((byte) 3);
        this.third = locationState;
        this.first = context;
        this.second = location;
    }

    /**
     * Kind 22 gets the three maps that putMapping fills; any other kind gets the string none and
     * two empty strings.
     */
    public LoginResultHandler(byte type) {
        this.kind = type;
        switch (type) {
            case 22: {
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = new HashMap();
                return;
            }
        }
        this.first = "none";
        this.second = "";
        this.third = "";
    }

    /**
     * Removes the caller's mapping to a session id and decrements that session's reference count
     * under the entry's lock. A key that was never registered makes getClass throw; a session no
     * longer in the pool is skipped.
     */
    public final void releaseSession(SessionKey eventTime) {
        final SessionId internalId = (SessionId)((HashMap) this.first).remove(eventTime);
        internalId.getClass();
        SessionEntry entry = (SessionEntry) ((SessionPool) this.third).sessions.get(internalId);
        if (entry != null) {
            synchronized (entry) {
                entry.refCount--;
            }
        }
    }

    /**
     * Kinds 13 and 18 build a format with container type video/mp2t and sample type s; kind 13
     * normalizes the types itself, and kind 18 goes through the builder setters. Kind 27 stores
     * the name, with second and third pointing at one empty head holder for toString to walk.
     */
    public LoginResultHandler(String s, byte type) {
        this.kind = type;
        switch (type) {
            case 13: {
                final TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.containerMimeType = MimeTypes.normalizeMimeType("video/mp2t");
                builder.sampleMimeType = MimeTypes.normalizeMimeType(s);
                this.first = new TrackFormat(builder);
                return;
            }
            case 18: {
                final TrackFormatBuilder builder = new TrackFormatBuilder();
                builder.setContainerMimeType("video/mp2t");
                builder.setSampleMimeType(s);
                this.first = new TrackFormat(builder);
                return;
            }
            case 27: {
                this.third = this.second = new ValueHolder((byte) 24, false);
                this.first = s;
                return;
            }
            // Every other kind becomes a loader: kind is replaced by 1, and first gets a
            // single-thread executor whose thread factory receives s with a fixed prefix.
            default: {
                final String string = "ExoPlayer:Loader:".concat(s);
                final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(string, (byte) 2));
                final ExecutorRelease logging = new ExecutorRelease((byte) 25);
                // A loader keeps its executor in the first slot and uses kind 1.
                this.kind = 1;
                this.first = new ReleasableExecutor(executor, logging);
            }
        }
    }

    /**
     * Kind 17; the int argument is unused.
     */
    public LoginResultHandler(RendererConfig config, SelectionData selection, RendererOption[] options, int i) {
        this.kind = 17;
        this.third = config;
        this.first = selection;
        this.second = options;
    }

    /**
     * Kind 9: the buffer pool, which must not be null, the parser list and a rewinder over the
     * descriptor, used by the header-probing and decode methods.
     */
    public LoginResultHandler(ParcelFileDescriptor descriptor, ArrayList parsers, BufferPool byteArrayPool) {
        this.kind = 9;
        ImageChecks.checkNotNull(byteArrayPool, "Argument must not be null");
        this.first = byteArrayPool;
        this.second = parsers;
        this.third = new ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * Kind 7 holder; the slot order differs from the argument order.
     */
    public LoginResultHandler(EntityStore store, EntityMapper mapper, EntityQuery query) {
        this.kind = 7;
        this.third = store;
        this.second = mapper;
        this.first = query;
    }

    /**
     * Handles the playlist load result on the dashboard and does nothing once the activity is
     * finishing. Status 1 with a non-empty category list counts as success; any other result shows
     * the server message, or a default text when that message is null or empty.
     */
    public final void onEnd(String s, String s2, ArrayList catList) {
        final String url = (String) this.first;
        final CustomerDashboardActivity dashboardActivity = (CustomerDashboardActivity) this.third;
        if (dashboardActivity.isFinishing()) {
            return;
        }
        dashboardActivity.progressBar.setVisibility(View.GONE);
        if ("1".equals(s) && catList != null && !catList.isEmpty()) {
            new CachePolicy(dashboardActivity).saveAll(catList);

            // Reuses a saved playlist user with the same URL, so repeated logins add no duplicate;
            // otherwise it inserts one with the name in three fields.
            String id = null;
            for (ItemUsersDB savedUser : (ArrayList<ItemUsersDB>) dashboardActivity.apiHelper.getUsers()) {
                if (url.equals(savedUser.getUserURL()) && "playlist".equals(savedUser.getUserType())) {
                    id = savedUser.getId();
                    break;
                }
            }
            if (id == null) {
                final ItemUsersDB item = new ItemUsersDB(
                        "",
                        (String) this.second,
                        (String) this.second,
                        (String) this.second,
                        url,
                        "playlist"
                );
                id = dashboardActivity.apiHelper.insertUser(item);
            }
            // Stores the user, login type and name before starting PlaylistActivity and finishing
            // the dashboard.
            dashboardActivity.preferences.setUserId(id);
            dashboardActivity.preferences.setLoginType("playlist");
            dashboardActivity.preferences.setAnyName((String) this.second);
            dashboardActivity.startActivity(new Intent(dashboardActivity, (Class) PlaylistActivity.class).setFlags(67108864));
            dashboardActivity.finish();
        } else {
            final String str = (s2 == null || s2.isEmpty()) ? dashboardActivity.getString(R.string.err_no_data_found) : s2;
            Toasty.makeText((Context) dashboardActivity, str, Toast.LENGTH_SHORT);
        }
    }
    @Override
    public final void onStart() {
        switch (this.kind) {
            case 5: {
                final CustomerDashboardActivity customerDashboardActivity = (CustomerDashboardActivity) third;
                customerDashboardActivity.progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                ((ProgressDialog) first).show();
                break;
            }
        }
    }
    @Override
    public final void onEnd(String s, ItemLoginUser user, ItemLoginServer server, String url) {
        final UsersListActivity target = (UsersListActivity) this.third;
        if (target.isFinishing()) {
            return;
        }
        if (!"1".equals(s)) {
            ((ProgressDialog) first).dismiss();
            Toasty.makeText(target, target.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT);
        } else {
            // Switching to a different user clears cached data, the three saved date keys and the
            // callback state, so content from the previous account is not reused.
            if (!((ItemUsersDB) this.second).getId().equals(target.prefs.getUserId())) {
                new CachePolicy(target).clearData();
                target.prefs.clearString("date_tv");
                target.prefs.clearString("date_movies");
                target.prefs.clearString("date_series");
                Callback.resetForAccountSwitch();
            }
            target.prefs.saveLogin(user, server);
            // Users of type xui log in as one_ui; all others log in as stream.
            if (((ItemUsersDB) this.second).getUserType().equals("xui")) {
                target.prefs.setLoginType("one_ui");
            } else {
                target.prefs.setLoginType("stream");
            }
            target.prefs.setUserId((((ItemUsersDB) this.second)).getId());
            // Sets the live format to 0 for an empty url, 2 when the url contains m3u8, and 1
            // otherwise; for example, a url ending in .m3u8 gives 2 and one ending in .ts gives 1.
            if (!url.isEmpty()) {
                if (url.contains("m3u8")) {
                    target.prefs.setLiveFormat(2);
                } else {
                    target.prefs.setLiveFormat(1);
                }
            } else {
                target.prefs.setLiveFormat(0);
            }
            target.prefs.setAnyName((((ItemUsersDB) this.second)).getAnyName());
            // Each flag is written and applied in its own step: first_open false, islogged true,
            // autologin true.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) target.prefs.editor;
            editor.putBoolean("first_open", false);
            editor.apply();
            editor = (SharedPreferences.Editor) target.prefs.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
            editor = (SharedPreferences.Editor) target.prefs.editor;
            editor.putBoolean("autologin", true);
            editor.apply();
            Toast.makeText(target, "Login successfully.", Toast.LENGTH_SHORT).show();
            ThemeUtils.openHome(target);
        }
    }
    @Override
    public final void writeBuffer(ByteArrayReader data) {
        ((TimestampMapper) this.second).getClass();
        final TimestampMapper adjuster = (TimestampMapper) this.second;
        long l;
        synchronized (adjuster) {
            final long lastOpMsAfterClose = adjuster.lastUnadjustedUs;
            l = lastOpMsAfterClose != -9223372036854775807L ? lastOpMsAfterClose + adjuster.offsetUs : adjuster.firstSampleTimestampUs;
        }
        final TimestampMapper adjuster2 = (TimestampMapper) this.second;
        long offset;
        synchronized (adjuster2) {
            offset = adjuster2.offsetUs;
        }
        if (l != -9223372036854775807L && offset != -9223372036854775807L) {
            final TrackFormat format = (TrackFormat) this.first;
            if (offset != format.subsampleOffsetUs) {
                final TrackFormatBuilder builder = format.buildUpon();
                builder.subsampleOffsetUs = offset;
                final TrackFormat updated = new TrackFormat(builder);
                this.first = updated;
                ((SampleOutput) this.third).format(updated);
            }
            final int sampleSize = data.bytesLeft();
            ((SampleOutput) this.third).sampleData(data, sampleSize, 0);
            ((SampleOutput) this.third).sampleMetadata(l, 1, sampleSize, 0, null);
        }
    }
    /**
     * Creates the kind-0 instance once; the method is synchronized, so concurrent callers wait and
     * receive the same instance. sharedInstance is assigned before the consent listener is primed,
     * and later calls return it directly.
     */
    public static synchronized LoginResultHandler getInstance(Context context) {
        final LoginResultHandler existing = LoginResultHandler.sharedInstance;
        if (existing != null) {
            return existing;
        }
        // Uses the application context, so the long-lived instance holds no activity.
        final Context applicationContext = context.getApplicationContext();
        AdFlags.initialize(applicationContext);
        final AdRuntime runtime = AdRuntime.INSTANCE;
        final AdClientInfo clientInfo = runtime.clientInfoHolder.get();
        clientInfo.attach(applicationContext);
        applicationContext.getClass();
        final AdClock clock = runtime.clock;
        final CookieConsentListener consentListener = (CookieConsentListener) ((CachedProvider) (LoginResultHandler.sharedInstance = new LoginResultHandler(applicationContext, clientInfo, clock)).first).get();
        final SharedPreferences preferences = consentListener.preferences;
        // Registers the consent listener, then feeds it the current cookie-consent key and,
        // depending on USE_TC_STRING, either the TC string key or the purpose-consents key, so its
        // state reflects preferences already stored.
        preferences.registerOnSharedPreferenceChangeListener(consentListener);
        consentListener.onSharedPreferenceChanged(preferences, "gad_has_consent_for_cookies");
        final FlagSource flags = FlagSource.INSTANCE;
        if ((Boolean) flags.store.get(AdFlags.USE_TC_STRING)) {
            consentListener.onSharedPreferenceChanged(preferences, "IABTCF_TCString");
        } else {
            consentListener.onSharedPreferenceChanged(preferences, "IABTCF_PurposeConsents");
        }
        final PreferenceKeyObserver keyObserver = (PreferenceKeyObserver) ((CachedProvider) LoginResultHandler.sharedInstance.third).get();
        // When OBSERVE_PREFERENCE_KEYS is set, each key parsed from OBSERVED_PREFERENCE_KEYS is
        // watched, and one entry for the whole map is added under the observer's lock.
        if ((Boolean) flags.store.get(AdFlags.OBSERVE_PREFERENCE_KEYS)) {
            final HashMap keyMap = AdUtils.parseKeyMap((String) flags.store.get(AdFlags.OBSERVED_PREFERENCE_KEYS));
            for (String key : (Set<String>) keyMap.keySet()) {
                keyObserver.watchKey(key);
            }
            final KeyObserverEntry entry = new KeyObserverEntry(keyObserver, keyMap);
            synchronized (keyObserver) {
                keyObserver.listeners.add(entry);
            }
        }
        return LoginResultHandler.sharedInstance;
    }

    /**
     * Kind 0: the context, client info, time source and clock providers are shared, so the
     * listener, consent store and key observer factories receive the same instances; each factory
     * is wrapped in CachedProvider.of.
     */
    public LoginResultHandler(Context context, AdClientInfo clientInfo, AdClock clock) {
        this.kind = 0;
        final InstanceProvider contextProvider = InstanceProvider.of(context);
        final InstanceProvider clientInfoProvider = InstanceProvider.of(clientInfo);
        this.first = CachedProvider.of(new ConsentListenerFactory(contextProvider, clientInfoProvider, (byte) 0));
        final InstanceProvider timeSourceProvider = InstanceProvider.of(DefaultTimeSource.INSTANCE);
        final InstanceProvider clockProvider = InstanceProvider.of(clock);
        final CachedProvider consentStore = CachedProvider.of(new ConsentStoreFactory(timeSourceProvider, clientInfoProvider, clockProvider, (byte) 0));
        this.second = consentStore;
        final KeyObserverDependencies dependencies = new KeyObserverDependencies(timeSourceProvider, consentStore, (byte) 0);
        this.third = CachedProvider.of(new KeyObserverFactory(contextProvider, dependencies, (byte) 0));
    }

    /**
     * Sets only first; second and third stay null.
     */
    public LoginResultHandler(Object o, byte type) {
        this.kind = type;
        this.first = o;
    }

    /**
     * Kind 6: the session pool, an empty key-to-session map used by releaseSession, and a session
     * id.
     */
    public LoginResultHandler(SessionPool pool, SessionId sh) {
        this.kind = 6;
        this.third = pool;
        this.first = new HashMap();
        this.second = sh;
    }

    /**
     * Kind 14, used by postAtFront: the no-argument Handler binds to the calling thread's looper
     * and throws on a thread without one.
     */
    public LoginResultHandler(LifecycleOwner owner) {
        this.kind = 14;
        this.first = new LifecycleRegistry(owner);
        this.second = new Handler();
    }
    /**
     * Hashes the app's installed package file in 16 KiB chunks and returns the digest as lowercase
     * hex, 64 characters for a 32-byte digest. Returns an empty string when the file is missing or
     * unreadable, or when reading or the digest lookup throws.
     */
    public static String computeApkHash(Context context) {
        String fileHash = "";
        String apkPath = context.getPackageResourcePath();
        final File newFile = new File(apkPath);
        if (newFile.exists() && newFile.canRead()) {
            try (FileInputStream fis = new FileInputStream(newFile)) {
                byte[] buffer = new byte[16384];
                MessageDigest digest = MessageDigest.getInstance("SHA256");
                int numRead = fis.read(buffer);
                while (numRead != -1) {
                    digest.update(buffer, 0, numRead);
                    numRead = fis.read(buffer);
                }
                com.google.common.io.BaseEncoding hexLookup = com.google.common.io.BaseEncoding.base16().lowerCase();
                byte[] encoded = digest.digest();
                fileHash = hexLookup.encode(encoded, 0, encoded.length);
            } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException ignored) {
            }
        }
        return fileHash;
    }
    /**
     * Stores the slots in argument order.
     */
    public LoginResultHandler(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Rotates the arguments, so first goes to third, second to first and third to second; the flag
     * is ignored.
     */
    public LoginResultHandler(Object first, Object second, boolean flag, Object third, byte kind) {
        this.kind = kind;
        this.third = first;
        this.first = second;
        this.second = third;
    }

    /**
     * Kind 20: the listener and config are stored before the task is submitted, because
     * ContextTask receives this instance and may start at once on the executor.
     */
    public LoginResultHandler(Context context, Executor executor, AdConfig config, ConfigListener listener) {
        this.kind = 20;
        this.second = listener;
        this.third = config;
        this.first = FutureUtils.submit(new ContextTask((byte) 1, this, context, false), executor);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 11: {
                StringBuilder builder = new StringBuilder();
                ArrayList segments = (ArrayList) this.first;
                int size = segments.size();
                EncodedSegment previous = null;
                int i = 0;
                while (i < size) {
                    Object o = segments.get(i);
                    i++;
                    EncodedSegment segment = (EncodedSegment) o;
                    if (previous != null) {
                        builder.append(",");
                    }
                    builder.append(segment.toString());
                    previous = segment;
                }
                return builder.toString();
            }
            case 27: {
                // Renders "name{value, value, ...}" from the chained value holders.
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.first);
                builder.append('{');
                ValueHolder holder = (ValueHolder) this.second;
                String separator = "";
                while (true) {
                    // Starts at the holder after the head, so the empty head set by the
                    // constructor is never printed.
                    holder = (ValueHolder) holder.next;
                    if (holder == null) {
                        return builder.append('}').toString();
                    }
                    Object value = holder.value;
                    builder.append(separator);
                    // Wraps an array in another and passes it to deepToString, then cuts the outer
                    // brackets, which prints nested contents; for example, an int array of 1 and 2
                    // becomes [[1, 2]] and then [1, 2].
                    if (value != null && value.getClass().isArray()) {
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    separator = ", ";
                }
            }
            default:
                return super.toString();
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
