/*
 * Static helpers with no flow between them: apply reads lowRamMode, queueItem and checkIndex stand
 * alone, and register keeps PooledObject's timeout heap ordered by deadline. Only code() needs an
 * instance, for its Context.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * Shared switches and helpers: list tuning for low-RAM devices, the device's UI mode, the sync
 * queue's entries, the shared start position, index checks and the timeout watchdog's heap.
 */
public final class RecyclerStyler {
    /** Set at start on low-RAM devices: lists then keep fewer rows and skip prefetching. */
    public static boolean lowRamMode;
    public static final Object LOCK = new Object();
    public static boolean IS_SET;
    public static long VALUE;

    public final Context context;

    public RecyclerStyler(Context context) {
        this.context = context;
    }

    public static RecyclerStyler from(Context context) {
        return new RecyclerStyler(context);
    }

    /** The UI mode type (0 undefined, 1 normal, 2 desk, 3 car, 4 television, ...). */
    public int code() {
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager reports 0 instead of throwing.
        return manager == null ? 0 : manager.getCurrentModeType();
    }

    public static void apply(RecyclerView list) {
        list.setHasFixedSize(true);
        // Off-screen rows kept for reuse: 4 on low-RAM devices and 20 otherwise, so lowRamMode
        // must be set before lists are styled.
        list.setItemViewCacheSize(lowRamMode ? 4 : 20);
    }

    public static void applyStyle(RecyclerView list) {
        apply(list);
    }

    public static void style(RecyclerView list) {
        apply(list);
    }

    /** A sync queue entry, or null when the item has no key. */
    public static QueueItem queueItem(String kind, String itemKey, JsonObject payload, long timestamp) {
        return itemKey == null ? null : new QueueItem(kind, itemKey, payload, timestamp);
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** Puts an entered timeout into the watchdog's min-heap of deadlines (slot 0 unused). */
    public static void register(PooledObject node) {
        // Deadline in nanoseconds: now plus the node's own count, or PooledObject.timeoutNanos
        // when count is 0.
        node.sortKey = System.nanoTime() + (node.count != 0 ? node.count : PooledObject.timeoutNanos);
        StreamDataHandler heap = PooledObject.heap;
        PooledObject[] items = (PooledObject[]) heap.payload;
        // heap.code is the last used slot, and slot i's parent is i >> 1; a full array doubles, so
        // length 8 with code 7 grows to 16.
        int i = heap.code + 1;
        if (i >= items.length) {
            items = Arrays.copyOf(items, items.length * 2);
            heap.payload = items;
        }
        heap.code = i;
        // Sift up, updating each moved node's index: with keys 100 and 300 in slots 1 and 2,
        // inserting 50 at slot 3 moves 100 down to slot 3 and puts 50 at the root.
        while (i > 1 && items[i >> 1].sortKey > node.sortKey) {
            items[i] = items[i >> 1];
            items[i].index = i;
            i >>= 1;
        }
        items[i] = node;
        node.index = i;
        // Wakes a waiter on PooledObject.lockCondition so it can see the new deadline, which may
        // now be the earliest.
        PooledObject.lockCondition.signal();
    }
}
