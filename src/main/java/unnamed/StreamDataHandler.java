/*
 * Bundles many small jobs in one class, chosen by the kind byte fixed at construction. The payload
 * field holds the object each job works on, such as an activity, a track holder, a byte buffer, a
 * heap array, a sparse array, a brand list or a delegate fetcher, and each method casts it to the
 * type it needs. The code field means something different per job: a track index, a flag mask, a
 * heap size, a byte count, a cursor, a request id or a queue capacity. A method must therefore
 * only be called on an instance built with the matching payload. The jobs cover list-load
 * callbacks that update activities, sample reads from track queues, extractor selection with
 * caption-descriptor parsing, drag elevation and auto-scroll for RecyclerView items, a binary
 * min-heap, variable-length integer reads, floor lookups in a SparseArray, and word-window hashing
 * to Base64.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.SparseArray;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.EPGTwoActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.SeriesActivity;
import lantevik.streambox.interfaces.EpgListener;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.interfaces.GetSeriesListener;
import lantevik.streambox.item.ItemEpg;
import lantevik.streambox.item.ItemSeries;

public final class StreamDataHandler implements EpgListener, GetChannelListener, SampleStream, GetSeriesListener, DataFetcher, StreamListener, ReadyCallback, SeekHandler, ErrorListener {
    /**
     * Shared interpolators used by interpolateDragScroll: this one ramps scroll speed with time
     * since scrolling began.
     */
    public static final ScrollInterpolator DURATION_INTERPOLATOR = new ScrollInterpolator((byte) 0);
    /**
     * Shapes scroll speed by how far the dragged view sits outside the list bounds.
     */
    public static final ScrollInterpolator DISTANCE_INTERPOLATOR = new ScrollInterpolator((byte) 1);
    /**
     * Chooses the branch in the constructors, in onEnd, onStart and toString; it is final, so one
     * instance never changes role.
     */
    public final byte kind;
    /**
     * Its runtime type must match the methods called; a wrong pairing fails with
     * ClassCastException at the first cast.
     */
    public Object payload;
    /**
     * Mutable for some roles: heap size in the heap methods, bytes consumed in the varint readers,
     * cursor in findValueFloor, cached pixel limit in interpolateDragScroll.
     */
    public int code;

    /**
     * Kind 15 stores a BrandIntList and every other kind a BrandArray, which toString formats for
     * kind 12. Both copy the caller's array, so later changes to it do not leak in. A null array
     * gives the shared EMPTY instance. An empty array gives BrandArray.EMPTY in the default
     * branch, but a new zero-length BrandIntList for kind 15.
     */
    public StreamDataHandler(int code, int[] brands, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 15: {
                this.code = code;
                BrandIntList brandList;
                if (brands != null) {
                    int[] copy = Arrays.copyOf(brands, brands.length);
                    brandList = new BrandIntList(copy, copy.length);
                } else {
                    brandList = BrandIntList.EMPTY;
                }
                this.payload = brandList;
                return;
            }
            default: {
                this.code = code;
                BrandArray brandArray;
                if (brands != null) {
                    brandArray = brands.length == 0 ? BrandArray.EMPTY : new BrandArray(Arrays.copyOf(brands, brands.length));
                } else {
                    brandArray = BrandArray.EMPTY;
                }
                this.payload = brandArray;
                return;
            }
        }
    }

    // Moves the bits selected by 0x303030 two places down; with carry set they are shifted one place first.
    public static int shiftDownMasked(int p0, int p1) {
        int valueMasked = p0 & 0x303030;
        if (valueMasked == 0) {
            return p0;
        }
        int valueInverse = p0 & ~0x303030;
        // Worked examples: p0 0x20 with no carry gives 0x08. With carry, 0x20 becomes 0x10 and
        // then 0x04. With carry, 0x10 shifts to 0x08, which lies outside the mask, so it is kept
        // in valueInverse and returned as 0x08.
        if (p1 != 0) {
            int shifted = valueMasked >> 1;
            valueInverse |= ~0x303030 & shifted;
            valueMasked = shifted & 0x303030;
        }
        return valueInverse | valueMasked >> 2;
    }

    // Moves the bits selected by 0xc0c0c two places up; with carry set they are shifted one place first.
    public static int shiftUpMasked(int p0, int p1) {
        int valueMasked = p0 & 0xc0c0c;
        if (valueMasked == 0) {
            return p0;
        }
        int valueInverse = p0 & ~0xc0c0c;
        // Worked examples: p0 0x04 with no carry gives 0x10. With carry, 0x04 becomes 0x08 and
        // then 0x20. With carry, 0x08 shifts to 0x10, which lies outside the mask, so 0x10 is
        // returned unchanged.
        if (p1 != 0) {
            int shifted = valueMasked << 1;
            valueInverse |= ~0xc0c0c & shifted;
            valueMasked = shifted & 0xc0c0c;
        }
        return valueInverse | valueMasked << 2;
    }

    // Lifts the dragged item above all its siblings and moves it by the given offsets.
    public static void applyDragElevation(RecyclerView recyclerView, ViewHolderBase holder, float dX, float dY, boolean isCurrentlyActive) {
        View itemView = holder.itemView;
        // The previous elevation is saved only once per drag, while the tag is empty. Repeated
        // calls during the same drag therefore do not overwrite the saved value with the raised
        // one. clearView restores the saved value and clears the tag.
        if (isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float elevation = ViewCompat.getElevation(itemView);
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View child = recyclerView.getChildAt(childIndex);
                if (child != itemView) {
                    float currentElevation = ViewCompat.getElevation(child);
                    if (currentElevation > maxElevation) {
                        maxElevation = currentElevation;
                    }
                }
            }
            // One above the highest sibling makes the dragged item draw over every other child.
            // The dragged view itself is excluded, so repeated drags do not keep raising it.
            ViewCompat.setElevation(itemView, maxElevation + 1.0f);
            itemView.setTag(R.id.item_touch_helper_previous_elevation, elevation);
        }
        // Translation is applied on every call, active or not, so the view follows the offsets
        // even while settling.
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    private final void clearState() {
    }

    @Override
    public final FutureResult loadBytes(byte[] bArr) {
        // Delegates to the payload fetcher and maps its result through a ResultMapper bound to
        // this instance; fetchUri and fetchOrNull follow the same pattern.
        return FutureUtils.transform(((DataFetcher) this.payload).loadBytes(bArr), new ResultMapper(this));
    }

    public final void clearView(ViewHolderBase holder) {
        View view = holder.itemView;
        // Only a Float saved by applyDragElevation is restored. The tag is always cleared, so the
        // next drag records a fresh elevation.
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = (Float) tag;
            ViewCompat.setElevation(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        // Valid only for an instance built with the dashboard constructor; after the drag ends,
        // the activity persists the new order.
        CustomerDashboardActivity activity = (CustomerDashboardActivity) this.payload;
        activity.reorderAccounts();
    }

    @Override
    public final boolean isReady() {
        // code is the index of this stream's slot in the holder's queues. A released holder is
        // never ready.
        TrackHolder holder = (TrackHolder) this.payload;
        int code = this.code;
        if (!holder.released) {
            TrackSlot slot = (TrackSlot) holder.queues.get(code);
            if (slot.queue.isReadyAt(slot.index)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void maybeThrowError() {
        // The holder's pending error, if any, is thrown through rethrowUnchecked, so even a
        // checked error leaves this method without being wrapped.
        try {
            LoadError error = ((TrackHolder) this.payload).pendingError;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void writeParams(JsonWriter jsonWriter) throws IOException {
        String str = "params";
        JsonWriter name = jsonWriter.name(str).beginObject();
        name.name("firstline").beginObject();
        name.name("code").value(this.code);
        name.endObject();
        JsonUtils.writeMap(name, (Map) this.payload);
        name.endObject();
    }

    public final ExtractorResult createExtractor(int formatType, StreamInfo canvasCommands) {
        // The stream's mimeType field supplies the language string passed to several readers. Bits
        // in code act as flags through hasFlag: flag 2 suppresses types 15 and 17, 4 suppresses
        // 27, and 16 suppresses 134, while type 130 is built only when flag 64 is set. A null
        // result means no reader for this stream.
        String language = (String) canvasCommands.mimeType;
        switch (formatType) {
            case 2:
            case 128:
                return new ExtractorHolder(new PsExtractor(new FilterList(parseCaptionServices(canvasCommands), (byte) 16), "video/mp2t"));
            case 3:
            case 4:
                return new ExtractorHolder(new Mp3Extractor(language, canvasCommands.getDescriptor(), "video/mp2t", (byte) 0));
            case 15:
                if (!hasFlag(2)) {
                    return new ExtractorHolder(new Mpeg2TsExtractor(false, language, canvasCommands.getDescriptor(), "video/mp2t", (byte) 0));
                }
                return null;
            case 16:
                return new ExtractorHolder(new PesExtractor(new FilterList(parseCaptionServices(canvasCommands), (byte) 16)));
            case 17:
                if (!hasFlag(2)) {
                    return new ExtractorHolder(new Ac3Extractor(language, canvasCommands.getDescriptor(), (byte) 0));
                }
                return null;
            case 21:
                return new ExtractorHolder(new SeiExtractor((byte) 1));
            case 27:
                if (!hasFlag(4)) {
                    // Flags 1 and 8 are passed straight into the LatmExtractor constructor, on top
                    // of gating by flag 4.
                    return new ExtractorHolder(new LatmExtractor(new MediaFeatureController(parseCaptionServices(canvasCommands)), hasFlag(1), hasFlag(8)));
                }
                return null;
            case 36:
                return new ExtractorHolder(new Mp4Extractor(new MediaFeatureController(parseCaptionServices(canvasCommands))));
            case 45:
                return new ExtractorHolder(new Id3Extractor((byte) 0));
            case 89:
                return new ExtractorHolder(new SeiExtractor((List) canvasCommands.extras, (byte) 0));
            case 129:
            case 135:
                return new ExtractorHolder(new AdtsReader(language, canvasCommands.getDescriptor(), "video/mp2t", (byte) 0));
            case 130:
                if (!hasFlag(64)) {
                    return null;
                }
                // Same reader and size as cases 136 and 138, but only when flag 64 is set; type
                // 139 uses 5408 instead of 4096.
                return new ExtractorHolder(new PsiExtractor(language, canvasCommands.getDescriptor(), 4096, (byte) 0));
            case 134:
                if (!hasFlag(16)) {
                    return new ExtractorWrapper(new LoginResultHandler("application/x-scte35", (byte) 13));
                }
                return null;
            case 136:
            case 138:
                return new ExtractorHolder(new PsiExtractor(language, canvasCommands.getDescriptor(), 4096, (byte) 0));
            case 139:
                return new ExtractorHolder(new PsiExtractor(language, canvasCommands.getDescriptor(), 5408, (byte) 0));
            case 172:
                return new ExtractorHolder(new AdtsReader(language, canvasCommands.getDescriptor(), "video/mp2t", (byte) 1));
            case 257:
                return new ExtractorWrapper(new LoginResultHandler("application/vnd.dvb.ait", (byte) 13));
            default:
                return null;
        }
    }

    /**
     * The payload list is the default result and is returned unparsed when flag 32 is set.
     * Otherwise the descriptor bytes are walked as tag, length and body. Every matching descriptor
     * replaces the result, so the last one wins.
     */
    public final List parseCaptionServices(StreamInfo canvasCommands) {
        int CEA708_SERVICE_DESCRIPTOR_TAG = 134;
        List videoAdapter = (List) this.payload;
        if (hasFlag(32)) {
            return videoAdapter;
        }
        ByteArrayReader sp = new ByteArrayReader(canvasCommands.data);
        while (sp.bytesLeft() > 0) {
            int tag = sp.readUnsignedByte();
            int length = sp.readUnsignedByte();
            // next is fixed before the body is read. setPosition(next) then skips any bytes the
            // inner parse leaves unread, and unknown tags are skipped whole.
            int next = sp.position + length;
            if (tag == CEA708_SERVICE_DESCRIPTOR_TAG) {
                ArrayList services = new ArrayList<>();
                // Only the low five bits count services. For example, 0x22 yields 2. Each service
                // then takes six bytes: three for language, one type byte, one flag byte and one
                // skipped byte.
                int numberOfServices = sp.readUnsignedByte() & 31;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = sp.readString(3, StandardCharsets.UTF_8);
                    int captionService = sp.readUnsignedByte();
                    // A set top bit selects the 708 format with the channel in the low six bits,
                    // so 0x85 gives channel 5. Otherwise the 608 format is used with channel fixed
                    // at 1.
                    boolean containsCea708Captions = (captionService & 128) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    if (containsCea708Captions) {
                        mimeType = "application/cea-708";
                        accessibilityChannel = captionService & 63;
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }
                    byte easyReaderFlag = (byte) sp.readUnsignedByte();
                    sp.skipBytes(1);
                    List initializationData = null;
                    if (containsCea708Captions) {
                        boolean isEasyReader = (easyReaderFlag & 64) != 0;
                        // Only 708 services carry initialization data: a single byte, 1 when bit
                        // 0x40 of the flag byte is set, else 0.
                        initializationData = Collections.singletonList(isEasyReader ? new byte[]{1} : new byte[]{0});
                    }
                    TrackFormatBuilder cea708Format = new TrackFormatBuilder();
                    cea708Format.sampleMimeType = MimeUtils.toMimeType(mimeType);
                    cea708Format.id = language;
                    cea708Format.accessibilityChannel = accessibilityChannel;
                    cea708Format.initializationData = initializationData;
                    services.add(new TrackFormat(cea708Format));
                }
                videoAdapter = services;
            }
            sp.setPosition(next);
        }
        return videoAdapter;
    }

    // Moves the item up the 1-based min-heap in payload until its parent's key is not greater.
    public final void siftUp(int index, PooledObject item) {
        while (true) {
            // The heap is 1-based, so index >> 1 is the parent and reaching 0 means the root has
            // been passed. For example, index 5 has parent 2. Equal keys stop the climb, so a new
            // item never moves above an existing item with the same key.
            int parentIndex = index >> 1;
            if (parentIndex == 0) {
                break;
            }
            PooledObject parent = ((PooledObject[]) this.payload)[parentIndex];
            long diff = item.sortKey - parent.sortKey;
            if (0L < diff || 0L == diff) {
                break;
            }
            // Each displaced parent gets its new index written back. removeFromHeap relies on
            // item.index always matching the array slot.
            parent.index = index;
            ((PooledObject[]) this.payload)[index] = parent;
            index = parentIndex;
        }
        ((PooledObject[]) this.payload)[index] = item;
        item.index = index;
    }

    @Override
    public final void reportStatus(Object obj) {
        // The argument is ignored. code is turned into an enum name and stored under the status
        // key in the payload request's extras.
        int code = this.code;
        Bundle extras = ((AdRequestParams) this.payload).context.extras;
        String enumName = EnumUtils.toName(code);
        CommonUtils.putString(StatusKeys.STATUS, extras, enumName);
    }

    @Override
    public final int skipData(long j) {
        TrackHolder holder = (TrackHolder) this.payload;
        int code = this.code;
        if (holder.released) {
            // Returns the same -3 as readData when the holder is released, without touching the
            // queue.
            return -3;
        }
        TrackSlot slot = (TrackSlot) holder.queues.get(code);
        TrackQueue queue = slot.queue;
        // The value returned by skipTo is both the point the queue discards up to and the method's
        // result.
        int skipTo = queue.skipTo(j, slot.index);
        queue.discardTo(skipTo);
        return skipTo;
    }

    public final int interpolateDragScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        // code holds the per-frame pixel cap; -1 means it has not been read yet. The dashboard
        // constructor starts it at -1, so the dimension is read from resources once and then
        // cached.
        int maxScroll = this.code;
        if (maxScroll == -1) {
            maxScroll = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
            this.code = maxScroll;
        }
        int absOutOfBounds = Math.abs(viewSizeOutOfBounds);
        int direction = (int) Math.signum(viewSizeOutOfBounds);
        // The overshoot ratio is capped at 1, and direction restores the sign. For example, a
        // 100-pixel view that is 50 pixels out gives 0.5 before interpolation.
        float outOfBoundsRatio = Math.min(1.0f, absOutOfBounds * 1.0f / viewSize);
        int cappedScroll = (int) (DISTANCE_INTERPOLATOR.getInterpolation(outOfBoundsRatio) * (direction * maxScroll));
        // Speed ramps over the first 2000 ms of scrolling: 500 ms gives 0.25, and anything past
        // 2000 gives 1.
        float timeRatio = msSinceStartScroll <= 2000L ? msSinceStartScroll / 2000.0f : 1.0f;
        float cappedScrollFloat = cappedScroll;
        int value = (int) (DURATION_INTERPOLATOR.getInterpolation(timeRatio) * cappedScrollFloat);
        // The result is never 0. A zero result becomes +1 for positive overshoot and -1 otherwise,
        // including when viewSizeOutOfBounds is 0.
        if (value == 0) {
            if (viewSizeOutOfBounds > 0) {
                return 1;
            }
            return -1;
        }
        return value;
    }

    public final boolean hasFlag(int i) {
        // Tests bits of code used as a flag mask, as createExtractor and parseCaptionServices do.
        return (this.code & i) != 0;
    }

    @Override
    public final int readData(ConfigHolder2 formatHolder, DecoderInputBuffer decoderInputBuffer2, int i) {
        TrackHolder holder = (TrackHolder) this.payload;
        int code = this.code;
        // Returns -3 when released, as skipData does. Otherwise the queue reads the next sample at
        // this slot's position into the given holder and buffer.
        if (holder.released) {
            return -3;
        }
        TrackSlot slot = (TrackSlot) holder.queues.get(code);
        return slot.queue.readSampleAt(formatHolder, decoderInputBuffer2, i, slot.index);
    }

    @Override
    public final void onEnd(String stringData, ArrayList arrayList) {
        // The kind selects the activity type. Each branch ignores the result when the activity is
        // finishing or when code differs from the activity's current request id, so responses from
        // older requests do not overwrite newer state.
        switch (kind) {
            case 3: {
                EPGTwoActivity activity = (EPGTwoActivity) payload;
                if (!activity.isFinishing() && code == activity.epgChannelId) {
                    if (!arrayList.isEmpty()) {
                        // Only the first EPG entry is shown. Its title is Base64-decoded, and its
                        // start and stop times are offset by the clock's EPG shift before
                        // formatting.
                        activity.title.setText(EncrypterUtils.decodeBase64(((ItemEpg) arrayList.get(0)).getTitle()));
                        long currentTime = activity.clock.getEpgShift();
                        activity.timeView.setText(FormatUtils.getTimestamp(DialogHelper.offsetNumeric(((ItemEpg) arrayList.get(0)).getStartTimestamp(), currentTime), activity.clock.isTimeFormat()) + " - " + FormatUtils.getTimestamp(DialogHelper.offsetNumeric(((ItemEpg) arrayList.get(0)).getStopTimestamp(), currentTime), activity.clock.isTimeFormat()));
                    } else {
                        activity.title.setText(R.string.err_no_data_found);
                        activity.timeView.setText("-");
                    }
                }
                return;
            }
            case 4: {
                LiveTvActivity activity = (LiveTvActivity) payload;
                if (!activity.isFinishing() && code == activity.requestCount) {
                    activity.progressBar.setVisibility(View.GONE);
                    Boolean bool2 = Boolean.TRUE;
                    // Once cancelled is TRUE, later pages are ignored entirely. A status of "1"
                    // with an empty page sets cancelled, ending paging. A non-empty page advances
                    // page, appends the items, and passes the added count to updateChannelList.
                    if (!bool2.equals(activity.cancelled)) {
                        if ("1".equals(stringData)) {
                            if (arrayList.isEmpty()) {
                                activity.cancelled = bool2;
                                activity.updateEmptyState();
                            } else {
                                activity.page += 1;
                                int size2 = arrayList.size();
                                activity.channels.addAll(arrayList);
                                activity.updateChannelList(size2);
                            }
                        } else {
                            activity.updateEmptyState();
                        }
                        // pendingLoad is reset only when paging has not been cancelled, which
                        // allows the next page request.
                        activity.pendingLoad = Boolean.FALSE;
                    }
                }
                return;
            }
            default: {
                SeriesActivity activity = (SeriesActivity) payload;
                if (!activity.isFinishing() && code == activity.requestId) {
                    activity.progressBar.setVisibility(View.GONE);
                    Boolean bool = Boolean.FALSE;
                    // Results are applied only while isFirstLoad is FALSE. An empty page, or a
                    // complete page for a non-zero seriesType, sets it TRUE, and every later page
                    // is then ignored.
                    if (bool.equals(activity.isFirstLoad)) {
                        if ("1".equals(stringData)) {
                            if (arrayList.isEmpty()) {
                                activity.isFirstLoad = Boolean.TRUE;
                                activity.showEmptyState();
                            } else {
                                activity.page += 1;
                                // Types 1 to 4 come whole in the first page: paging ends there.
                                if (activity.seriesType != 0) activity.isFirstLoad = Boolean.TRUE;
                                int size = arrayList.size();
                                activity.items.addAll(arrayList);
                                // When isLoading is FALSE, a new adapter is built over the whole
                                // list; seriesType 4 gets a different click handler. Otherwise
                                // only the appended range is reported.
                                if (bool.equals(activity.isLoading)) {
                                    activity.itemsAdapter = new SeriesAdapter(activity, activity.items, new SeriesClickHandler(activity, (byte) 0));

                                    if (activity.seriesType == 4) {
                                        activity.itemsAdapter.listener = new SeriesClickHandler(activity, (byte) 1);
                                    }
                                    activity.contentList.setAdapter(activity.itemsAdapter);
                                    View view = activity.filterEdit;
                                    if (view == null || !view.hasFocus()) {
                                        activity.contentList.requestFocus();
                                    }
                                    activity.showEmptyState();
                                } else if (activity.itemsAdapter != null && size > 0) {
                                    // The start of the appended range: with 30 items after adding
                                    // 10, this gives 20, so rows 20 to 29 are inserted.
                                    int max = Math.max(0, activity.items.size() - size);
                                    activity.itemsAdapter.notifyItemRangeInserted(max, size);
                                }
                                byte seriesType = activity.seriesType;
                                // For series types other than 0 and 3, the new series ids are
                                // passed to ContentLockHelper.cacheHiddenStreams.
                                if (!(seriesType == 0 || seriesType == 3)) {
                                    ArrayList arrayList2 = new ArrayList();
                                    Iterator it = arrayList.iterator();
                                    while (it.hasNext()) {
                                        arrayList2.add(((ItemSeries) it.next()).getSeriesID());
                                    }
                                    ContentLockHelper.cacheHiddenStreams(3, activity, arrayList2);
                                }
                            }
                        } else {
                            activity.showEmptyState();
                        }
                        activity.isSearching = Boolean.FALSE;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (kind) {
            case 3:
                break;
            case 4: {
                LiveTvActivity activity = (LiveTvActivity) payload;
                if (activity.channels.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                SeriesActivity activity = (SeriesActivity) payload;
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    // Reads a variable-length integer whose first byte's leading zero count gives the number of extra bytes.
    public final long readVarIntSized(Extractor input) throws IOException {
        // The payload reader's 8-byte buffer covers the widest value: a first byte of 0x01 means 7
        // extra bytes. A first byte of 0 returns Long.MIN_VALUE and leaves code unchanged.
        ByteArrayReader reader = (ByteArrayReader) this.payload;
        input.readFully(reader.data, 0, 1, false);
        int leadingZeros = reader.data[0] & 0xFF;
        if (leadingZeros == 0) {
            return Long.MIN_VALUE;
        } else {
            int prefixBits = 0;
            int mask;

            for (mask = 128; (leadingZeros & mask) == 0; mask >>= 1) {
                ++prefixBits;
            }

            // Clears the marker bit and the zeros above it. For example, 0x41 stops at mask 0x40
            // with one extra byte, keeps 0x01, and with a next byte of 0x23 yields 0x0123 = 291
            // while code grows by 2.
            leadingZeros &= mask - 1;
            input.readFully(reader.data, 1, prefixBits, false);

            for (int i = 0; i < prefixBits; ++i) {
                leadingZeros = (leadingZeros << 8) + (reader.data[1 + i] & 0xFF);
            }

            this.code += 1 + prefixBits;
            return leadingZeros;
        }
    }

    // Removes the item from the 1-based min-heap in payload and restores the heap order.
    public final void removeFromHeap(PooledObject item) {
        // An index of -1 means the item is not in the heap and ends in the requirement failure.
        // code is both the heap size and the index of the last element.
        int index = item.index;
        int order = -1;
        if (index != -1) {
            int lastIndex = this.code;
            PooledObject lastItem = ((PooledObject[]) this.payload)[lastIndex];
            item.index = -1;
            PooledObject[] heap = (PooledObject[]) this.payload;
            // The tail slot is cleared and the size shrunk first. If the removed item was the
            // tail, nothing else moves.
            heap[lastIndex] = null;
            this.code = lastIndex - 1;
            if (item == lastItem) {
                return;
            }
            // Orders the tail item against the removed one: a greater key sifts it down, an equal
            // key drops it into the hole, and a smaller key sifts it up.
            long diff = lastItem.sortKey - item.sortKey;
            if (0L >= diff) {
                if (0L == diff) {
                    order = 0;
                } else {
                    order = 1;
                }
            }
            if (order == 0) {
                heap[index] = lastItem;
                lastItem.index = index;
                return;
            }
            if (order < 0) {
                while (true) {
                    // Sift down picks the smaller child, preferring the right child on ties, and
                    // stops once that child is not smaller. For example, keys 1,5,3,7,9 with 1
                    // removed: 9 leaves the tail, 3 moves to the root, and 9 settles at index 3,
                    // giving 3,5,9,7.
                    int leftChildIndex = index << 1;
                    int rightChildIndex = leftChildIndex + 1;
                    int size = this.code;
                    PooledObject selectedChild;
                    if (rightChildIndex <= size) {
                        selectedChild = ((PooledObject[]) this.payload)[leftChildIndex];
                        PooledObject right = ((PooledObject[]) this.payload)[rightChildIndex];
                        if (0L >= right.sortKey - selectedChild.sortKey) {
                            selectedChild = right;
                        }
                    } else {
                        if (leftChildIndex > size) {
                            break;
                        }
                        selectedChild = ((PooledObject[]) this.payload)[leftChildIndex];
                    }
                    long childDiff = selectedChild.sortKey - lastItem.sortKey;
                    if (0L < childDiff || 0L == childDiff) {
                        break;
                    }
                    // The child's stored index is used as its slot, which is correct only because
                    // every move keeps item.index in step with the array.
                    int childIndex = selectedChild.index;
                    selectedChild.index = index;
                    ((PooledObject[]) this.payload)[index] = selectedChild;
                    index = childIndex;
                }
                ((PooledObject[]) this.payload)[index] = lastItem;
                lastItem.index = index;
                return;
            }
            // A tail item with a smaller key than the removed one may need to climb, so it sifts
            // up from the hole.
            siftUp(index, lastItem);
            return;
        }
        CollectionPlatformUtils.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final FutureResult fetchUri(Uri uri) {
        return FutureUtils.transform(((DataFetcher) this.payload).fetchUri(uri), new ResultMapper(this));
    }

    @Override
    public final String toString() {
        String tag;
        // Kind 12 reads a BrandArray and kind 15 a BrandIntList, each turning the major brand in
        // code and every compatible brand into text. Other kinds fall back to Object's form.
        switch (this.kind) {
            case 12: {
                BrandArray brands = (BrandArray) this.payload;
                int size = brands.size;
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    IndexChecks.checkElementIndex(i, size);
                    list.add(ArrayUtil.toFourCc(brands.values[i]));
                }
                tag = "UnsupportedBrands{major=" +
                        ArrayUtil.toFourCc(this.code) + ", compatible=" +
                        list + "}";

                break;
            }
            case 15: {
                BrandIntList brands = (BrandIntList) this.payload;
                int size = brands.size;
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    BoundsChecks.checkIndex(i, size);
                    list.add(PlayerTag.toTag(brands.values[i]));
                }
                String major = PlayerTag.toTag(this.code);
                String compatible = list.toString();
                // The capacity estimate covers the fixed text around major and compatible, so the
                // builder normally avoids growing.
                int capacity = CommonUtils.builderCapacity(major.length() + 37, 1, compatible);
                tag = new StringBuilder(capacity).append("UnsupportedBrands{major=").append(major).append(", compatible=")
                        .append(compatible).append("}").toString();

                break;
            }
            default:
                tag = super.toString();
        }

        return tag;
    }

    public final Object findValueFloor(int i) {
        SparseArray sparseArray = (SparseArray) this.payload;
        // code is a cursor that persists across calls; the kind 20 constructor starts it at -1,
        // and it moves from 0 on the first lookup. Walking from the previous position keeps nearby
        // lookups short.
        if (this.code == -1) {
            this.code = 0;
        }

        while (this.code > 0 && i < sparseArray.keyAt(this.code)) {
            --this.code;
        }

        // Ends at the largest key not above i, or at the first entry when i is below every key.
        // For keys 0,10,20, i = 15 gives the value at 10, and a following i = 5 walks back to 0.
        while (this.code < sparseArray.size() - 1 && i >= sparseArray.keyAt(this.code + 1)) {
            ++this.code;
        }

        return sparseArray.valueAt(this.code);
    }

    // Hashes every six-word window of each lower-cased line and returns the queued hashes as Base64.
    public final String computeHash(ArrayList messages) {
        StringBuilder sb = new StringBuilder();
        int count = messages.size();
        for (int messageIndex = 0; messageIndex < count; messageIndex++) {
            sb.append(((String) messages.get(messageIndex)).toLowerCase(Locale.US));
            sb.append('\n');
        }

        // Each message is lower-cased and joined with newlines before splitting, so a message with
        // embedded newlines contributes several lines.
        String[] parts = sb.toString().split("\n");
        String result = "";
        if (parts.length == 0) {
            return "";
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
        // Flag value 10 combines the library's URL_SAFE and NO_WRAP options: URL-safe alphabet, no
        // line breaks.
        Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 10);
        int code = this.code;
        // code is the queue's initial capacity and is also passed to every addToQueue call.
        PriorityQueue hashQueue = new PriorityQueue<>(code, new HashComparator((byte) 20));

        for (int sentenceIndex = 0; sentenceIndex < parts.length; sentenceIndex++) {
            String[] words = ResourceCompat.splitIntoWords(parts[sentenceIndex], false);
            if (words.length != 0) {
                if (words.length >= 6) {
                    long rollingHash = ThemeApplier.rollingHash(words, 6);
                    ThemeApplier.addToQueue(code, rollingHash, ThemeApplier.joinWords(words, 0, 6), 6, hashQueue);
                    // Slides a six-word window: a line of 8 words has windows starting at 0, 1 and
                    // 2. The first is hashed in full, and the rest are updated in O(1).
                    for (int wordIndex = 1; wordIndex < words.length - 5; wordIndex++) {
                        int oldWordHash = ResourceCompat.murmurHash3(words[wordIndex - 1]);
                        int newWordHash = ResourceCompat.murmurHash3(words[wordIndex + 5]);
                        String substring = ThemeApplier.joinWords(words, wordIndex, 6);
                        long power = ThemeApplier.power(16785407L, 5);
                        // Removes the outgoing word's term, weighted by the base to the fifth
                        // power, then multiplies by the base, all modulo 1073807359. Adding
                        // 2147483647 makes each int word hash non-negative before it is reduced.
                        long shiftedHash = (rollingHash + 1073807359L - (oldWordHash + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        rollingHash = ((newWordHash + 2147483647L) % 1073807359L + shiftedHash) % 1073807359L;
                        ThemeApplier.addToQueue(code, rollingHash, substring, words.length, hashQueue);
                    }
                } else {
                    // A line with fewer than six words is hashed as one window of all its words.
                    ThemeApplier.addToQueue(code, ThemeApplier.rollingHash(words, words.length), ThemeApplier.joinWords(words, 0, words.length), words.length, hashQueue);
                }
            }
        }

        // A PriorityQueue iterator visits elements in no particular order, so the encoded hashes
        // follow the queue's internal layout rather than priority order.
        Iterator iterator = hashQueue.iterator();
        try {
            while (iterator.hasNext()) {
                QueueItem queueItem = (QueueItem) iterator.next();
                base64Stream.write(((HashEncoder) this.payload).encode(queueItem.value));
            }
        } catch (IOException ex) {
            AdLogger.logError("Error while writing hash to byteStream", ex);
        }

        try {
            // Closing the Base64 stream flushes its final buffered characters, so it must happen
            // before the byte stream is read.
            base64Stream.close();
        } catch (IOException ex) {
            AdLogger.logError("HashManager: Unable to convert to Base64.", ex);
        }

        try {
            byteStream.close();
            result = byteStream.toString();
        } catch (IOException ex) {
            AdLogger.logError("HashManager: Unable to convert to Base64.", ex);
        }
        return result;
    }

    // Reads a variable-length integer whose first byte's leading zero count gives the number of extra bytes.
    public final long readVarIntLong(StreamInput input) throws IOException {
        ByteArrayReader reader = (ByteArrayReader) this.payload;
        input.readFully(reader.data, 0, 1, false);
        int leadingZeros = reader.data[0] & 0xFF;
        if (leadingZeros == 0) {
            return Long.MIN_VALUE;
        } else {
            int prefixBits = 0;
            int mask;

            for (mask = 128; (leadingZeros & mask) == 0; mask >>= 1) {
                ++prefixBits;
            }

            // Same decoding as readVarIntSized, but against the ByteArrayReader buffer. code grows by
            // the total bytes read.
            leadingZeros &= mask - 1;
            input.readFully(reader.data, 1, prefixBits, false);

            for (int i = 0; i < prefixBits; ++i) {
                leadingZeros = (leadingZeros << 8) + (reader.data[1 + i] & 0xFF);
            }

            // Counts the first byte and then the extra bytes read, matching readVarIntSized's
            // single step of 1 + prefixBits.
            ++this.code;
            this.code += prefixBits;
            return (long) leadingZeros;
        }
    }

    @Override
    public final FutureResult fetchOrNull(FetchRequest fetchRequest) {
        FutureResult futureResult = ((DataFetcher) payload).fetchOrNull(fetchRequest);
        // A null from the delegate is passed straight through, without mapping.
        if (futureResult == null) {
            return null;
        }
        return FutureUtils.transform(futureResult, new ResultMapper(this));
    }

    public final int parseRequesterType() {
        // Reads the payload's extras bundle. A missing or empty bundle gives -1.
        BaseBundle bundle = ((CacheHit) this.payload).result.getBundle("extras");
        if (bundle == null) {
            return -1;
        }
        if (!bundle.isEmpty()) {
            // Accepts only requester_type_0 through requester_type_8, mapped to 0 to 8; anything
            // else, including a missing key, gives -1.
            switch (bundle.getString("query_info_type", "")) {
                case "requester_type_0":
                    return 0;
                case "requester_type_1":
                    return 1;
                case "requester_type_2":
                    return 2;
                case "requester_type_3":
                    return 3;
                case "requester_type_4":
                    return 4;
                case "requester_type_5":
                    return 5;
                case "requester_type_6":
                    return 6;
                case "requester_type_7":
                    return 7;
                case "requester_type_8":
                    return 8;
                default:
                    break;
            }
        }
        return -1;
    }

    public StreamDataHandler(Object obj, int i, byte b) {
        this.kind = b;
        this.payload = obj;
        this.code = i;
    }

    /**
     * Kind 16 is used for computeHash. code sets the queue capacity, and the payload encoder turns
     * each queued value into bytes.
     */
    public StreamDataHandler(int i) {
        this.kind = 16;
        this.payload = new HashEncoder((byte) 8);
        this.code = i;
    }

    public StreamDataHandler(ConnectionResult result, int i) {
        this.kind = 13;
        // A null result fails the check before any field besides kind is set.
        Checks.checkNotNull(result);
        this.payload = result;
        this.code = i;
    }

    public StreamDataHandler(byte kind) {
        this.kind = kind;
        switch (kind) {
            // Kinds 10 and 14 get an 8-byte reader for the varint readers, and kind 20 gets a
            // SparseArray with cursor -1 for findValueFloor. Any other kind leaves payload null
            // and code 0.
            case 10: {
                payload = new ByteArrayReader(8);
                return;
            }
            case 14: {
                payload = new ByteArrayReader(8);
                return;
            }
            case 20: {
                payload = new SparseArray<>();
                this.code = -1;
                return;
            }
            default:
                return;
        }
    }

    public StreamDataHandler(int i, String str) {
        this.kind = 11;
        this.code = i;
        // A null string is stored as an empty string, so payload is never null for kind 11.
        this.payload = str == null ? "" : str;
    }

    public StreamDataHandler(int i, Object obj, byte b) {
        this.kind = b;
        this.code = i;
        this.payload = obj;
    }

    public StreamDataHandler(CustomerDashboardActivity customerDashboardActivity) {
        this.kind = 0;
        this.payload = customerDashboardActivity;
        // code starts at -1, which interpolateDragScroll treats as the unread pixel cap.
        this.code = -1;
    }

    /**
     * T is inferred as an unchecked type at the call site, and the cast is erased at runtime, so
     * any Throwable is rethrown as is. The return type lets callers write throw to satisfy the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
