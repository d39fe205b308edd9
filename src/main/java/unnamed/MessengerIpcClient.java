/*
 * Combines several unrelated roles in one class, and the `kind` byte set by each constructor
 * decides what the shared fields holder, payload, code and output hold. The roles are an IPC
 * request queue with an executor, a chained error record, a flow-controlled stream writer, a
 * search index over parallel string arrays, a byte-slice reader, a shared looper thread, a WebView
 * detacher, a sender dispatch and a config holder. Instance methods cast those fields without
 * checks, so each method assumes the instance came from the constructor that stores the types it
 * reads. filterItems and getInstance are static and use no instance fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemSeries;

import org.json.JSONException;
import org.json.JSONObject;

public class MessengerIpcClient implements ValueListener {

    /**
     * Filled on the first getInstance call and returned by every later call.
     */
    public static MessengerIpcClient instance;
    // Selects which role this instance plays; the meaning of the other fields depends on it.
    public final byte kind;
    /**
     * General-purpose slots whose types depend on kind; read each constructor's assignments to see
     * what a given role keeps in them.
     */
    public Object holder;
    public Object payload;
    public int code;
    public Object output;

    /**
     * Queue role: holder gets a RequestQueue bound to this instance, and output holds the
     * executor. The application context is stored instead of the given context.
     */
    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.kind = 0;
        this.holder = new RequestQueue(this);
        this.code = 1;
        this.output = executor;
        this.payload = context.getApplicationContext();
    }

    @Override
    public String toString() {
        // Only error records (kind 1) print their JSON form, indented by two spaces; every other
        // kind uses Object.toString.
        switch (kind) {
            case 1: {
                // Returned if toJson throws a JSONException.
                String str = "Error forming toString output.";
                try {
                    str = toJson().toString(2);
                } catch (JSONException ignored) {
                }
                return str;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Sender role: keeps what dispatchTo forwards, with the response code in code.
     */
    public MessengerIpcClient(SourceHolder sourceHolder, ResponseCallback responseCallback, FailureHandler failureHandler, int responseCode) {
        this.kind = 8;
        this.payload = sourceHolder;
        this.output = responseCallback;
        this.holder = failureHandler;
        this.code = responseCode;
    }

    /**
     * Called with a Sender and passes on the stored source's id, callback, failure handler and
     * code, with 0 as the first argument.
     */
    @Override
    public final void dispatchTo(Object obj) {
        ((Sender) obj).send(0,
                ((MediaSourceId) ((SourceHolder) payload).id),
                (ResponseCallback) output,
                (FailureHandler) holder, this.code);
    }

    /**
     * Walks the indices of resultFilter in their stored order and drops indices outside the list,
     * null entries and items whose category id is in filterSpec.ids. Mode 0 casts items to
     * channels, mode 1 to movies and any other mode to series. count includes every kept item but
     * the page keeps only the first 200, so 350 kept items give a 200-item list with a count of
     * 350.
     */
    public static PagedResult filterItems(List list, ResultFilter resultFilter, FilterSpec filterSpec) {
        // Initial capacity is capped at the same 200 as the page.
        ArrayList arrayList = new ArrayList(Math.min(200, resultFilter.indices.length));
        int count = 0;
        if (list != null) {
            for (int i : resultFilter.indices) {
                if (i >= 0 && i < list.size()) {
                    Object obj = list.get(i);
                    if (obj != null) {
                        if (filterSpec != null) {
                            switch (filterSpec.mode) {
                                case 0: {
                                    HashSet<String> hashSet = filterSpec.ids;
                                    ItemChannel channel = (ItemChannel) obj;
                                    // An empty id set excludes nothing.
                                    if (!hashSet.isEmpty() && hashSet.contains(channel.getCatId())) {
                                        // Excluded items are neither counted nor added.
                                        continue;
                                    }
                                    break;
                                }
                                case 1: {
                                    HashSet<String> hashSet2 = filterSpec.ids;
                                    ItemMovies movies = (ItemMovies) obj;
                                    if (!hashSet2.isEmpty() && movies.getCatID() != null && hashSet2.contains(movies.getCatID())) {
                                        continue;
                                    }
                                    break;
                                }
                                default: {
                                    HashSet<String> hashSet3 = filterSpec.ids;
                                    ItemSeries series = (ItemSeries) obj;
                                    if (!hashSet3.isEmpty() && series.getCatID() != null && hashSet3.contains(series.getCatID())) {
                                        continue;
                                    }
                                    break;
                                }
                            }
                        }
                        count++;
                        if (arrayList.size() < 200) {
                            arrayList.add(obj);
                        }
                    }
                }
            }
        }
        return new PagedResult(arrayList, count, resultFilter, (byte) 15);
    }

    /**
     * Class-level synchronization means only one instance is created even when first calls race.
     * The executor runs on a single thread, and the unconfigurable wrapper hides the pool's
     * configuration methods from callers.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient = instance;
        if (messengerIpcClient == null) {
            messengerIpcClient = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            instance = messengerIpcClient;
        }
        return messengerIpcClient;
    }

    public static final void checkLong(long j) throws ArithmeticFailure {
        long[] jArr = new long[]{};
        long j1 = jArr[0];
        if (j % ((~j1 & jArr[1] | jArr[2]) + (j1 & jArr[3] | jArr[4]) - jArr[5] + jArr[6] ^ jArr[7] % 477127367L) != 0L) {
            throw new ArithmeticFailure();
        }
    }

    /**
     * Compares the list by identity, so a different list with equal contents does not match.
     */
    public final boolean matchesList(int i, List list) {
        return this.payload == list && this.code == i;
    }

    /**
     * Search over two parallel arrays indexed by item position, holder and output, as set by the
     * kind 3 constructor. An empty query gives a filter with no indices. A result from an earlier
     * call on this same instance is narrowed instead of rescanning when its non-empty query is a
     * prefix of the new one. Every hit is kept twice: once in scan order and once bucketed by
     * match score.
     */
    public final ResultFilter resolveMatches(String str, ResultFilter resultFilter) {
        int i;
        String[] strArr = (String[]) this.holder;
        String[] strArr2 = (String[]) this.output;
        ChannelQuery filterList = GeneralUtils.createSearchQuery(str);
        String compact = filterList.compactQuery;
        String normalized = filterList.normalizedQuery;
        if (filterList.isEmpty()) {
            return new ResultFilter(normalized, new int[0], null, this);
        }
        int[] iArr = null;
        if (resultFilter != null) {
            int[] matches = resultFilter.matches;
            String previousQuery = resultFilter.query;
            if (resultFilter.owner == this && !previousQuery.isEmpty() && matches != null && normalized.startsWith(previousQuery)) {
                int length = GeneralUtils.removeSpaces(previousQuery).length();
                int length2 = GeneralUtils.removeSpaces(normalized).length();
                // Narrowing is refused only when the old query had at most 2 non-space characters
                // and the new one has more, because the full scan then adds the compact substring
                // test. "ab" to "abc" rescans, while "abc" to "abcd" and "a" to "ab" narrow.
                if (length > 2 || length2 <= 2) {
                    iArr = matches;
                }
            }
        }
        // Scan-order buffer; it starts at 16 and doubles when full.
        int[] iArr2 = new int[16];
        // One bucket per score, so matchScore must return a value from 0 to 3 for any hit.
        IntStack[] intStackArr = {new IntStack((byte) 0), new IntStack((byte) 0), new IntStack((byte) 0), new IntStack((byte) 0)};
        int i2 = 0;
        if (iArr != null) {
            int length3 = iArr.length;
            i = 0;
            while (i2 < length3) {
                int i3 = iArr[i2];
                // Only the earlier result's matches are rescored; a negative score drops the
                // index.
                int matchScore = GeneralUtils.matchScore(strArr2[i3], strArr[i3], filterList);
                if (matchScore >= 0) {
                    if (i == iArr2.length) {
                        int[] iArr3 = new int[iArr2.length << 1];
                        System.arraycopy(iArr2, 0, iArr3, 0, i);
                        iArr2 = iArr3;
                    }
                    int i4 = i + 1;
                    iArr2[i] = i3;
                    intStackArr[matchScore].push(i3);
                    i = i4;
                }
                i2++;
            }
        } else {
            String[] tokens = filterList.words;
            String str3 = tokens[0];
            // The compact query is tested against the second array only when it is longer than 2
            // characters.
            boolean z = compact.length() > 2;
            int i5 = 0;
            while (i2 < strArr2.length) {
                // Cheap substring prefilter on the first word before the full scoring.
                if (strArr2[i2].contains(str3) || (z && strArr[i2].contains(compact))) {
                    int matchScore2 = GeneralUtils.matchScore(strArr2[i2], strArr[i2], filterList);
                    if (matchScore2 >= 0) {
                        if (i5 == iArr2.length) {
                            int[] iArr4 = new int[iArr2.length << 1];
                            System.arraycopy(iArr2, 0, iArr4, 0, i5);
                            iArr2 = iArr4;
                        }
                        i = i5 + 1;
                        iArr2[i5] = i2;
                        intStackArr[matchScore2].push(i2);
                        i5 = i;
                    }
                }
                // i5 is unchanged on a miss, so after the loop i holds the number of hits.
                i = i5;
                i2++;
                i5 = i;
            }
            i = i5;
        }
        // Indices ordered by match score
        int[] ranked = new int[intStackArr[0].size + intStackArr[1].size + intStackArr[2].size + intStackArr[3].size];
        // Buckets are concatenated in order 0, 1, 2, 3, so score 0 hits come first.
        int i6 = 0;
        for (IntStack intStack : intStackArr) {
            int size = intStack.size;
            System.arraycopy(intStack.values, 0, ranked, i6, size);
            i6 += size;
        }
        // Trims the scan-order buffer to the hit count.
        int[] iArr5 = new int[i];
        System.arraycopy(iArr2, 0, iArr5, 0, i);
        return new ResultFilter(normalized, ranked, iArr5, this);
    }

    @Override
    public final void onBundle(Object data) {

        ConnectedState state = (ConnectedState) this.payload;
        String checkTypedArgs = (String) this.output;
        int ota = this.code;
        SharedPreferences sp = (SharedPreferences) this.holder;
        Bundle bundle = (Bundle) data;

        CastSessionManager manager = state.manager;
        CastUtils.requireNonNull(manager);
        CallbackRegistry registry = state.registry;
        switch (ota) {
            case 2:
            case 3:
                SettingsSession session = new SettingsSession(state, state.client, checkTypedArgs, null, null, (byte) 26, false);
                manager.addListener(new SessionWrapper(session));
                if (registry != null) {
                    Object[] args = new Object[1];
                    // The byte tags which kind of callback the entry wraps: 1 here and 0 for the
                    // bundle callback below.
                    CallbackEntry entry = new CallbackEntry(session, (byte) 1);
                    args[0] = entry;
                    CallbackRegistry.logger.log("register callback = %s", args);
                    CastUtils.checkMainThread("Must be called from the main thread.");
                    registry.callbacks.add(entry);
                    break;
                }
                break;
        }
        switch (ota) {
            case 1:
            case 2:
                BundleCallback bundleCallback = new BundleCallback(sp, state, state.client, bundle, checkTypedArgs);
                manager.addListener(new BundleWrapper(bundleCallback));
                if (registry != null) {
                    Object[] args = new Object[1];
                    CallbackEntry entry2 = new CallbackEntry(bundleCallback, (byte) 0);
                    args[0] = entry2;
                    CallbackRegistry.logger.log("register callback = %s", args);
                    CastUtils.checkMainThread("Must be called from the main thread.");
                    registry.callbacks.add(entry2);
                    break;
                }
                break;
        }
    }

    /**
     * A null stream means the acknowledgement is for holder, the DataStream whose window caps
     * every stream, and the whole window is then shared out again by distribute. Otherwise only
     * that stream is drained, up to the smaller of its own window and the shared one.
     */
    public final void writeSegment(DataStream stream, int i) {
        if (stream == null) {
            ((DataStream) this.holder).acknowledge(i);
            distribute();
            return;
        }
        stream.acknowledge(i);
        SegmentCounter segmentCounter = new SegmentCounter();
        stream.drainTo(Math.min(stream.window, ((DataStream) stream.group.holder).window), segmentCounter);
        // Flushes only when the drain counted something; IOException is passed to reportError, not
        // thrown.
        if (segmentCounter.total > 0) {
            try {
                ((OutputSink) this.output).flush();
            } catch (IOException e) {
                BufferUtils.reportError(e);
            }
        }
    }

    /**
     * Splits the shared window among all streams in rounds, after shuffling them in place through
     * the list view of the array. Each round gives every stream up to ceil(remaining / streams) of
     * what it can still send: the smaller of its window and its buffered size, minus what is
     * already pending. With a window of 100 and three streams that each want 80, the share is 34,
     * giving 34, 34 and 32, and the window is used up.
     */
    public final void distribute() {
        StreamRegistry source = (StreamRegistry) this.payload;
        DataStream[] streamArr = source.getStreams();
        Collections.shuffle(Arrays.asList(streamArr));
        int i = ((DataStream) this.holder).window;
        int i2;
        for (int length = streamArr.length; length > 0 && i > 0; length = i2) {
            int length2 = (int) Math.ceil((float) i / length);
            i2 = 0;
            for (int i3 = 0; i3 < length && i > 0; i3++) {
                DataStream stream = streamArr[i3];
                int i4 = stream.window;
                Buffer2 buffer2 = stream.buffer;
                int min = Math.min(i, Math.min(Math.max(0, Math.min(i4, (int) buffer2.size)) - stream.pending, length2));
                if (min > 0) {
                    stream.pending += min;
                    i -= min;
                }
                // Streams that can still take more are moved to the front; i2 becomes the stream
                // count for the next round, and the loop ends when it reaches 0 or the window is
                // used up.
                if (Math.max(0, Math.min(stream.window, (int) buffer2.size)) - stream.pending > 0) {
                    streamArr[i2] = stream;
                    i2++;
                }
            }
        }
        // Drains each stream by its pending amount, then resets pending for the next round of
        // sharing.
        SegmentCounter segmentCounter = new SegmentCounter();
        for (DataStream stream2 : source.getStreams()) {
            stream2.drainTo(stream2.pending, segmentCounter);
            stream2.pending = 0;
        }
        if (segmentCounter.total > 0) {
            try {
                ((OutputSink) this.output).flush();
            } catch (IOException e) {
                BufferUtils.reportError(e);
            }
        }
    }

    /**
     * When the stream has nothing buffered and the allowed window covers the whole source,
     * everything is sent with end flag z. Otherwise at most the window is sent without the end
     * flag, and what remains in the source is buffered with z recorded in finished. With a window
     * of 10 and 25 bytes, 10 are sent and the rest is buffered. When data is already buffered, new
     * data is appended behind it, keeping the order.
     */
    public final void writeData(boolean z, DataStream stream, Buffer2 buffer, boolean z2) {
        Checks.checkNotNull(buffer, "source");
        int min = Math.min(stream.window, ((DataStream) stream.group.holder).window);
        Buffer2 buffer2 = stream.buffer;
        boolean z3 = buffer2.size > 0;
        int i = (int) buffer.size;
        if (!z3) {
            if (min >= i) {
                stream.sendTo(i, buffer, z);
            } else {
                if (min > 0) {
                    stream.sendTo(min, buffer, false);
                }
                buffer2.writeFrom((int) buffer.size, buffer);
                stream.finished |= z;
            }
        } else {
            buffer2.writeFrom((int) buffer.size, buffer);
            stream.finished |= z;
        }
        // z2 asks for a flush after the write.
        if (z2) {
            try {
                ((OutputSink) this.output).flush();
            } catch (IOException e) {
                BufferUtils.reportError(e);
            }
        }
    }

    /**
     * code counts callers, guarded by the holder lock from the kind 5 constructor. The first
     * caller starts the thread if none exists; otherwise it calls notifyAll on that lock. Later
     * callers require the thread to be present already. Every call returns the same thread's
     * looper.
     */
    public final Looper getLooper() {
        Looper looper;
        synchronized (this.holder) {
            if (this.code == 0) {
                HandlerThread handlerThread = (HandlerThread) this.payload;
                if (handlerThread == null) {
                    AdLogger.info("Starting the looper thread.");
                    this.payload = new HandlerThread("LooperProvider");
                    ((HandlerThread) this.payload).start();
                    this.output = new LooperHandler(((HandlerThread) this.payload).getLooper(), (byte) 8);
                    AdLogger.info("Looper thread started.");
                } else {
                    AdLogger.info("Resuming the looper thread");
                    this.holder.notifyAll();
                }
            } else {
                CastUtils.checkState((HandlerThread) this.payload, "Invalid state: handlerThread should already been initialized.");
            }
            this.code++;
            looper = ((HandlerThread) this.payload).getLooper();
        }
        return looper;
    }

    /**
     * Builds AdMetadata from this error and its direct cause only; the cause's own cause is passed
     * as null.
     */
    public final AdMetadata buildErrorInfo() {
        MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.holder;
        AdMetadata adMetadata = messengerIpcClient == null
                ? null
                : new AdMetadata(
                messengerIpcClient.code,
                (String) messengerIpcClient.payload,
                (String) messengerIpcClient.output,
                null, null);
        return new AdMetadata(this.code, (String) this.payload, (String) this.output, adMetadata, null);
    }

    /**
     * Recurses through the cause chain, so a chain of three errors nests three levels deep. A
     * missing cause is written as the string "null", not as JSON null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("Code", this.code);
        jSONObject.put("Message", (String) this.payload);
        jSONObject.put("Domain", (String) this.output);
        MessengerIpcClient cause = (MessengerIpcClient) this.holder;
        if (cause == null) {
            jSONObject.put("Cause", "null");
        } else {
            jSONObject.put("Cause", cause.toJson());
        }
        return jSONObject;
    }

    /**
     * The new position may equal the data length, meaning end of data, but may not be negative or
     * larger. Checked exceptions are rethrown undeclared through sneakyThrow.
     */
    public final void seekTo(long j) {
        try {
            long[] jArr = new long[]{};
            long j1 = jArr[0];
            long j2 = jArr[1];
            long j3 = jArr[2];
            long j4 = jArr[3];
            long j5 = jArr[4];
            long j6 = jArr[5];
            long j7 = jArr[6];
            long j8 = jArr[7] % 899334107L;
            checkLong(j);
            long position = j / ((~j1 & j2 | j3) + (j1 & j4 | j5) - j6 + j7 ^ j8);
            if (position < 0L || position > ((Slice) this.payload).data.length) {
                throw new DataUnderflowException();
            }
            this.code = (int) position;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final long computeOffset() {
        long[] jArr = new long[]{};
        long j = jArr[0];
        long j1 = jArr[1];
        long j2 = jArr[2];
        long j3 = jArr[3];
        long j4 = jArr[4];
        long j5 = jArr[5];
        long j6 = jArr[6];
        long j7 = jArr[7] % 1780695788L;
        return this.code * ((~j & j1 | j2) + (j & j3 | j4) - j5 + j6 ^ j7);
    }

    /**
     * Reads at position code and moves it forward by one. The byte is sign-extended, so 0xFF gives
     * -1.
     */
    public final long readByte() throws DataUnderflowException {
        byte byteAt;
        try {
            byteAt = ((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++);
        } catch (IndexOutOfBoundsException e) {
            throw new DataUnderflowException(e);
        }
        return byteAt;
    }

    /**
     * Little-endian: bytes 01 02 03 FF give 0xFF030201, which is -16580095. The high byte is not
     * masked because the shift by 24 pushes its sign-extension bits out of the int.
     */
    public final int readInt() throws DataUnderflowException {
        int value;
        byte high;
        try {
            value = ((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++) & 255
                    | (((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++) & 255) << 8
                    | (((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++) & 255) << 16;
            high = ((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++);
        } catch (IndexOutOfBoundsException e) {
            throw new DataUnderflowException(e);
        }
        return value | high << 24;
    }

    public final Slice readSlice(long j) throws ArithmeticFailure, DataUnderflowException {
        int[] iArr = new int[]{};
        int i = iArr[0];
        int i1 = iArr[1];
        int i2 = iArr[2];
        int i3 = iArr[3];
        int i4 = iArr[4];
        int i5 = iArr[5];
        int i6 = iArr[6];
        int i7 = iArr[7];
        int shift = ArithUtils.combine(~i & i1 | i2, i & i3 | i4, i5, i6);
        int i8 = i7 % 774318984;
        checkLong(computeOffset() + j);
        int start = this.code;
        long j2 = start;
        Slice slice = (Slice) this.payload;
        int length = slice.data.length;
        long j3 = (j >> (shift ^ i8)) + j2;
        // The end offset must not exceed the data length, and must not fall below the start, which
        // would mean the addition wrapped.
        if (j3 > length || j3 < j2) {
            throw new DataUnderflowException();
        }
        int end;
        Slice subSlice;
        try {
            ByteStorage storage = (ByteStorage) this.output;
            end = (int) j3;
            subSlice = storage.subSlice(slice, start, end);
        } catch (IndexOutOfBoundsException e) {
            // Bounds were checked above, so an index failure here is treated as an internal error,
            // not as a data underflow.
            throw new AssertionError(ErrorMessages.format(""), e);
        }
        // The read position moves to the end of the returned slice.
        this.code = end;
        return subSlice;
    }

    /**
     * Reads 7 bits per byte, low group first, until a byte without the high bit; the tenth byte,
     * at shift 63, may only be 0 or 1. The value is then zigzag-decoded: 0x03 gives -2, and bytes
     * AC 02 give 300, which decodes to 150. Running out of bytes raises DataUnderflowException,
     * and ten continuation bytes raise VarintOverflowException.
     */
    public final long readVarint() {
        try {
            int i = 0;
            long j = 0L;
            try {
                for (; i < 64; i += 7) {
                    byte byteAt = ((ByteStorage) this.output).byteAt((Slice) this.payload, this.code++);
                    j |= (long) (byteAt & 127) << i;
                    if (i == 63 && byteAt > 1) {
                        throw new VarintOverflowException();
                    }
                    if ((byteAt & 128) == 0) {
                        return (j >>> 1) ^ (-(j & 1L));
                    }
                }
                throw new VarintOverflowException();
            } catch (IndexOutOfBoundsException e) {
                throw new DataUnderflowException(e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Logs at debug level when that level is enabled. If the current queue refuses the request, a
     * new RequestQueue replaces it and receives the request. The caller gets the request's own
     * task either way.
     */
    public final synchronized RequestTask enqueue(IpcRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        if (!((RequestQueue) this.holder).offer(request)) {
            this.holder = new RequestQueue(this);
            ((RequestQueue) this.holder).offer(request);
        }
        return request.handle.task;
    }

    /**
     * Reader role: slice, start position and the storage used for byte access.
     */
    public MessengerIpcClient(Slice slice, int i, ByteStorage byteStorage) {
        this.kind = (byte) 4;
        this.payload = slice;
        this.code = i;
        this.output = byteStorage;
    }

    /**
     * Search role: list and code are what matchesList compares; the two arrays are what
     * resolveMatches scans.
     */
    public MessengerIpcClient(List list, int i, String[] strArr, String[] strArr2) {
        this.kind = (byte) 3;
        this.payload = list;
        this.code = i;
        this.output = strArr;
        this.holder = strArr2;
    }

    /**
     * Saves the layout params and the view's index in its parent before removing it, so it can be
     * put back at the same position, then sets the overlay flag. A parent that is not a ViewGroup
     * throws before anything is changed.
     */
    public MessengerIpcClient(WebViewHost webViewHost) throws OverlayException {
        this.kind = (byte) 7;
        this.output = webViewHost.getLayoutParams();
        ViewParent parent = webViewHost.getParent();
        this.payload = webViewHost.getPayload();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            this.holder = viewGroup;
            this.code = viewGroup.indexOfChild(webViewHost.getView());
            viewGroup.removeView(webViewHost.getView());
            webViewHost.setOverlay(true);
            return;
        }
        throw new OverlayException("Could not get the parent of the WebView for an overlay.");
    }

    /**
     * Stores a connection state, a string, a mode number and preferences in the slots that
     * onBundle reads.
     */
    public MessengerIpcClient(ConnectionState connectionState, String str, int i, SharedPreferences sharedPreferences) {
        this.kind = (byte) 6;
        this.payload = connectionState;
        this.output = str;
        this.code = i;
        this.holder = sharedPreferences;
    }

    /**
     * Looper role: holder is the private lock for getLooper, code the caller count starting at 0,
     * and payload the thread, created on first use.
     */
    public MessengerIpcClient() {
        this.kind = (byte) 5;
        this.payload = null;
        this.output = null;
        this.code = 0;
        this.holder = new Object();
    }

    /**
     * Error record: numeric code, message, domain and an optional cause of the same kind.
     */
    public MessengerIpcClient(int i, String str, String str2, MessengerIpcClient cause) {
        this.kind = (byte) 1;
        this.code = i;
        this.payload = str;
        this.output = str2;
        this.holder = cause;
    }

    /**
     * Config role: keeps the source together with a LimitedBuffer built from the factory and a new
     * ClientInfo.
     */
    public MessengerIpcClient(ConfigSource configSource, ConfigFactory configFactory) {
        this.kind = (byte) 9;
        LimitedBuffer limitedBuffer = new LimitedBuffer(configFactory, (byte) 13);
        ClientInfo clientInfo = new ClientInfo((byte) 20);
        this.payload = configSource;
        this.output = limitedBuffer;
        this.holder = clientInfo;
        this.code = 1048576;
    }

    /**
     * Writer role: holder is the stream with id 0 whose window caps sending on every stream; code
     * starts at the same 65535.
     */
    public MessengerIpcClient(StreamRegistry source, OutputSink sink) {
        this.kind = (byte) 2;
        this.payload = source;
        this.output = sink;
        this.code = 65535;
        this.holder = new DataStream(this, 0, 65535, null);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through; callers write "throw
        // sneakyThrow(th)" so the compiler sees the method end.
        throw (T) thrown;
    }

}
